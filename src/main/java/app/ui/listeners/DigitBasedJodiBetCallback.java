/*
 * Handles the server's answer to a Digit Based Jodi bid for one activity. onApiError picks a
 * message from the error code in the response body, and onError shows a generic message. onSuccess
 * closes the dialog held in the shared reference, shows a success dialog whose action leaves the
 * screen, and starts a balance fetch whose result goes into the footer. All three handlers end by
 * setting the activity's submitting flag back to false, which lets the next bid request start.
 */
package app.ui.listeners;

import android.content.Context;

import bralatix.IoErrorContextCallback;
import app.prefs.CurrencyKt;
import app.ui.SafeDialog;
import databinding.ActivityDigitBasedJodiBinding;
import dialogs.DialogHelper;
import errors.ApiError;
import errors.ErrorResponse;
import good.time.game.R;
import good.time.game.activities.games.DigitBasedJodiActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import retrofit2.Response;

public final class DigitBasedJodiBetCallback extends IoErrorContextCallback<Void> {
    public final DigitBasedJodiActivity activity;

    /**
     * Holds the dialog to close on success. The element is read only inside onSuccess, so it can
     * be assigned after this callback is built.
     */
    public final ObjectRef<SafeDialog> dialog;

    public DigitBasedJodiBetCallback(DigitBasedJodiActivity digitBasedJodiActivity, ObjectRef<SafeDialog> objectRef) {
        super(digitBasedJodiActivity);
        this.activity = digitBasedJodiActivity;
        this.dialog = objectRef;
    }

    /**
     * Action attached to the insufficient-balance message; invoking it does nothing but return
     * Unit.
     */
    public static final class DigitBasedJodiInsufficientBalanceAction extends Lambda<Object> implements Function0<Object> {
        public static final DigitBasedJodiInsufficientBalanceAction INSTANCE = new DigitBasedJodiInsufficientBalanceAction();

        public DigitBasedJodiInsufficientBalanceAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action attached to the closed-session message.
     */
    public static final class DigitBasedJodiClosedSessionAction extends Lambda<Object> implements Function0<Object> {
        public static final DigitBasedJodiClosedSessionAction INSTANCE = new DigitBasedJodiClosedSessionAction();

        public DigitBasedJodiClosedSessionAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action attached to the message for an unrecognised error code.
     */
    public static final class DigitBasedJodiDefaultErrorAction extends Lambda<Object> implements Function0<Object> {
        public static final DigitBasedJodiDefaultErrorAction INSTANCE = new DigitBasedJodiDefaultErrorAction();

        public DigitBasedJodiDefaultErrorAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Empty action attached to the message shown by onError.
     */
    public static final class DigitBasedJodiFailureAction extends Lambda<Object> implements Function0<Object> {
        public static final DigitBasedJodiFailureAction INSTANCE = new DigitBasedJodiFailureAction();

        public DigitBasedJodiFailureAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    /** Leaves the screen through its title view. */
    public static final class DigitBasedJodiBackAction extends Lambda<Object> implements Function0<Object> {
        public final DigitBasedJodiActivity activity;

        public DigitBasedJodiBackAction(DigitBasedJodiActivity activity) {
            super(0);
            this.activity = activity;
        }

        /**
         * Throws UninitializedPropertyAccessException if the activity's binding was never
         * assigned, so it must not run before the layout is bound. Otherwise it hands the title
         * view to the activity's onBackPressed.
         */
        @Override
        public final Object invoke() {
            ActivityDigitBasedJodiBinding autoCompleteFormBinding = activity.binding;
            if (autoCompleteFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Never reached, because the call above always throws.
                throw null;
            }
            MarqueeTextView marqueeTextView = autoCompleteFormBinding.gameDigitBasedJodiTitle;
            Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameDigitBasedJodiTitle");
            activity.onBackPressed(marqueeTextView);
            return Unit.INSTANCE;
        }
    }

    /** Shows the given text in the screen's footer text. */
    public static final class DigitBasedJodiBalanceAction extends Lambda implements Function1 {
        public final DigitBasedJodiActivity activity;

        public DigitBasedJodiBalanceAction(DigitBasedJodiActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object obj) {
            // The argument is cast to String, so the caller must pass text; a null is rejected by
            // the check on the next line.
            String string = (String) obj;
            Intrinsics.checkNotNullParameter(string, "it");
            ActivityDigitBasedJodiBinding autoCompleteFormBinding = activity.binding;
            if (autoCompleteFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Needs the same bound layout as the back action, and throws the same exception
            // without it.
            autoCompleteFormBinding.footerText.setText(string);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onApiError(ErrorResponse apiError2) {
        // areEqual accepts null, so a body with no code matches neither string and gets the
        // generic message.
        String code = apiError2.getCode();
        if (Intrinsics.areEqual(code, "INSUFFICIENT_BALANCE")) {
            Context context = this.activity;
            DialogHelper.showMessage(context, context.getString(R.string.insufficient_balance), null, DigitBasedJodiInsufficientBalanceAction.INSTANCE, 12);
        } else if (Intrinsics.areEqual(code, "SESSION_CLOSED")) {
            // Only the closed-session case passes the activity's resultDetails along with its
            // text.
            DialogHelper.showMessage(this.activity, this.activity.getString(R.string.betting_is_closed), this.activity.resultDetails, DigitBasedJodiClosedSessionAction.INSTANCE, 8);
        } else {
            // Passes no text of its own, unlike the two cases above.
            DialogHelper.showMessage(this.activity, null, null, DigitBasedJodiDefaultErrorAction.INSTANCE, 14);
        }
        // Runs after every branch, so the flag is released whatever code arrived.
        this.activity.submitting.set(false);
    }

    @Override
    public void onError(ApiError apiError) {
        // Uses the same call shape as the unknown-code case and releases the flag the same way.
        DialogHelper.showMessage(this.activity, null, null, DigitBasedJodiFailureAction.INSTANCE, 14);
        this.activity.submitting.set(false);
    }

    @Override
    public void onSuccess(Response<Void> apiResponse) {
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        // The dialog held in the reference closes before the success dialog is shown.
        this.dialog.element.dismiss();
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        DigitBasedJodiActivity digitBasedJodiActivity = this.activity;
        dialogHelper.showSuccess(digitBasedJodiActivity, new DigitBasedJodiBackAction(digitBasedJodiActivity));
        DigitBasedJodiActivity digitBasedJodiActivity2 = this.activity;
        // The fetched balance reaches the screen through DigitBasedJodiBalanceAction, which writes
        // it into the footer.
        CurrencyKt.fetchNumericBalance(digitBasedJodiActivity2, new DigitBasedJodiBalanceAction(digitBasedJodiActivity2));
        // Cleared as soon as the fetch starts, not when the balance arrives, so a new bid can
        // begin before the footer updates.
        this.activity.submitting.set(false);
    }
}
