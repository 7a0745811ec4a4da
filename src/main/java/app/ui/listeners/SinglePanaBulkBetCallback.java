/*
 * Handles the result of a single pana bulk bid request whose response has no body. On success it
 * dismisses the summary dialog held in the shared Ref box and shows a success dialog whose
 * callback passes the title view to onBackPressed. It then reloads the numeric balance into the
 * footer text. A server error code or any other failure shows a message or bet-closed dialog. Each
 * of the three handlers ends by clearing the activity's isSubmitting flag so another submission
 * can start.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import good.time.game.R;
import good.time.game.activities.games.SinglePanaBulkActivity;
import good.time.game.componants.MarqueeTextView;
import dialogs.DialogHelper;
import kotlin.Unit;
import good.time.game.databinding.ActivitySinglePanaBulkBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import errors.ApiError;
import errors.ErrorResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import ud.BidType;

public final class SinglePanaBulkBetCallback extends IoErrorContextCallback<Void> {
    public final SinglePanaBulkActivity activity;
    /**
     * Box holding the summary dialog. Only onSuccess reads element, and it must be set before a
     * successful response arrives.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public SinglePanaBulkBetCallback(SinglePanaBulkActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Stateless callback passed with the insufficient-balance message. It returns Unit and nothing
     * else, and the one INSTANCE is shared.
     */
    public static final class InsufficientBalanceNoOp extends Lambda implements Function0 {
        public static final InsufficientBalanceNoOp INSTANCE = new InsufficientBalanceNoOp();

        public InsufficientBalanceNoOp() {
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
    public static final class SessionClosedNoOp extends Lambda implements Function0 {
        public static final SessionClosedNoOp INSTANCE = new SessionClosedNoOp();

        public SessionClosedNoOp() {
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
    public static final class GenericErrorNoOp extends Lambda implements Function0 {
        public static final GenericErrorNoOp INSTANCE = new GenericErrorNoOp();

        public GenericErrorNoOp() {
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
    public static final class FailureNoOp extends Lambda implements Function0 {
        public static final FailureNoOp INSTANCE = new FailureNoOp();

        public FailureNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Success-dialog callback that fetches the title view from the binding when invoked and passes
     * it to the activity's onBackPressed.
     */
    public static final class ShowSinglePanaBulkTitle extends Lambda implements Function0 {
        public final SinglePanaBulkActivity activity;

        public ShowSinglePanaBulkTitle(SinglePanaBulkActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            SinglePanaBulkActivity activity2 = this.activity;
            ActivitySinglePanaBulkBinding binding = activity2.binding;
            // throwUninitializedPropertyAccessException never returns, so past this block binding
            // is the assigned value.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            MarqueeTextView marqueeTextView = binding.gameSinglePanaBulkTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameSinglePanaBulkTitle");
            activity2.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the string from fetchNumericBalance into footerText; on this screen the balance does
     * not go to a subtitle. A null argument fails checkNotNullParameter.
     */
    public static final class SetSinglePanaBulkTitleText extends Lambda implements Function1 {
        public final SinglePanaBulkActivity activity;

        public SetSinglePanaBulkTitleText(SinglePanaBulkActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object item) {
            String it = (String) item;
            Intrinsics.checkNotNullParameter(it, "it");
            ActivitySinglePanaBulkBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            binding.footerText.setText(it);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onSuccess(retrofit2.Response<Void> res) {
        Intrinsics.checkNotNullParameter(res, "response");
        // Throws NullPointerException if the Ref was never filled.
        this.dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        dialogHelper.showSuccess(this.activity, new ShowSinglePanaBulkTitle(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new SetSinglePanaBulkTitleText(this.activity));
        this.activity.isSubmitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        String code = error.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            SinglePanaBulkActivity singlePanaBulkActivity = this.activity;
            DialogHelper.showMessage(singlePanaBulkActivity, singlePanaBulkActivity.getString(R.string.insufficient_balance), (ResultDetails) null, (Function0) InsufficientBalanceNoOp.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            // The closed bid type comes from the current bid slip. With no slip, null is passed
            // instead of a BidType.
            dialogHelper.showBetClosed(this.activity, this.activity.getString(R.string.betting_is_closed), this.activity.resultDetails, this.activity.bidSlip != null ? this.activity.bidSlip.getBidOn() : (BidType) null, (Function0) SessionClosedNoOp.INSTANCE);
        } else {
            DialogHelper.showMessage(this.activity, (String) null, (ResultDetails) null, (Function0) GenericErrorNoOp.INSTANCE, 14);
        }
        // Unlike onSuccess, the summary dialog is not dismissed here; resetting the flag lets the
        // user submit again.
        this.activity.isSubmitting.set(false);
    }

    @Override
    public final void onError(ApiError error) {
        SinglePanaBulkActivity singlePanaBulkActivity = this.activity;
        DialogHelper.showMessage(singlePanaBulkActivity, (String) null, (ResultDetails) null, (Function0) FailureNoOp.INSTANCE, 14);
        this.activity.isSubmitting.set(false);
    }
}
