/*
 * Reacts to the server's reply to a choice SP/DP/TP bid sent from ChoiceSpDpTpActivity. A success
 * closes the held dialog, shows a success dialog whose action leaves the screen, and refreshes the
 * footer balance. An API error or a failed call shows a message chosen by the kind of error. The
 * activity and the dialog holder come in through the constructor, and each of the three handlers
 * ends by setting the activity's isBusy flag back to false.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.ChoiceSpDpTpActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

/**
 * Handles the server reply to a choice SP/DP/TP bid.
 */
public final class ChoiceBetCallback extends IoErrorContextCallback<Void> {

    public final ChoiceSpDpTpActivity activity;
    /**
     * Held as a Ref.ObjectRef rather than the dialog itself, so the reply reads element only when
     * it arrives and sees whatever dialog was stored in the holder after this callback was built.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public ChoiceBetCallback(ChoiceSpDpTpActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ChoiceSpDpTpActivity activity = this.activity;

        dialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(activity, () -> {
            MarqueeTextView title = activity.binding.gameChoiceSpDpTpTitle;
            Intrinsics.checkNotNullExpressionValue(title, "binding.gameChoiceSpDpTpTitle");
            activity.onBackPressed(title);
            return Unit.INSTANCE;
        });
        CurrencyKt.fetchNumericBalance(activity, value -> {
            Intrinsics.checkNotNullParameter(value, "it");
            activity.binding.footerText.setText(value);
            return Unit.INSTANCE;
        });

        activity.isBusy.set(false);
    }

    @Override
    public void onApiError(ErrorResponse error) {
        ChoiceSpDpTpActivity activity = this.activity;

        String code = error.getCode();
        // The server error code picks the message: a balance shortfall, a closed session (shown
        // with the result details and the bid's bidOn, or null when bidSheet is null), or a
        // generic message for any other code, a null code included.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            DialogHelper.showMessage(activity,
                    activity.getString(R.string.insufficient_balance),
                    null,
                    ChoiceNoOpA.INSTANCE,
                    12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper.INSTANCE.showBetClosed(activity,
                    activity.getString(R.string.betting_is_closed),
                    activity.resultDetails,
                    activity.bidSheet != null ? activity.bidSheet.getBidOn() : null,
                    ChoiceNoOpB.INSTANCE);
        } else {
            DialogHelper.showMessage(activity, null, null, ChoiceNoOpC.INSTANCE, 14);
        }

        activity.isBusy.set(false);
    }

    @Override
    public void onError(ApiError error) {
        ChoiceSpDpTpActivity activity = this.activity;

        DialogHelper.showMessage(activity, null, null, ChoiceNoOpD.INSTANCE, 14);
        activity.isBusy.set(false);
    }
}
