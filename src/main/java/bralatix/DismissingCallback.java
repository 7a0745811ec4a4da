/*
 * Base for callbacks whose result is ignored: on a response of any code and on any transport
 * failure alike, it only dismisses the SafeDialog held in l_2.a, if one is set.
 */
package bralatix;

import androidx.activity.l_2;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SafeDialog;

/**
 * Simple implementation of [ApiCallbackBase] that ignores any response, but dismisses the current dialog.
 */
public abstract class DismissingCallback<Type> extends ApiCallbackBase<Type> {
	@Override
	public void onFailure(Call<Type> call, Throwable ex) {
		// Kotlin's parameter checks throw at once on a null argument, before any dialog is
		// touched.
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
	}

	@Override
	public void onResponse(Call<Type> call, Response<Type> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
	}
}
