/*
 * Handles the result of an SP/DP/TP bid request whose response has no body. On success it
 * dismisses the dialog held in the shared Ref box and shows a success dialog whose callback passes
 * the title view to onBackPressed. It then reloads the numeric balance into the subtitle. A server
 * error code or any other failure shows a message or bet-closed dialog. Each of the three handlers
 * ends by clearing the activity's submitting flag so a new submission can begin.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import good.time.game.R;
import good.time.game.activities.games.SpDpTpActivity;
import good.time.game.componants.MarqueeTextView;
import dialogs.DialogHelper;
import kotlin.Unit;
import ke.SpDpTpBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import errors.ApiError;
import errors.ErrorResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;
import ud.BidType;

public final class SpDpTpBetCallback extends IoErrorContextCallback<Void> {
    public final SpDpTpActivity activity;

    /** The summary dialog, dismissed once the bid is placed. */
    public final Ref.ObjectRef<SafeDialog> dialog;

    /**
     * The Ref is kept as a box, so a dialog stored in it after construction is still the one
     * dismissed.
     */
    public SpDpTpBetCallback(SpDpTpActivity spDpTpActivity, Ref.ObjectRef<SafeDialog> dialog) {
        super(spDpTpActivity);
        this.activity = spDpTpActivity;
        this.dialog = dialog;
    }

    /**
     * Stateless callback passed with the insufficient-balance message. It returns Unit only, and
     * the single INSTANCE is reused.
     */
    public static final class SpDpTpInsufficientBalanceNoOp extends Lambda implements Function0 {
        public static final SpDpTpInsufficientBalanceNoOp INSTANCE = new SpDpTpInsufficientBalanceNoOp();

        public SpDpTpInsufficientBalanceNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, handed to the bet-closed dialog.
     */
    public static final class SpDpTpSessionClosedNoOp extends Lambda implements Function0 {
        public static final SpDpTpSessionClosedNoOp INSTANCE = new SpDpTpSessionClosedNoOp();

        public SpDpTpSessionClosedNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect for the message on unrecognised codes.
     */
    public static final class SpDpTpGenericErrorNoOp extends Lambda implements Function0 {
        public static final SpDpTpGenericErrorNoOp INSTANCE = new SpDpTpGenericErrorNoOp();

        public SpDpTpGenericErrorNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect for the message shown by onError.
     */
    public static final class SpDpTpFailureNoOp extends Lambda implements Function0 {
        public static final SpDpTpFailureNoOp INSTANCE = new SpDpTpFailureNoOp();

        public SpDpTpFailureNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Success-dialog callback. It reads the title view from the binding at invoke time and passes
     * it to onBackPressed.
     */
    public static final class ShowSpDpTpTitle extends Lambda implements Function0 {
        public final SpDpTpActivity activity;

        public ShowSpDpTpTitle(SpDpTpActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            SpDpTpActivity activity2 = this.activity;
            SpDpTpBinding binding = activity2.binding;
            // throwUninitializedPropertyAccessException never returns, so an unassigned binding
            // fails here and later lines see the assigned one.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            MarqueeTextView marqueeTextView = binding.gameSpDpTpTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameSpDpTpTitle");
            activity2.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the string from fetchNumericBalance into subtitleText. A null argument fails
     * checkNotNullParameter, and a non-String one fails the cast.
     */
    public static final class SetSpDpTpTitleText extends Lambda implements Function1 {
        public final SpDpTpActivity activity;

        public SetSpDpTpTitleText(SpDpTpActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object item) {
            String it = (String) item;
            Intrinsics.checkNotNullParameter(it, "it");
            SpDpTpBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.subtitleText.setText(it);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onSuccess(retrofit2.Response<Void> res) {
        Intrinsics.checkNotNullParameter(res, "response");
        // Throws NullPointerException if element is still empty, so the dialog must be stored
        // before the response arrives.
        this.dialog.element.dismiss();

        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        dialogHelper.showSuccess(this.activity, new ShowSpDpTpTitle(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new SetSpDpTpTitleText(this.activity));
        // Cleared only after the success dialog and balance reload have been started.
        this.activity.submitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        String code = error.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            SpDpTpActivity spDpTpActivity = this.activity;
            DialogHelper.showMessage(spDpTpActivity, spDpTpActivity.getString(R.string.insufficient_balance), (ResultDetails) null, (Function0) SpDpTpInsufficientBalanceNoOp.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            // The closed bid type is read from the current bid session, or null if there is none.
            dialogHelper.showBetClosed(this.activity, this.activity.getString(R.string.betting_is_closed), this.activity.resultDetails, this.activity.bidSession != null ? this.activity.bidSession.getBidOn() : (BidType) null, (Function0) SpDpTpSessionClosedNoOp.INSTANCE);
        } else {
            DialogHelper.showMessage(this.activity, (String) null, (ResultDetails) null, (Function0) SpDpTpGenericErrorNoOp.INSTANCE, 14);
        }
        // The summary dialog stays open on this path; only the flag is reset so the user can try
        // again.
        this.activity.submitting.set(false);
    }

    @Override
    public final void onError(ApiError error) {
        SpDpTpActivity spDpTpActivity = this.activity;
        DialogHelper.showMessage(spDpTpActivity, (String) null, (ResultDetails) null, (Function0) SpDpTpFailureNoOp.INSTANCE, 14);
        this.activity.submitting.set(false);
    }
}
