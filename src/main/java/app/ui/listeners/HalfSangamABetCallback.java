/*
 * Handles the result of a bid request whose response has no body, for HalfSangamAActivity. On
 * success it dismisses the summary dialog held in the shared Ref box and shows a success dialog
 * whose callback calls the activity's onBackPressed with the title view. It then reloads the
 * numeric balance into the subtitle. A server error code or any other failure shows a message
 * dialog instead. Each of the three handlers ends by clearing the activity's isProcessing flag, so
 * a new submission can begin.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import good.time.game.R;
import good.time.game.activities.games.HalfSangamAActivity;
import good.time.game.componants.MarqueeTextView;
import dialogs.DialogHelper;
import kotlin.Unit;
import ke.HalfSangamABinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import errors.ApiError;
import errors.ErrorResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HalfSangamABetCallback extends IoErrorContextCallback<Void> {
    public final HalfSangamAActivity activity;
    /**
     * Box holding the summary dialog, shared with the code that built it. Only element is read,
     * and only in onSuccess, so it must be filled before a successful response arrives.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public HalfSangamABetCallback(HalfSangamAActivity activity, Ref.ObjectRef<SafeDialog> dialog) {
        super(activity);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Stateless callback passed with the insufficient-balance message. It only returns Unit, so
     * that dialog gets a callback with no effect. The single INSTANCE is reused on every call.
     */
    public static final class HalfSangamAInsufficientBalanceNoOp extends Lambda implements Function0 {
        public static final HalfSangamAInsufficientBalanceNoOp INSTANCE = new HalfSangamAInsufficientBalanceNoOp();

        public HalfSangamAInsufficientBalanceNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, passed with the session-closed message.
     */
    public static final class HalfSangamASessionClosedNoOp extends Lambda implements Function0 {
        public static final HalfSangamASessionClosedNoOp INSTANCE = new HalfSangamASessionClosedNoOp();

        public HalfSangamASessionClosedNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, passed with the message for unrecognised error codes.
     */
    public static final class HalfSangamAGenericErrorNoOp extends Lambda implements Function0 {
        public static final HalfSangamAGenericErrorNoOp INSTANCE = new HalfSangamAGenericErrorNoOp();

        public HalfSangamAGenericErrorNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, passed with the message shown by onError.
     */
    public static final class HalfSangamAFailureNoOp extends Lambda implements Function0 {
        public static final HalfSangamAFailureNoOp INSTANCE = new HalfSangamAFailureNoOp();

        public HalfSangamAFailureNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Success-dialog callback. It reads the title view from the activity's binding when invoked
     * rather than when built, and hands that view to the activity's onBackPressed.
     */
    public static final class ShowHalfSangamATitle extends Lambda implements Function0 {
        public final HalfSangamAActivity activity;

        public ShowHalfSangamATitle(HalfSangamAActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            HalfSangamAActivity activity2 = this.activity;
            HalfSangamABinding binding = activity2.binding;
            // throwUninitializedPropertyAccessException never returns, so past this block binding
            // holds the activity's assigned value. An unassigned binding fails here rather than at
            // the field access.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            MarqueeTextView marqueeTextView = binding.gameHalfSangamATitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameHalfSangamATitle");
            activity2.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /**
     * Receives the string produced by fetchNumericBalance and writes it into subtitleText. A
     * non-String argument fails the cast, and a null one fails checkNotNullParameter.
     */
    public static final class SetHalfSangamATitleText extends Lambda implements Function1 {
        public final HalfSangamAActivity activity;

        public SetHalfSangamATitleText(HalfSangamAActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object item) {
            String it = (String) item;
            Intrinsics.checkNotNullParameter(it, "it");
            HalfSangamABinding binding = this.activity.binding;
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
        // Throws NullPointerException if no dialog was stored in the Ref before the response came
        // back.
        this.dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        dialogHelper.showSuccess(this.activity, new ShowHalfSangamATitle(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new SetHalfSangamATitleText(this.activity));
        this.activity.isProcessing.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        String apiErrorCode = error.getCode();
        if (Intrinsics.areEqual(apiErrorCode, "INSUFFICIENT_BALANCE")) {
            HalfSangamAActivity halfSangamAActivity = this.activity;
            DialogHelper.showMessage(halfSangamAActivity, halfSangamAActivity.getString(R.string.insufficient_balance), (ResultDetails) null, (Function0) HalfSangamAInsufficientBalanceNoOp.INSTANCE, 12);
        } else if (Intrinsics.areEqual(apiErrorCode, "SESSION_CLOSED")) {
            HalfSangamAActivity halfSangamAActivity2 = this.activity;
            DialogHelper.showMessage(halfSangamAActivity2, halfSangamAActivity2.getString(R.string.betting_is_closed), this.activity.resultDetails, (Function0) HalfSangamASessionClosedNoOp.INSTANCE, 8);
        } else {
            // No text of its own is supplied for codes other than the two handled above.
            DialogHelper.showMessage(this.activity, (String) null, (ResultDetails) null, (Function0) HalfSangamAGenericErrorNoOp.INSTANCE, 14);
        }
        // Unlike onSuccess, this path leaves the summary dialog open; only the flag is reset so
        // the user can try again.
        this.activity.isProcessing.set(false);
    }

    @Override
    public final void onError(ApiError error) {
        HalfSangamAActivity halfSangamAActivity = this.activity;
        DialogHelper.showMessage(halfSangamAActivity, (String) null, (ResultDetails) null, (Function0) HalfSangamAFailureNoOp.INSTANCE, 14);
        this.activity.isProcessing.set(false);
    }
}
