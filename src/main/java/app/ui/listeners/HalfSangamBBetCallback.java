/*
 * Handles the server's answer to a Half Sangam B bid for one activity. onApiError maps the
 * response's error code to a message, and onError shows a generic message. onSuccess closes the
 * dialog held in the shared reference, shows a success dialog whose action leaves the screen, and
 * starts a balance fetch that fills the footer. Every handler ends by setting the activity's busy
 * flag to false, which allows the next bid request.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import good.time.game.databinding.ActivityHalfSangamBBinding;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.HalfSangamBActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;

public final class HalfSangamBBetCallback extends IoErrorContextCallback<Void> {
    public final HalfSangamBActivity activity;

    /**
     * Holds the dialog to close after a successful bid. It is read only in onSuccess, so its
     * element may be assigned after this callback is created.
     */
    public final ObjectRef<SafeDialog> dialog;

    public HalfSangamBBetCallback(HalfSangamBActivity halfSangamBActivity, ObjectRef<SafeDialog> objectRef) {
        super(halfSangamBActivity);
        this.activity = halfSangamBActivity;
        this.dialog = objectRef;
    }

    /**
     * Action given to the insufficient-balance message; invoking it has no effect beyond returning
     * Unit.
     */
    public static final class HalfSangamBInsufficientBalanceAction extends Lambda<Object> implements Function0<Object> {
        public static final HalfSangamBInsufficientBalanceAction INSTANCE = new HalfSangamBInsufficientBalanceAction();

        public HalfSangamBInsufficientBalanceAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action given to the betting-closed message.
     */
    public static final class HalfSangamBClosedSessionAction extends Lambda<Object> implements Function0<Object> {
        public static final HalfSangamBClosedSessionAction INSTANCE = new HalfSangamBClosedSessionAction();

        public HalfSangamBClosedSessionAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action given to the message for any other error code.
     */
    public static final class HalfSangamBDefaultErrorAction extends Lambda<Object> implements Function0<Object> {
        public static final HalfSangamBDefaultErrorAction INSTANCE = new HalfSangamBDefaultErrorAction();

        public HalfSangamBDefaultErrorAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action given to the message shown by onError.
     */
    public static final class HalfSangamBFailureAction extends Lambda<Object> implements Function0<Object> {
        public static final HalfSangamBFailureAction INSTANCE = new HalfSangamBFailureAction();

        public HalfSangamBFailureAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /** Leaves the screen through its title view. */
    public static final class HalfSangamBBackAction extends Lambda<Object> implements Function0<Object> {
        public final HalfSangamBActivity activity;

        public HalfSangamBBackAction(HalfSangamBActivity activity) {
            super(0);
            this.activity = activity;
        }

        /**
         * If the activity's binding is still unset, this throws
         * UninitializedPropertyAccessException. Otherwise it passes the title view to
         * onBackPressed.
         */
        @Override
        public final Object invoke() {
            ActivityHalfSangamBBinding activityHalfSangamBBinding = activity.binding;
            if (activityHalfSangamBBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Unreachable, because the call above always throws.
                throw null;
            }
            MarqueeTextView marqueeTextView = activityHalfSangamBBinding.gameHalfSangamBTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameHalfSangamBTitle");
            activity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /** Shows the given text in the screen's footer text. */
    public static final class HalfSangamBBalanceAction extends Lambda implements Function1 {
        public final HalfSangamBActivity activity;

        public HalfSangamBBalanceAction(HalfSangamBActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object obj) {
            // Casts to String and then rejects null, so the caller must pass non-null text.
            String string = (String) obj;
            Intrinsics.checkNotNullParameter(string, "it");
            ActivityHalfSangamBBinding activityHalfSangamBBinding = activity.binding;
            if (activityHalfSangamBBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Fails in the same way as the back action if the layout was never bound.
            activityHalfSangamBBinding.footerText.setText(string);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onApiError(ErrorResponse apiError2) {
        // Because areEqual accepts null, a missing code matches neither string and falls to the
        // generic message.
        String code = apiError2.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, HalfSangamBInsufficientBalanceAction.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            Context context2 = this.activity;
            // Only the betting-closed case also hands over the activity's resultDetails.
            DialogHelper.showMessage(context2, context2.getString(R.string.betting_is_closed), this.activity.resultDetails, HalfSangamBClosedSessionAction.INSTANCE, 8);
        } else {
            // Supplies no text of its own, unlike the branches above.
            DialogHelper.showMessage(this.activity, null, null, HalfSangamBDefaultErrorAction.INSTANCE, 14);
        }
        // Reached after every branch, so the flag is released for any code.
        this.activity.busy.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        // Uses the same call shape as the unknown-code branch, then frees the flag.
        DialogHelper.showMessage(this.activity, null, null, HalfSangamBFailureAction.INSTANCE, 14);
        this.activity.busy.set(false);
    }

    @Override
    public void onSuccess(Response<Void> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The dialog held in the reference closes before the success dialog appears.
        this.dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        HalfSangamBActivity halfSangamBActivity = this.activity;
        dialogHelper.showSuccess(halfSangamBActivity, new HalfSangamBBackAction(halfSangamBActivity));
        HalfSangamBActivity halfSangamBActivity2 = this.activity;
        // The balance comes back through HalfSangamBBalanceAction, which writes it into the
        // footer.
        CurrencyKt.fetchNumericBalance(halfSangamBActivity2, new HalfSangamBBalanceAction(halfSangamBActivity2));
        // Cleared when the fetch is started rather than when it returns, so another bid can begin
        // before the footer changes.
        this.activity.busy.set(false);
    }
}
