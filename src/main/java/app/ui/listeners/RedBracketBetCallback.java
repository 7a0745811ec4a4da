/*
 * Reacts to the server's reply to a red bracket jodi bid sent from RedBracketActivity. A success
 * closes the held dialog, shows a success dialog that navigates back from the screen, and
 * refreshes the footer balance. An API error or a failed call shows a message picked by error
 * code. Each handler first checks the context held by the base callback and stops at once when it
 * is null; otherwise it ends by clearing the activity's pending flag, the same flag
 * RedBracketDialogClickListener claims before sending the bid.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.RedBracketActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;

/**
 * Handles the server reply to a red bracket bid; does nothing once the context is gone.
 */
public final class RedBracketBetCallback extends IoErrorContextCallback<Void> {

    public final RedBracketActivity activity;
    public final Ref.ObjectRef<SafeDialog> dialog;

    public RedBracketBetCallback(RedBracketActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (context == null) return;

        RedBracketActivity activity = this.activity;

        dialog.element.dismiss();
        DialogHelper.INSTANCE.showSuccess(activity, () -> {
            MarqueeTextView title = activity.binding.gameRedBracketTitle;
            Intrinsics.checkNotNullExpressionValue(title, "binding.gameRedBracketTitle");
            activity.onBackPressed(title);
            return Unit.INSTANCE;
        });
        CurrencyKt.fetchNumericBalance(activity, value -> {
            Intrinsics.checkNotNullParameter(value, "it");
            activity.binding.footerText.setText(value);
            return Unit.INSTANCE;
        });

        // Clearing pending lets the next tap on submit claim the flag again through compareAndSet.
        activity.pending.set(false);
    }

    @Override
    public void onApiError(ErrorResponse error) {
        if (context == null) return;

        RedBracketActivity activity = this.activity;

        String code = error.getCode();
        // A closed session is shown through showMessage with the result details rather than a
        // separate bet-closed dialog; codes other than the two named ones, null included, fall to
        // the generic message.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            DialogHelper.showMessage(activity,
                    activity.getString(R.string.insufficient_balance),
                    null,
                    RedBracketNoOpA.INSTANCE,
                    12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper.showMessage(activity,
                    activity.getString(R.string.betting_is_closed),
                    activity.resultDetails,
                    RedBracketNoOpB.INSTANCE,
                    8);
        } else {
            DialogHelper.showMessage(activity, null, null, RedBracketNoOpC.INSTANCE, 14);
        }

        activity.pending.set(false);
    }

    @Override
    public void onError(ApiError error) {
        if (context == null) return;

        RedBracketActivity activity = this.activity;

        DialogHelper.showMessage(activity, null, null, RedBracketNoOpD.INSTANCE, 14);
        activity.pending.set(false);
    }
}
