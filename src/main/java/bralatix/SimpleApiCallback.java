package bralatix;

import androidx.activity.l_2;

import errors.ApiError;

import lh.b_2;
import lh.y_2;

import tf.i_2;

import app.ui.SafeDialog;

/**
 * Simple implementation of [ApiCallbackBase] that picks [onSuccess] or [onError] depending on whether a response arrived.
 */
public abstract class SimpleApiCallback<Type> extends ApiCallbackBase<Type> {
	/**
	 * Called for every response the API returns, whatever its code
	 */
	public abstract void onSuccess(y_2<Type> response);

	/**
	 * Called if the request fails without a response
	 */
	public abstract void onError(ApiError exception);

	@Override
	public final void a(b_2<Type> call, Throwable ex) {
		i_2.f(call, "call");
		i_2.f(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// Any thrown failure, IO or not, goes to onError.
		onError(new ApiError(ex));
	}

	@Override
	public final void b(b_2<Type> call, y_2<Type> response) {
		i_2.f(call, "call");
		i_2.f(response, "response");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// Every response, including error status codes, goes to onSuccess, so implementations must
		// check the code themselves.
		onSuccess(response);
	}
}
