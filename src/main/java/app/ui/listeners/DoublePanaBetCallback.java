/*
 * Handles the outcome of a double pana bid request for DoublePanaBulkActivity. Transport failures
 * and API errors show a message dialog, except SESSION_CLOSED, which shows a bet-closed dialog
 * with the result details and the current bid side. Success dismisses the bid dialog in the shared
 * ObjectRef, shows a success dialog and writes the refreshed balance into the footer text. Every
 * path ends by setting the activity's inProgress flag back to false.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import bid.PanaBidRequest;
import ud.BidType;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.activities.games.DoublePanaBulkActivity;
import dialogs.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DoublePanaBetCallback extends IoErrorContextCallback<Void> {

    /**
     * The activity also serves as the Context for dialogs and string lookups.
     */
    public final DoublePanaBulkActivity activity;

    public final ObjectRef<SafeDialog> dialog;

    public DoublePanaBetCallback(DoublePanaBulkActivity activity, ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onError(ApiError error) {
        DialogHelper.showMessage(activity, null, null, DoublePanaFailureAction.instance, 14);

        activity.inProgress.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        // The code string picks the dialog: INSUFFICIENT_BALANCE shows the localized balance text,
        // SESSION_CLOSED shows the bet-closed dialog, and any other code, null included, shows the
        // generic message.
        String string = error.getCode();

        if (Intrinsics.areEqual(string, "INSUFFICIENT_BALANCE")) {
            Context context = activity;
            String string2 = context.getString(good.time.game.R.string.insufficient_balance);
            DialogHelper.showMessage(context, string2, null, DoublePanaInsufficientBalanceAction.instance, 12);
        } else if (Intrinsics.areEqual(string, "SESSION_CLOSED")) {
            String string3 = activity.getString(good.time.game.R.string.betting_is_closed);
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            DoublePanaBulkActivity activity = this.activity;
            ResultDetails resultDetails = activity.resultDetails;
            PanaBidRequest bidSession = activity.bidSession;
            // bidSession may be null here, and then the bet-closed dialog receives a null bid
            // side.
            BidType bidType = bidSession != null ? bidSession.getBidOn() : null;
            Function0<Unit> dialogAction = DoublePanaSessionClosedAction.instance;
            dialogHelper.showBetClosed(this.activity, string3, resultDetails, bidType, dialogAction);
        } else {
            DialogHelper.showMessage(activity, null, null, DoublePanaErrorAction.instance, 14);
        }
        // Cleared after whichever dialog was chosen, so every error code path releases the flag.
        activity.inProgress.set(false);
    }

    @Override
    public final void onSuccess(retrofit2.Response<Void> response) {

        Intrinsics.checkNotNullParameter(response, "response");

        // dialog.element is the confirmation dialog shared with the click listener, and it closes
        // before the success dialog opens.
        dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context context = activity;
        // Passed to showSuccess; when invoked it calls onBackPressed with the title view.
        Function0<Unit> subject2 = new DoublePanaScrollToTitleAction(activity);

        dialogHelper.showSuccess(context, subject2);
        DoublePanaBulkActivity activities = activity;
        Function1<String, Unit> onSuccess = new DoublePanaSetTitleCallback(activity);
        // DoublePanaSetTitleCallback writes the fetched balance string into footerText.
        CurrencyKt.fetchNumericBalance(activities, onSuccess);
        activity.inProgress.set(false);
    }
}
