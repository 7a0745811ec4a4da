/*
 * Routes a Retrofit result for a screen with a Context to three abstract hooks, after first
 * dismissing the SafeDialog held in l_2.a. A 2xx response goes to onSuccess, a 400 body parsed as
 * ErrorResponse goes to onApiError, and other errors and non-IO failures go to onError. An
 * IOException instead opens a non-cancelable network error dialog whose OK button enqueues a
 * logout, clears the ServerApiProvider cache and leaves for the home screen. A 401 or 403 clears
 * that cache and restarts SplashActivity without calling any hook.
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

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import app.dialogs.DialogOkClickListener;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.SafeDialog;

/**
 * Basic implementation of [ApiCallbackBase] that dismisses the current dialog,
 * shows a network error dialog on [IOException], returns to the splash screen on 401 and 403
 * and parses 400 bodies into [ErrorResponse], treating everything else as an error.
 */
public abstract class IoErrorContextCallback<Type> extends ApiCallbackBase<Type> {
	/**
	 * May be null; every dialog step and activity start checks it first, so a null context skips
	 * them.
	 */
	public final Context context;

	@Override
	public final void onFailure(Call<Type> call, Throwable ex) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(ex, "ex");
		SafeDialog currentDialog = l_2.a;
		if(currentDialog != null) currentDialog.dismiss();
		// With a null context an IOException shows no dialog and calls no hook, so the subclass
		// hears nothing of the failure.
		if(ex instanceof IOException) {
			class IoErrorGoHomeAction extends Lambda implements Function0 {
				IoErrorGoHomeAction() {super(0);}

				public final Object invoke() {
					ServerApiProvider sap = ServerApiProvider.instance;
					// The logout is enqueued, not awaited; its IoErrorVoidCallback only dismisses
					// a dialog when it completes.
					sap.getSecondaryService().logout().enqueue(new IoErrorVoidCallback());
					sap.clearCache();
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.addCategory("android.intent.category.HOME");
					intent.setFlags(268435456);
					if(context != null) context.startActivity(intent);
					// For an Activity context, every activity of its affinity is finished and its
					// task is removed as well.
					if(context instanceof Activity) {
						((Activity) context).finishAffinity();
						((Activity) context).finishAndRemoveTask();
					}
					return Unit.INSTANCE;
				}
			}
			IoErrorGoHomeAction goHomeAction = new IoErrorGoHomeAction();
			if(context != null) {
				// network error dialog whose OK button runs goHomeAction
				SafeDialog dialog = new SafeDialog(context);
				dialog.setContentView(good.time.game.R.layout.dialog_error_network);
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				Intrinsics.checkNotNull(window);
				// Color 0 is fully transparent, so only the layout's own drawing is visible.
				window.setBackgroundDrawable(new ColorDrawable(0));
				window = dialog.getWindow();
				Intrinsics.checkNotNull(window);
				// Match the parent's width and wrap the content's height.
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
		// isSuccessful covers codes 200 to 299, so a 3xx such as 304 reaches the default branch.
		if(response.isSuccessful()) {
			onSuccess(response);
		} else {
			switch(response.code()) {
			case 401:
			case 403:
				ServerApiProvider sap = ServerApiProvider.instance;
				sap.clearCache();
				if(context != null) {
					Intent intent = new Intent(context, SplashActivity.class);
					intent.setFlags(268468224);
					context.startActivity(intent);
				}
				break;
			case 400:
				try {
					// Any failure here is caught and passed to onError instead of onApiError,
					// including a body of JSON null, for which readValue returns null and the
					// check below throws.
					ErrorResponse error = (ErrorResponse) objectMapper.readValue(response.errorBody() != null ? response.errorBody().string() : null, ErrorResponse.class);
					Intrinsics.checkNotNullExpressionValue(error, "objectMapper.readValue(\n\u2026ava\n                    )");
					onApiError(error);
				} catch(Throwable ex) {
					onError(new ApiError(ex));
				}
				break;
			default:
				okhttp3.Response raw = response.raw();
				// For example, a 500 becomes an ApiError carrying the raw status message and code
				// 500.
				onError(new ApiError(raw.message(), raw.code()));
				break;
			}
		}
	}

	public IoErrorContextCallback(Context context) {
		this.context = context;
	}

	/**
	 * Called if the API responds successfully, with a code in the range [200,300)
	 */
	public abstract void onSuccess(Response<Type> response);

	/**
	 * Called if the API responds with error code 400 (Bad Request)
	 */
	public abstract void onApiError(ErrorResponse error);

	/**
	 * Called for failures other than IO errors, unhandled error codes and unparsable 400 bodies
	 */
	public abstract void onError(ApiError exception);
}
