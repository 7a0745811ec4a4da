package serial;

import com.google.gson.stream.JsonReader;

/**
 * Implementations turn the next value of the reader into a Number.
 */
public interface NumberReader {

	/**
	 * Reads a number from a JSON-formatted source.
	 * @param reader the JSON reader.
	 *
	 * @return The number read.
	 */
	Number readNumber(JsonReader reader);
}
