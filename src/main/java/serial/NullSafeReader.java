package serial;

import mb.a_2;

/**
 * Wraps a delegate so that it never has to handle the case where D0 returns 9.
 */
public final class NullSafeReader extends ValueReader<Object> {

	public final ValueReader delegate;

	public NullSafeReader(ValueReader delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(a_2 reader) {
		// That token is consumed with z0 and null is returned, without calling the delegate.
		if (reader.D0() == 9) {
			reader.z0();
			return null;
		}
		return delegate.read(reader);
	}
}
