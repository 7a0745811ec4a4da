/*
 * Handles the result of a JodiBulk submission for its activity. An API error shows a message
 * chosen by the error code, and any other failure shows a message with no text. Success dismisses
 * the bid dialog, shows a success dialog and refreshes the subtitle with the fetched balance. All
 * three paths end by setting the activity's submitting flag to false.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import dialogs.DialogHelper;
import app.ui.SafeDialog;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.JodiBulkActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;
import app.prefs.CurrencyKt;

public final class JodiBulkRequestCallback
extends IoErrorContextCallback<Void> {
    public final JodiBulkActivity activity;
    /**
     * Read only on success, so the ref must hold the dialog by the time the request succeeds.
     */
    public final ObjectRef<SafeDialog> dialog;

    public JodiBulkRequestCallback(JodiBulkActivity jodiBulkActivity, ObjectRef<SafeDialog> objectRef) {
        super(jodiBulkActivity);
        this.activity = jodiBulkActivity;
        this.dialog = objectRef;
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        // Intrinsics.areEqual tolerates null, so a missing code falls through to the last branch.
        String string = error.getCode();
        if (Intrinsics.areEqual(string, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, OnInsufficientBalance.INSTANCE, 12);
        } else if (Intrinsics.areEqual(string, "SESSION_CLOSED")) {
            Context context = this.activity;
            // Only this message also passes the activity's resultDetails to showMessage.
            DialogHelper.showMessage(context, context.getString(R.string.betting_is_closed), this.activity.resultDetails, OnBettingClosed.INSTANCE, 8);
        } else {
            DialogHelper.showMessage(this.activity, null, null, OnGenericError.INSTANCE, 14);
        }
        this.activity.submitting.set(false);
    }

    @Override
    public final void onError(ApiError apiError) {
        DialogHelper.showMessage(this.activity, null, null, OnRequestFailure.INSTANCE, 14);
        this.activity.submitting.set(false);
    }

    @Override
    public final void onSuccess(Response<Void> result) {
        Intrinsics.checkNotNullParameter(result, "response");
        // The bid dialog is dismissed before the success dialog is shown.
        this.dialog.element.dismiss();
        DialogHelper helper = DialogHelper.INSTANCE;
        JodiBulkActivity jodiBulkActivity = this.activity;
        helper.showSuccess(jodiBulkActivity, new ClearTitleFocusAction(jodiBulkActivity));
        JodiBulkActivity balanceActivity = this.activity;
        // The fetched balance string reaches SetTitleTextAction, which writes it into the
        // subtitle.
        CurrencyKt.fetchNumericBalance(balanceActivity, new SetTitleTextAction(balanceActivity));
        this.activity.submitting.set(false);
    }
}
