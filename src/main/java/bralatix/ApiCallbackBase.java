package bralatix;

import com.fasterxml.jackson.databind.ObjectMapper;

import ixdabex.ServerApiProvider;

import retrofit2.Callback;

/**
 * This should never be instantiated, instead implement one of the classes that do
 */
abstract public class ApiCallbackBase<Type> implements Callback<Type> {
	/**
	 * One static instance shared by every callback subclass; the context callbacks read 400 bodies
	 * with it.
	 */
	public static final ObjectMapper objectMapper = ServerApiProvider.instance.mapper;
}
