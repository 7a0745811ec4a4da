package app.ui.listeners;

import android.content.Context;

import bid.PanaBidRequest;
import ke.DpMotorBinding;
import bralatix.IoErrorContextCallback;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.DpMotorActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import retrofit2.Response;
import app.ui.SafeDialog;
import app.prefs.CurrencyKt;

/** Callback for a placed DP Motor bid */
public final class DpMotorCallback extends IoErrorContextCallback<Void> {
    /** The screen that placed the bid */
    public final DpMotorActivity activity;

    /** The confirmation dialog, dismissed once the bid is placed */
    public final Ref.ObjectRef<SafeDialog> dialog;

    /**
     * The activity is passed up as the context the base callback uses for its own error handling.
     */
    public DpMotorCallback(DpMotorActivity activity, Ref.ObjectRef<SafeDialog> ref) {
        super(activity);
        this.activity = activity;
        dialog = ref;
    }

    @Override
    public void onSuccess(Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The confirmation dialog closes only on success. Both error paths leave it open, so the
        // user can retry or cancel.
        dialog.element.dismiss();
        // The success dialog's action leaves the game screen, using the title view as the back
        // target.
        DialogHelper.INSTANCE.showSuccess(activity, () -> {
            // Leave the game screen from the success dialog
            DpMotorBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MarqueeTextView title = binding.title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.gameDpMotorTitle");
            activity.onBackPressed(title);
            return Unit.INSTANCE;
        });

        // Fetch the new balance and show it in the balance-view.
        CurrencyKt.fetchNumericBalance(activity, value -> {
            String s = (String) value;
            Intrinsics.checkNotNullParameter(s, "it");
            // 'it' is the new balance to display.
            DpMotorBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.balanceText.setText(s);
            return Unit.INSTANCE;
        });

        // Allow a bid to be submitted again.
        activity.isSubmitting.set(false);
    }

    @Override
    public void onApiError(ErrorResponse error) {
        String code = error.getCode();
        // Only these two codes get a specific message. Every other code shows the generic error.
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            DialogHelper.showMessage(activity, activity.getString(R.string.insufficient_balance), null, () -> Unit.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper helper = DialogHelper.INSTANCE;
            Context context = activity;
            String string = context.getString(R.string.betting_is_closed);
            DpMotorActivity dpMotorActivity = activity;
            PanaBidRequest bidSlip = dpMotorActivity.bidRequest;
            // When no bid slip exists, null is passed in place of its bidOn value.
            helper.showBetClosed(context, string, dpMotorActivity.resultDetails, bidSlip != null ? bidSlip.getBidOn() : null, () -> Unit.INSTANCE);
        } else {
            DialogHelper.showMessage(activity, null, null, () -> Unit.INSTANCE, 14);
        }

        // Allow a bid to be submitted again.
        activity.isSubmitting.set(false);
    }

    @Override
    public void onError(ApiError error) {
        // Display an error dialog
        DialogHelper.showMessage(activity, null, null, () -> Unit.INSTANCE, 14);

        // Allow a bid to be submitted again.
        activity.isSubmitting.set(false);
    }

}
