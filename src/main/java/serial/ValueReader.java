package serial;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Base for readers that produce one value of type T per call.
 */
public abstract class ValueReader<T> {

	/**
	 * Reads the next JSON value.
	 * @param reader the JSON reader.
	 *
	 * @return The value read.
	 */
	public abstract T read(JsonReader reader) throws IOException;

}
