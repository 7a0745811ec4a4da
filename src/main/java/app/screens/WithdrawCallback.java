/*
 * Handles the reply to a withdrawal request made for a WithdrawFundFragment. API errors are mapped
 * by code to an error dialog whose action returns focus to the points field or opens bank details.
 * INVALID_WITHDRAW_TIME instead fetches the withdrawal window and passes it to
 * WithdrawTimeCallback. Other failures show withdraw_failed, and success shows a dialog whose
 * action clears the field and goes back. Dialogs appear only while the callback's context is
 * non-null.
 */
package app.screens;

import android.content.Context;

import bralatix.IoErrorContextCallback;

import app.dialogs.SuccessDialogs;
import app.dialogs.ErrorDialogs;
import app.wallet.WithdrawSetting;

import errors.ApiError;
import errors.ErrorResponse;

import good.time.game.R;

import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawCallback extends IoErrorContextCallback<Void> {
	public final WithdrawFundFragment activity;

	public WithdrawCallback(final WithdrawFundFragment withdrawFundFragment, Context context) {
		super(context);
		activity = withdrawFundFragment;
	}


	@Override
	public final void onApiError(ErrorResponse error) {
		Context c = this.context;
		// With a null context, the error is ignored.
		if (c != null) {
			final WithdrawFundFragment fragment = activity;
			ErrorDialogs dialogs = ErrorDialogs.INSTANCE;
			// Codes are matched as exact strings. A switch on a null String throws a
			// NullPointerException.
			switch (error.getCode()) {
				case "INVALID_WITHDRAW_TIME": {
					int mode = WithdrawFundFragment.mode;
					androidx.activity.l_2.n(fragment.getContext());
					// The follow-up request uses the fragment's own context for
					// WithdrawTimeCallback, not this callback's context.
					Call<WithdrawSetting> call = fragment.repository.getWithdrawTime();
					Context fContext = fragment.getContext();
					call.enqueue(new WithdrawTimeCallback(fragment, fContext));
					// No dialog is shown here; WithdrawTimeCallback decides what to show.
					return;
				}
				case "ALREADY_WITHDRAW":
					dialogs.showErrorDialog(c, c.getString(R.string.only_1_withdraw), new ClearInputFocusAction(fragment));
					return;
				case "INVALID_BANK_DETAILS":
					dialogs.showErrorDialog(c, c.getString(R.string.invalid_bank_details), new OpenBankDetailsAltAction(fragment));
					return;
				case "NEED_BANK_DETAIL":
					dialogs.showErrorDialog(c, c.getString(R.string.register_bank_details), new OpenBankDetailsAction(fragment));
					return;
				case "BANK_PENDING":
					dialogs.showErrorDialog(c, c.getString(R.string.pending_bank_verification), new OpenBankDetailsPendingAction(fragment));
					return;
				case "INSUFFICIENT_BALANCE":
					dialogs.showErrorDialog(c, c.getString(R.string.insufficient_balance), new RequestFocusAction(fragment));
					return;
				// Unlisted codes leave the switch and get the generic withdraw_failed dialog
				// below.
				default:
					break;
			}
			dialogs.showErrorDialog(c, c.getString(R.string.withdraw_failed), NoOpDismissAction.instance);
		}
	}


	@Override
	public final void onError(ApiError error) {
		Context c = this.context;
		if (c != null) {
			BaseFragment fragment = this.activity;
			// Every non-API error shares the same withdraw_failed message.
			ErrorDialogs.INSTANCE.showErrorDialog(c, c.getString(R.string.withdraw_failed), NoOpFailureAction.instance);
		}

	}

	@Override
	public final void onSuccess(Response<Void> response) {
		Intrinsics.checkNotNullParameter(response, "response");
		Context c = this.context;
		if (c != null) {
			WithdrawFundFragment fragment = this.activity;
			// ClearAndCloseAction empties the points field and navigates back.
			SuccessDialogs.showSuccessDialog(c, c.getString(R.string.withdraw_successful), new ClearAndCloseAction(fragment));
		}

	}
}
