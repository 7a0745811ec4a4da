package bralatix;

import f3.t_2;

import lh.d_2;

/**
 * This should never be instantiated, instead implement one of the classes that do
 */
abstract public class ApiCallbackBase<Type> implements d_2<Type> {
	/**
	 * One static instance shared by every callback subclass; the context callbacks read 400 bodies
	 * with it.
	 */
	public static final t_2 objectMapper = new t_2(null, null, null);
}
