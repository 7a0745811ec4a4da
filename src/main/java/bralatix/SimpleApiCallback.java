package bralatix;

import androidx.activity.l_2;

import errors.ApiError;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SafeDialog;

/**
 * Simple implementation of [ApiCallbackBase] that picks [onSuccess] or [onError] depending on whether a response arrived.
 */
public abstract class SimpleApiCallback<Type> extends ApiCallbackBase<Type> {
	/**
	 * Called for every response the API returns, whatever its code
	 */
	public abstract void onSuccess(Response<Type> response);

	/**
	 * Called if the request fails without a response
	 */
	public abstract void onError(ApiError exception);

	@Override
	public final void onFailure(Call<Type> call, Throwable ex) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// Any thrown failure, IO or not, goes to onError.
		onError(new ApiError(ex));
	}

	@Override
	public final void onResponse(Call<Type> call, Response<Type> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// Every response, including error status codes, goes to onSuccess, so implementations must
		// check the code themselves.
		onSuccess(response);
	}
}
