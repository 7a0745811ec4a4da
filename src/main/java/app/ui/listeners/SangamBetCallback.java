/*
 * Handles the result of a Sangam bid request whose response has no body. On success it dismisses
 * the summary dialog held in the shared Ref box and shows a success dialog whose callback passes
 * the title view to the activity's onBackPressed. It then reloads the numeric balance into the
 * subtitle. A server error code or any other failure shows a message or bet-closed dialog instead.
 * Each of the three handlers ends by clearing the activity's submitting flag, so a new submission
 * can begin.
 */
package app.ui.listeners;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.result.ResultDetails;
import app.ui.SafeDialog;
import good.time.game.R;
import good.time.game.activities.games.SangamActivity;
import good.time.game.componants.MarqueeTextView;
import dialogs.DialogHelper;
import kotlin.Unit;
import ke.SangamBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import errors.ApiError;
import errors.ErrorResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import ud.BidType;

public final class SangamBetCallback extends IoErrorContextCallback<Void> {
    public final SangamActivity activity;
    /**
     * Box holding the summary dialog. Its element is read only in onSuccess and must be set before
     * a successful response arrives.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    public SangamBetCallback(SangamActivity sangamActivity, Ref.ObjectRef<SafeDialog> dialog) {
        super(sangamActivity);
        this.activity = sangamActivity;
        this.dialog = dialog;
    }

    /**
     * Stateless callback passed with the insufficient-balance message. It only returns Unit, and
     * its single INSTANCE is shared across calls.
     */
    public static final class SangamInsufficientBalanceNoOp extends Lambda implements Function0 {
        public static final SangamInsufficientBalanceNoOp INSTANCE = new SangamInsufficientBalanceNoOp();

        public SangamInsufficientBalanceNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, passed to the bet-closed dialog.
     */
    public static final class SangamSessionClosedNoOp extends Lambda implements Function0 {
        public static final SangamSessionClosedNoOp INSTANCE = new SangamSessionClosedNoOp();

        public SangamSessionClosedNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Callback with no effect, passed with the message for unrecognised codes.
     */
    public static final class SangamGenericErrorNoOp extends Lambda implements Function0 {
        public static final SangamGenericErrorNoOp INSTANCE = new SangamGenericErrorNoOp();

        public SangamGenericErrorNoOp() {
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
    public static final class SangamFailureNoOp extends Lambda implements Function0 {
        public static final SangamFailureNoOp INSTANCE = new SangamFailureNoOp();

        public SangamFailureNoOp() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Success-dialog callback. It looks up the title view from the activity's binding at invoke
     * time and hands it to onBackPressed.
     */
    public static final class ShowSangamTitle extends Lambda implements Function0 {
        public final SangamActivity activity;

        public ShowSangamTitle(SangamActivity sangamActivity) {
            super(0);
            this.activity = sangamActivity;
        }

        @Override
        public final Object invoke() {
            SangamActivity sangamActivity = this.activity;
            SangamBinding sangamBinding = sangamActivity.binding;
            // throwUninitializedPropertyAccessException never returns, so an unassigned binding
            // fails here and the code below always sees the assigned binding.
            if (sangamBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                sangamBinding = null;
            }
            MarqueeTextView marqueeTextView = sangamBinding.gameSangamTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameSangamTitle");
            sangamActivity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the string delivered by fetchNumericBalance into subtitleText. It rejects a null
     * argument through checkNotNullParameter, and a non-String one fails the cast.
     */
    public static final class SetSangamTitleText extends Lambda implements Function1 {
        public final SangamActivity activity;

        public SetSangamTitleText(SangamActivity sangamActivity) {
            super(1);
            this.activity = sangamActivity;
        }

        @Override
        public final Object invoke(Object item) {
            String it = (String) item;
            Intrinsics.checkNotNullParameter(it, "it");
            SangamBinding sangamBinding = this.activity.binding;
            if (sangamBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                sangamBinding = null;
            }
            sangamBinding.subtitleText.setText(it);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onSuccess(retrofit2.Response<Void> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Throws NullPointerException at dismiss if the Ref was never filled.
        SafeDialog safeDialog = this.dialog.element;
        safeDialog.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        dialogHelper.showSuccess(this.activity, new ShowSangamTitle(this.activity));
        CurrencyKt.fetchNumericBalance(this.activity, new SetSangamTitleText(this.activity));
        this.activity.submitting.set(false);
    }

    @Override
    public final void onApiError(ErrorResponse error) {
        String code = error.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            SangamActivity sangamActivity = this.activity;
            DialogHelper.showMessage(sangamActivity, sangamActivity.getString(R.string.insufficient_balance), (ResultDetails) null, (Function0) SangamInsufficientBalanceNoOp.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            // This screen always reports the closed session as BidType.CLOSE and includes the
            // activity's resultDetails.
            dialogHelper.showBetClosed(this.activity, this.activity.getString(R.string.betting_is_closed), this.activity.resultDetails, BidType.CLOSE, (Function0) SangamSessionClosedNoOp.INSTANCE);
        } else {
            DialogHelper.showMessage(this.activity, (String) null, (ResultDetails) null, (Function0) SangamGenericErrorNoOp.INSTANCE, 14);
        }
        // The summary dialog stays open on this path; only the flag is reset so the user can
        // submit again.
        this.activity.submitting.set(false);
    }

    @Override
    public final void onError(ApiError error) {
        SangamActivity sangamActivity = this.activity;
        DialogHelper.showMessage(sangamActivity, (String) null, (ResultDetails) null, (Function0) SangamFailureNoOp.INSTANCE, 14);
        this.activity.submitting.set(false);
    }
}
