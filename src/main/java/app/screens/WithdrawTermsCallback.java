/*
 * Handles the withdraw-screen request for WithdrawFundFragment. A successful body opens a
 * non-cancelable terms dialog that shows its title. It also copies the timing title, timings and
 * contact numbers into the fragment's form, where DialNumberAction later reads the number. A
 * failure shows an error dialog with a null message. Both paths do nothing when the base class
 * holds no context, and the terms dialog's accept action is a no-op.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import bralatix.UnknownHostContextCallback;
import errors.ApiError;
import app.dialogs.ErrorDialogs;
import app.notice.WithdrawScreen;
import app.ui.SafeDialog;
import app.ui.listeners.HalfSangamDialogClickListener;
import ke.FormFields;
import good.time.game.R;
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for loading withdraw screen terms.
 *
 * Shows terms dialog and timings on success, displays error dialog on failure.
 */
public final class WithdrawTermsCallback
    extends UnknownHostContextCallback<WithdrawScreen> {

    /**
     * Controller instance.
     */
    public final WithdrawFundFragment controller;

    /**
     * Creates a new WithdrawTermsCallback instance.
     *
     * @param controller the controller instance
     * @param context    the application context
     */
    public WithdrawTermsCallback(
        @NonNull final WithdrawFundFragment controller,
        @NonNull final Context context) {
        super(context);
        this.controller = controller;
    }

    /**
     * Loads screen data on success.
     *
     * @param response the API response
     */
    @Override
    public void onSuccess(
        @NonNull final Response<WithdrawScreen> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A null body throws NullPointerException here, before any dialog is built.
        Intrinsics.checkNotNull(response.body());
        final WithdrawScreen screen = response.body();
        final Context context = this.context;
        // Without a context, neither the dialog nor the form fields are updated.
        if (context != null) {
            final WithdrawFundFragment controller = this.controller;
            final String title = screen.getTitle();
            final Function0<Unit> onAccepted = TermsAcceptAction.INSTANCE;
            // These checks guard the two values passed into the dialog; a null title fails here.
            Intrinsics.checkNotNullParameter(title, "terms");
            Intrinsics.checkNotNullParameter(onAccepted, "onAccepted");
            final SafeDialog terms = new SafeDialog(context);
            terms.setContentView(R.layout.dialog_withdraw_terms);
            // The back key and taps outside cannot close the dialog, so it stays open until code,
            // such as the accept button's listener, dismisses it.
            terms.setCancelable(false);
            final Window win = terms.getWindow();
            Intrinsics.checkNotNull(win);
            // Colour value 0 is fully transparent, so only the layout's own background shows.
            win.setBackgroundDrawable(new ColorDrawable(0));
            final Window win1 = terms.getWindow();
            Intrinsics.checkNotNull(win1);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog takes the full width and
            // only the height its content needs.
            win1.setLayout(-1, -2);
            final Window win2 = terms.getWindow();
            Intrinsics.checkNotNull(win2);
            ((TextView) win2.findViewById(R.id.termsDialogTerm)).setText(title);
            ((AppCompatButton) terms.findViewById(R.id.accept))
                .setOnClickListener(new HalfSangamDialogClickListener(terms, onAccepted, 4));
            // The form fields below are filled right after show, while the dialog is still open.
            terms.show();
            final FormFields binding =
                controller.binding;
            final TextView timingTitleText =
                binding != null ? binding.timeTitle : null;
            if (timingTitleText != null) {
                timingTitleText.setText(screen.getTimingTitle());
            }
            final FormFields binding2 = controller.binding;
            final TextView timingsText =
                binding2 != null ? binding2.time : null;
            if (timingsText != null) {
                timingsText.setText(screen.getTimings());
            }
            final FormFields binding3 =
                controller.binding;
            final TextView numbersText =
                binding3 != null ? binding3.number : null;
            if (numbersText != null) {
                // DialNumberAction later puts this number into the tel: URI.
                numbersText.setText(screen.getNumbers());
            }
        }
    }

    /**
     * Error dismiss action for the callback.
     */
    private static final class TermsErrorAction extends Lambda<Unit>
        implements Function0<Unit> {
        private static final TermsErrorAction INSTANCE = new TermsErrorAction();

        TermsErrorAction() {
            super(0);
        }

        @Override
        @NonNull
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op action run when the terms are accepted.
     */
    private static final class TermsAcceptAction extends Lambda<Unit>
        implements Function0<Unit> {
        private static final TermsAcceptAction INSTANCE = new TermsAcceptAction();

        TermsAcceptAction() {
            super(0);
        }

        @Override
        @NonNull
        public Unit invoke() {
            // Accepting the terms triggers no further work through this action.
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows error dialog on failure.
     *
     * @param error the API error
     */
    @Override
    public void onError(@NonNull final ApiError error) {
        final Context context = this.context;
        if (context != null) {
            // The message argument is null, so the dialog's text depends on how ErrorDialogs
            // treats a missing message.
            ErrorDialogs.INSTANCE.showErrorDialog(
                context,
                null,
                TermsErrorAction.INSTANCE
            );
        }
    }

}
