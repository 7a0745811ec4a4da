/*
 * Handles a Retrofit result for a screen with a Context through two abstract hooks, dismissing the
 * SafeDialog held in l_2.a first. A 2xx response goes to onSuccess, and most other outcomes go to
 * onError as an ApiError. An UnknownHostException instead opens a non-cancelable network error
 * dialog whose OK button enqueues a logout, clears the ServerApiProvider cache and leaves for the
 * home screen. A 401 or 403 clears that cache and restarts SplashActivity without calling any
 * hook.
 */
package bralatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.activity.l_2;
import androidx.appcompat.widget.AppCompatButton;

import ixdabex.ServerApiProvider;

import errors.ApiError;
import errors.ErrorResponse;

import good.time.game.activities.init.SplashActivity;

import kotlin.Unit;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Response;

import app.dialogs.DialogOkClickListener;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.SafeDialog;

/**
 * Basic implementation of [ApiCallbackBase] that dismisses the current dialog,
 * shows a network error dialog on [UnknownHostException], returns to the splash screen on 401 and 403
 * and reports everything else as an [ApiError].
 */
public abstract class UnknownHostContextCallback<Type> extends ApiCallbackBase<Type> {
	public final Context context;

	@Override
	public final void onFailure(Call<Type> call, Throwable ex) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// Only a failed name lookup gets the dialog; other IOExceptions, such as timeouts or
		// refused connections, reach onError.
		if(ex instanceof UnknownHostException) {
			class UnknownHostGoHomeAction extends Lambda implements Function0 {
				UnknownHostGoHomeAction() {
					super(0);
				}

				public final Object invoke() {
					ServerApiProvider sap = ServerApiProvider.instance;
					// The logout is enqueued, not awaited, and its UnknownHostVoidCallback does
					// nothing with the outcome beyond dismissing a dialog.
					sap.getSecondaryService().logout().enqueue(new UnknownHostVoidCallback());
					sap.clearCache();
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.addCategory("android.intent.category.HOME");
					intent.setFlags(268435456);
					if(context != null) {
						context.startActivity(intent);
					}
					if(context instanceof Activity) {
						((Activity) context).finishAffinity();
						((Activity) context).finishAndRemoveTask();
					}
					return Unit.INSTANCE;
				}
			}
			UnknownHostGoHomeAction goHomeAction = new UnknownHostGoHomeAction();
			// With a null context the UnknownHostException is dropped: no dialog is shown and
			// onError is not called.
			if(context != null) {
				// network error dialog whose OK button runs goHomeAction
				SafeDialog dialog = new SafeDialog(context);
				dialog.setContentView(good.time.game.R.layout.dialog_error_network);
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				Intrinsics.checkNotNull(window);
				window.setBackgroundDrawable(new ColorDrawable(0));
				window = dialog.getWindow();
				Intrinsics.checkNotNull(window);
				window.setLayout(-1, -2);
				((AppCompatButton) dialog.findViewById(good.time.game.R.id.networkOk))
						.setOnClickListener(new DialogOkClickListener(dialog, goHomeAction, 1));
				dialog.show();
			}
		} else {
			onError(new ApiError(ex));
		}
	}

	@Override
	public final void onResponse(Call<Type> call, Response<Type> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		if(response.isSuccessful()) {
			onSuccess(response);
		} else {
			switch(response.code()) {
			case 401:
			case 403:
				ServerApiProvider sap = ServerApiProvider.instance;
				sap.clearCache();
				// No hook runs for 401 or 403; the subclass sees only the SplashActivity restart.
				if(context != null) {
					Intent intent = new Intent(context, SplashActivity.class);
					intent.setFlags(268468224);
					context.startActivity(intent);
				}
				break;
			case 400:
				try {
					// A parsed 400 body goes to onError together with the status code, since there
					// is no separate hook for it. For a body of JSON null, readValue returns null,
					// and that null is passed on unchecked.
					ErrorResponse errorResponse = (ErrorResponse) objectMapper.readValue(response.errorBody() != null ? response.errorBody().string() : null, ErrorResponse.class);
					onError(new ApiError(response.code(), errorResponse));
				} catch(Throwable ex) {
					// A body that fails to read or parse falls back to the same raw-message
					// ApiError as the default branch.
					okhttp3.Response raw = response.raw();
					onError(new ApiError(raw.message(), raw.code()));
				}
				break;
			default:
				okhttp3.Response raw = response.raw();
				// For example, a 503 becomes an ApiError carrying the raw status message and code
				// 503.
				onError(new ApiError(raw.message(), raw.code()));
				break;
			}
		}
	}

	public UnknownHostContextCallback(Context context) {
		this.context = context;
	}

	/**
	 * Called if the API responds successfully, with a code in the range [200,300)
	 */
	public abstract void onSuccess(Response<Type> response);

	/**
	 * Called in case of failed requests and unsuccessful responses
	 */
	public abstract void onError(ApiError exception);
}
