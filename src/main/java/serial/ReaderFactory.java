package serial;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Supplies a ValueReader for a requested type on behalf of the given parser.
 */
public interface ReaderFactory {

	/**
	 * Creates a reader for the given type.
	 * @param parser the instance asking for the reader.
	 * @param type the type information.
	 * @param <T> the generic type parameter.
	 *
	 * @return The reader for the type.
	 */
	<T> ValueReader<T> create(Gson parser, TypeToken<T> type);
}
