/*
 * Handles the server's answer to a Single Digit bid for one activity. onApiError chooses a dialog
 * by error code. A closed session gets a dedicated dialog that also carries the result details and
 * the bid's target taken from the activity's pending bid request. onError shows a generic message.
 * onSuccess closes the shared dialog, shows a success dialog that leaves the screen, and refreshes
 * the footer balance. Every handler finishes by setting the activity's busy flag to false, so a
 * new bid can be sent.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import bid.DigitBidRequest;
import databinding.ActivitySingleDigitBinding;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.SingleDigitActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;

public final class SingleDigitBetCallback extends IoErrorContextCallback<Void> {
    public final SingleDigitActivity activity;

    /**
     * Holds the dialog to close on success. Only onSuccess reads its element, so the dialog can be
     * stored in the reference after construction.
     */
    public final ObjectRef<SafeDialog> dialog;

    public SingleDigitBetCallback(SingleDigitActivity singleDigitActivity, ObjectRef<SafeDialog> objectRef) {
        super(singleDigitActivity);
        this.activity = singleDigitActivity;
        this.dialog = objectRef;
    }

    /**
     * Action for the insufficient-balance message; invoking it only returns Unit.
     */
    public static final class SingleDigitInsufficientBalanceAction extends Lambda<Object> implements Function0<Object> {
        public static final SingleDigitInsufficientBalanceAction INSTANCE = new SingleDigitInsufficientBalanceAction();

        public SingleDigitInsufficientBalanceAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action for the closed-session dialog.
     */
    public static final class SingleDigitClosedSessionAction extends Lambda<Object> implements Function0<Object> {
        public static final SingleDigitClosedSessionAction INSTANCE = new SingleDigitClosedSessionAction();

        public SingleDigitClosedSessionAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action for the message shown on an unrecognised code.
     */
    public static final class SingleDigitDefaultErrorAction extends Lambda<Object> implements Function0<Object> {
        public static final SingleDigitDefaultErrorAction INSTANCE = new SingleDigitDefaultErrorAction();

        public SingleDigitDefaultErrorAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action for the message shown by onError.
     */
    public static final class SingleDigitFailureAction extends Lambda<Object> implements Function0<Object> {
        public static final SingleDigitFailureAction INSTANCE = new SingleDigitFailureAction();

        public SingleDigitFailureAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /** Leaves the screen through its title view. */
    public static final class SingleDigitBackAction extends Lambda<Object> implements Function0<Object> {
        public final SingleDigitActivity activity;

        public SingleDigitBackAction(SingleDigitActivity activity) {
            super(0);
            this.activity = activity;
        }

        /**
         * Throws UninitializedPropertyAccessException if the binding was never set. With a bound
         * layout, it passes the title view to onBackPressed.
         */
        @Override
        public final Object invoke() {
            ActivitySingleDigitBinding activitySingleDigitBinding = activity.binding;
            if (activitySingleDigitBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Not reached, because the preceding call always throws.
                throw null;
            }
            MarqueeTextView marqueeTextView = activitySingleDigitBinding.gameSingleDigitTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameSingleDigitTitle");
            activity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /** Shows the given text in the screen's footer text. */
    public static final class SingleDigitBalanceAction extends Lambda implements Function1 {
        public final SingleDigitActivity activity;

        public SingleDigitBalanceAction(SingleDigitActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast to String and checked for null, so the caller must pass
            // non-null text.
            String string = (String) obj;
            Intrinsics.checkNotNullParameter(string, "it");
            ActivitySingleDigitBinding activitySingleDigitBinding = activity.binding;
            if (activitySingleDigitBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Throws in the same way as the back action when the binding is unset.
            activitySingleDigitBinding.footerText.setText(string);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onApiError(ErrorResponse apiError2) {
        // areEqual tolerates null, so a body without a code reaches the generic branch.
        String code = apiError2.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, SingleDigitInsufficientBalanceAction.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            // Unlike the other handlers in this file, the closed case uses showBetClosed rather
            // than showMessage.
            DialogHelper dialogHelper2 = DialogHelper.INSTANCE;
            Context context2 = this.activity;
            String string = context2.getString(R.string.betting_is_closed);
            ResultDetails resultDetails = this.activity.resultDetails;
            DigitBidRequest digitBidRequest = this.activity.bidSession;
            // With no pending bid request, null is passed in place of getBidOn(), so the dialog is
            // still shown.
            dialogHelper2.showBetClosed(context2, string, resultDetails, digitBidRequest != null ? digitBidRequest.getBidOn() : null, SingleDigitClosedSessionAction.INSTANCE);
        } else {
            // Passes no text, unlike the two named-code branches.
            DialogHelper.showMessage(this.activity, null, null, SingleDigitDefaultErrorAction.INSTANCE, 14);
        }
        // Runs after all three branches, so busy is cleared whatever the code.
        this.activity.busy.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        // Same call shape as the unknown-code branch, followed by releasing the flag.
        DialogHelper.showMessage(this.activity, null, null, SingleDigitFailureAction.INSTANCE, 14);
        this.activity.busy.set(false);
    }

    @Override
    public void onSuccess(Response<Void> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The stored dialog is closed first, then the success dialog is shown.
        this.dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        SingleDigitActivity singleDigitActivity = this.activity;
        dialogHelper.showSuccess(singleDigitActivity, new SingleDigitBackAction(singleDigitActivity));
        SingleDigitActivity singleDigitActivity2 = this.activity;
        // SingleDigitBalanceAction receives the fetched balance and puts it into the footer.
        CurrencyKt.fetchNumericBalance(singleDigitActivity2, new SingleDigitBalanceAction(singleDigitActivity2));
        // Cleared once the fetch has started, not after the balance arrives.
        this.activity.busy.set(false);
    }
}
