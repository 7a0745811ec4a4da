/*
 * Handles the withdrawal-window reply requested after an INVALID_WITHDRAW_TIME error. An active
 * setting shows a custom, non-cancelable dialog with the open and close times. An inactive setting
 * shows withdraw_is_closed_for_today. A missing body or a request error shows an error dialog with
 * a null message. Nothing is shown while the callback's context is null.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import bralatix.UnknownHostContextCallback;

import app.dialogs.ErrorDialogs;
import app.wallet.WithdrawSetting;
import app.ui.SafeDialog;
import app.ui.listeners.RedBracketDialogClickListener;

import errors.ApiError;

import good.time.game.R;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawTimeCallback extends UnknownHostContextCallback<WithdrawSetting> {
	public final WithdrawFundFragment fragment;

	public WithdrawTimeCallback(final WithdrawFundFragment withdrawFundFragment, Context context) {
		super(context);
		fragment = withdrawFundFragment;
	}


	@Override
	public final void onError(ApiError error) {
		Context c = this.context;
		if (c != null) {
			ErrorDialogs.INSTANCE.showErrorDialog(c, null, WithdrawTimeNoOpDismissAction.instance);
		}

	}

	@Override
	public final void onSuccess(Response<WithdrawSetting> response) {
		Intrinsics.checkNotNullParameter(response, "response");
		// In Retrofit, body() is null for an unsuccessful or empty response. That case falls to
		// the last branch.
		final WithdrawSetting setting = response.body();
		Context c = context;
		if (c != null) {
			final BaseFragment fragment = this.fragment;
			if (setting != null) {
				if (setting.getActive()) {
					ConfirmNoOpAction onOkClick = ConfirmNoOpAction.instance;
					Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
					SafeDialog dialog = new SafeDialog(c);
					dialog.setContentView(R.layout.dialog_error_withdraw_time);
					// setCancelable(false) stops dismissal by the back button and by touches
					// outside the dialog.
					dialog.setCancelable(false);
					Window window = dialog.getWindow();
					Intrinsics.checkNotNull(window);
					// Color 0 is fully transparent, so the window adds no background of its own.
					window.setBackgroundDrawable(new ColorDrawable(0));
					Window window1 = dialog.getWindow();
					Intrinsics.checkNotNull(window1);
					// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and
					// its height fits the content.
					window1.setLayout(-1, -2);
					((TextView) dialog.findViewById(R.id.withdrawTimeOpen)).setText(setting.getOpen());
					((TextView) dialog.findViewById(R.id.withdrawTimeClose)).setText(setting.getClose());
					((AppCompatButton) dialog.findViewById(R.id.errorOk))
							.setOnClickListener(new RedBracketDialogClickListener(dialog, onOkClick, 2));
					dialog.show();
				} else {
					// An inactive setting shows only the closed message; the times are not
					// displayed.
					ErrorDialogs.INSTANCE.showErrorDialog(c, c.getString(R.string.withdraw_is_closed_for_today), ClosedNoOpAction.instance);
				}
			} else {
				// A reply without a body gets the error dialog with no message text.
				ErrorDialogs.INSTANCE.showErrorDialog(c, null, NullResponseNoOpAction.instance);
			}
		}

	}
}
