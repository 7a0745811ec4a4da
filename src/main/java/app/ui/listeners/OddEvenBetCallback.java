/*
 * Handles the outcome of an odd-even bid request for OddEvenActivity, in the same way as the
 * double pana callback. Failures and API errors show a message, except SESSION_CLOSED, which shows
 * the bet-closed dialog with result details and bid side. Success dismisses the shared dialog,
 * shows a success dialog and refreshes the balance in the footer. Each path ends by setting
 * inProgress back to false.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import bid.DigitBidRequest;
import ud.BidType;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.activities.games.OddEvenActivity;
import dialogs.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OddEvenBetCallback extends IoErrorContextCallback<Void> {

    public final OddEvenActivity activity;

    public final ObjectRef<SafeDialog> dialog;

    public OddEvenBetCallback(OddEvenActivity activity, ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(ApiError error) {
        DialogHelper.showMessage(activity, null, null, OddEvenFailureAction.instance, 14);

        activity.inProgress.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        String string = error.getCode();

        // INSUFFICIENT_BALANCE and SESSION_CLOSED get their own dialogs, and any other code, null
        // included, gets the generic message.
        if (Intrinsics.areEqual(string, "INSUFFICIENT_BALANCE")) {
            Context context = activity;
            String string2 = context.getString(good.time.game.R.string.insufficient_balance);
            DialogHelper.showMessage(context, string2, null, OddEvenInsufficientBalanceAction.instance, 12);
        } else if (Intrinsics.areEqual(string, "SESSION_CLOSED")) {
            String string3 = activity.getString(good.time.game.R.string.betting_is_closed);
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            OddEvenActivity activity = this.activity;
            ResultDetails resultDetails = activity.resultDetails;
            // The bid side here comes from betSlip, a digit request, and a null slip gives a null
            // side.
            DigitBidRequest bidSession = activity.betSlip;
            BidType bidType = bidSession != null ? bidSession.getBidOn() : null;
            Function0<Unit> dialogAction = OddEvenSessionClosedAction.instance;
            dialogHelper.showBetClosed(this.activity, string3, resultDetails, bidType, dialogAction);
        } else {
            DialogHelper.showMessage(activity, null, null, OddEvenErrorAction.instance, 14);
        }
        activity.inProgress.set(false);
    }

    @Override
    public final void onSuccess(retrofit2.Response<Void> response) {

        Intrinsics.checkNotNullParameter(response, "response");

        // Closes the confirmation dialog held in the shared ref before the success dialog opens.
        dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = activity;
        Function0<Unit> subject2 = new OddEvenScrollToTitleAction(activity);

        dialogHelper.showSuccess(context, subject2);
        OddEvenActivity activities = activity;
        Function1<String, Unit> onSuccess = new OddEvenSetTitleCallback(activity);
        // OddEvenSetTitleCallback writes the fetched balance into footerText.
        CurrencyKt.fetchNumericBalance(activities, onSuccess);
        activity.inProgress.set(false);
    }
}
