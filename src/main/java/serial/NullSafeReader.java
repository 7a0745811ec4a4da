/*
 * Wraps a ValueReader so that a JSON null token is consumed and returned as Java null; any other
 * token goes unchanged to the delegate.
 */
package serial;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NullSafeReader extends ValueReader<Object> {

	public final ValueReader delegate;

	public NullSafeReader(ValueReader delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		return delegate.read(reader);
	}
}
