/*
 * Reacts to the server's reply to a single pana bid sent from SinglePanaActivity. A success
 * dismisses the held dialog, shows a success dialog whose action leaves the screen through
 * onBackPressed with the title view, and reloads the balance into the footer. API errors and
 * failed calls show a message chosen by error code. Each of the three handlers ends by setting the
 * activity's pending flag to false.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.SinglePanaActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

/**
 * Handles the server reply to a single pana bid.
 */
public final class SinglePanaBetCallback extends IoErrorContextCallback<Void> {

    public final SinglePanaActivity activity;
    /**
     * A Ref.ObjectRef rather than the dialog itself, so element is read when the reply arrives and
     * reflects any dialog stored after construction.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public SinglePanaBetCallback(SinglePanaActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        SinglePanaActivity activity = this.activity;

        dialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(activity, () -> {
            MarqueeTextView title = activity.binding.gameSinglePanaTitle;
            Intrinsics.checkNotNullExpressionValue(title, "binding.gameSinglePanaTitle");
            activity.onBackPressed(title);
            return Unit.INSTANCE;
        });
        CurrencyKt.fetchNumericBalance(activity, value -> {
            Intrinsics.checkNotNullParameter(value, "it");
            activity.binding.footerText.setText(value);
            return Unit.INSTANCE;
        });

        activity.pending.set(false);
    }

    @Override
    public void onApiError(ErrorResponse error) {
        SinglePanaActivity activity = this.activity;

        String code = error.getCode();
        // The code picks the message; for a closed session the bid's bidOn is passed, or null when
        // no bid slip is set, and any other code, null included, gets the generic message.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            DialogHelper.showMessage(activity,
                    activity.getString(R.string.insufficient_balance),
                    null,
                    SinglePanaNoOpA.INSTANCE,
                    12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper.INSTANCE.showBetClosed(activity,
                    activity.getString(R.string.betting_is_closed),
                    activity.resultDetails,
                    activity.bidSlip != null ? activity.bidSlip.getBidOn() : null,
                    SinglePanaNoOpB.INSTANCE);
        } else {
            DialogHelper.showMessage(activity, null, null, SinglePanaNoOpC.INSTANCE, 14);
        }

        activity.pending.set(false);
    }

    @Override
    public void onError(ApiError error) {
        SinglePanaActivity activity = this.activity;

        DialogHelper.showMessage(activity, null, null, SinglePanaNoOpD.INSTANCE, 14);
        activity.pending.set(false);
    }
}
