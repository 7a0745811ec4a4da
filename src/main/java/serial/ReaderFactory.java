package serial;

import serial.h_2;

import lb.a_2;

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
	<T> ValueReader<T> create(h_2 parser, a_2<T> type);
}
