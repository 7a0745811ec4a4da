/*
 * Handles the response to a jodi bid for JodiActivity; each of its three handlers ends by clearing
 * the isSubmitting flag. On success it dismisses the confirm dialog from the shared ref, shows a
 * success dialog that runs TitleScroller, and refreshes gameJodiStatus via StatusTextSetter.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.ui.SafeDialog;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.JodiActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;
import app.prefs.CurrencyKt;

public final class JodiBetCallback extends IoErrorContextCallback<Void> {
    public final JodiActivity activity;
    public final ObjectRef<SafeDialog> updateDialog;

    public JodiBetCallback(JodiActivity mainActivity, ObjectRef<SafeDialog> objectRef) {
        super(mainActivity);
        this.activity = mainActivity;
        this.updateDialog = objectRef;
    }

    @Override
    public final void onError(ApiError apiError) {
        DialogHelper.showMessage(this.activity, null, null, NoOpBetFailure.INSTANCE, 14);
        this.activity.isSubmitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse apiError) {
        // The error code string chooses the dialog; an unknown or null code falls through to the
        // generic message.
        String errorCode = apiError.getCode();
        if (Intrinsics.areEqual(errorCode, "INSUFFICIENT_BALANCE")) {
            Context context = activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, NoOpInsufficientBalance.INSTANCE, 12);
        } else if (Intrinsics.areEqual(errorCode, "SESSION_CLOSED")) {
            Context context2 = activity;
            // Unlike the double pana callback, a closed session is reported through showMessage,
            // with the activity's resultDetails as the third argument.
            DialogHelper.showMessage(context2, context2.getString(R.string.betting_is_closed), this.activity.resultDetails, NoOpBettingClosed.INSTANCE, 8);
        } else {
            DialogHelper.showMessage(this.activity, null, null, NoOpBetError.INSTANCE, 14);
        }
        this.activity.isSubmitting.set(false);
    }


    @Override
    public final void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // element must be non-null when the response arrives, since it is dismissed without a
        // check.
        this.updateDialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(this.activity, new TitleScroller(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new StatusTextSetter(this.activity));
        this.activity.isSubmitting.set(false);
    }
}
