/*
 * Handles the server reply to a bet submitted from TriplePanaActivity. API errors are sorted by
 * code into an insufficient-balance message, a betting-closed dialog or a generic message, and
 * request failures show a generic message. On success it closes the dialog held in the ref, shows
 * a success dialog and refreshes the balance. Each path ends by clearing isSubmitting, which lets
 * another bet be sent.
 */
package app.ui.listeners;

import dialogs.DialogHelper;
import android.content.Context;

import bralatix.IoErrorContextCallback;
import bid.PanaBidRequest;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.TriplePanaActivity;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;

public final class TriplePanaBetCallback extends IoErrorContextCallback<Void> {
    public final TriplePanaActivity activity;
    public final kotlin.jvm.internal.Ref.ObjectRef<SafeDialog> dialog;

    /**
     * areEqual accepts a null code, which matches neither string and so falls to the generic
     * message.
     */
    @Override
    public void onApiError(ErrorResponse apiError) {
        String code = apiError.getCode();
        if (kotlin.jvm.internal.Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, TriplePanaInsufficientBalanceNoOp.INSTANCE);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            Context context2 = this.activity;
            String string = context2.getString(R.string.betting_is_closed);
            ResultDetails resultDetails = this.activity.resultDetails;
            // When bidSlip is null, null is passed as the bid-on value instead of failing.
            PanaBidRequest panaBidRequest = this.activity.bidSlip;
            dialogHelper.showBetClosed(context2, string, resultDetails, panaBidRequest != null ? panaBidRequest.getBidOn() : null, TriplePanaSessionClosedNoOp.INSTANCE);
        } else {
            DialogHelper.showMessage(this.activity, null, null, TriplePanaDefaultErrorNoOp.INSTANCE);
        }
        // Cleared after the dialog is requested, on each code branch, so a refused bet can be
        // resubmitted.
        this.activity.isSubmitting.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        DialogHelper.showMessage(this.activity, null, null, TriplePanaFailureNoOp.INSTANCE);
        this.activity.isSubmitting.set(false);
    }

    @Override
    public void onSuccess(retrofit2.Response<Void> apiResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The holder's element must be set before the reply arrives, because it is dismissed
        // without a null check.
        this.dialog.element.dismiss();
        // The success dialog receives TriplePanaTitleFocusAction, and the balance fetch writes its
        // text into the binding's titleText through TriplePanaTitleTextSetter.
        DialogHelper.INSTANCE.showSuccess(this.activity, new TriplePanaTitleFocusAction(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new TriplePanaTitleTextSetter(this.activity));
        this.activity.isSubmitting.set(false);
    }

    /**
     * The activity also serves as the Context passed to the superclass.
     */
    public TriplePanaBetCallback(TriplePanaActivity triplePanaActivity, kotlin.jvm.internal.Ref.ObjectRef<SafeDialog> objectRef) {
        super(triplePanaActivity);
        this.activity = triplePanaActivity;
        this.dialog = objectRef;
    }
}
