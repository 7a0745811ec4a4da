/*
 * Turns the bank-details response into the BankDetailsFragment's view state. A successful body
 * fills the detail views, and its status picks the status label, icon, edit-button visibility and
 * editMode; the edit form is then hidden. An API error with code NEED_BANK_DETAIL shows the "not
 * registered" dialog and hands it ShowAddBankAction. Any generic error switches the screen to the
 * add form at once and shows the same message with a no-op action. Every view access re-reads
 * screen.binding and skips the step when the binding or view is null.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bralatix.IoErrorContextCallback;
import errors.ApiError;
import errors.ErrorResponse;
import app.dialogs.ErrorDialogs;
import app.wallet.BankDetails;
import ke.FragmentBankDetailsBinding;
import good.time.game.R;
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ud.BankDetailStatus;

/**
 * Callback for fetching and displaying bank details.
 *
 * <p>This callback processes {@link BankDetails} responses and updates
 * the {@link BankDetailsFragment} accordingly. It handles:</p>
 * <ul>
 *     <li>Successful retrieval of bank details</li>
 *     <li>Business/API errors (e.g., missing bank details)</li>
 *     <li>IO/network errors</li>
 * </ul>
 */
public final class BankDetailsCallback extends IoErrorContextCallback<BankDetails> {

    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    /**
     * Creates a new BankDetailsCallback instance.
     *
     * @param context  the application context
     * @param screen   the screen controller
     */
    public BankDetailsCallback(
        @NonNull final BankDetailsFragment screen,
        @NonNull final Context context) {
        // The context kept by the base class is read by onApiError and onError, and both return
        // early when it is null.
        super(context);
        this.screen = screen;
    }

    /**
     * Handles business/API specific errors.
     *
     * @param error the API error
     */
    @Override
    public final void onApiError(final ErrorResponse error) {
        final Context context = this.context;
        // Without a context no dialog can be built, so the error is dropped with no visible
        // change.
        if (context == null) {
            return;
        }
        final BankDetailsFragment screen = this.screen;

        // Only this error code is handled; any other code leaves the screen unchanged and shows
        // nothing. Intrinsics.areEqual is null-safe, so a null code also falls through.
        if (Intrinsics.areEqual(error.getCode(), "NEED_BANK_DETAIL")) {
            // The action given to the dialog hides the detail card, shows the edit form and
            // focuses the account-number field.
            ErrorDialogs.INSTANCE.showErrorDialog(context,
                context.getString(R.string.bank_details_not_registered),
            new ShowAddBankAction(screen));
        }
    }

    /**
     * Handles a successful response from the bank details API.
     *
     * @param response the API response containing bank details
     */
    @Override
    public final void onSuccess(@NonNull final Response<BankDetails> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A null body throws NullPointerException here, before any view changes.
        Intrinsics.checkNotNull(response.body());
        final BankDetails details = response.body();
        final FragmentBankDetailsBinding b =
            screen.binding;
        // The detail card is made visible before it is filled. When the binding is null, every
        // view update below is skipped, but editMode is still assigned.
        final View c = b != null ? b.bankDetailsV : null;
        if (c != null) {
            c.setVisibility(View.VISIBLE);
        }
        final FragmentBankDetailsBinding b2 = screen.binding;
                final TextView e = b2 != null ? b2.bankBankNameV : null;
        if (e != null) {
            e.setText(details.getBankname());
        }
        final FragmentBankDetailsBinding b3 = screen.binding;
        final TextView o = b3 != null ? b3.bankHolderNameV : null;
        if (o != null) {
            o.setText(details.getAccountHolder());
        }
        final FragmentBankDetailsBinding b4 = screen.binding;
        final TextView c2 = b4 != null ? b4.bankAccountNoV : null;
        if (c2 != null) {
            c2.setText(details.getAccountNo());
        }
        final FragmentBankDetailsBinding b5 = screen.binding;
        final TextView q = b5 != null ? b5.bankIfscV : null;
        if (q != null) {
            q.setText(details.getIfsc());
        }
        // There are three outcomes. PENDING shows the in-progress label and hides the edit button.
        // SUCCESS shows the success icon, the verified label and the edit button. Any other status
        // shows the failed icon and label with the edit button visible. editMode ends true only
        // for SUCCESS.
        if (details.getStatus() == BankDetailStatus.PENDING) {
            // The PENDING branch never sets the status icon, so the icon keeps whatever image it
            // already had.
            final FragmentBankDetailsBinding b6 = screen.binding;
            final TextView j = b6 != null ? b6.bankDetailsStatus : null;
            if (j != null) {
                j.setText(screen.getString(R.string.verification_in_progress));
            }
            screen.editMode = false;
            final FragmentBankDetailsBinding b7 = screen.binding;
            final View c3 = b7 != null ? b7.bankEdit : null;
            if (c3 != null) {
                c3.setVisibility(View.GONE);
            }
        } else if (details.getStatus() == BankDetailStatus.SUCCESS) {
            final FragmentBankDetailsBinding b8 = screen.binding;
            final ImageView k = b8 != null ? b8.bankDetailsStatusIcon : null;
            if (k != null) {
                k.setImageResource(R.drawable.ic_success);
            }
            final FragmentBankDetailsBinding b9 = screen.binding;
            final TextView j2 = b9 != null ? b9.bankDetailsStatus : null;
            if (j2 != null) {
                j2.setText(screen.getString(R.string.verified_bank_details));
            }
            final FragmentBankDetailsBinding b10 = screen.binding;
            final View c4 = b10 != null ? b10.bankEdit : null;
            if (c4 != null) {
                c4.setVisibility(View.VISIBLE);
            }
            screen.editMode = true;
        } else {
            final FragmentBankDetailsBinding b11 = screen.binding;
            final ImageView k2 = b11 != null ? b11.bankDetailsStatusIcon : null;
            if (k2 != null) {
                k2.setImageResource(R.drawable.ic_bid_failed);
            }
            final FragmentBankDetailsBinding b12 = screen.binding;
            final TextView j3 = b12 != null ? b12.bankDetailsStatus : null;
            if (j3 != null) {
                j3.setText(screen.getString(R.string.verification_failed));
            }
            final FragmentBankDetailsBinding b13 = screen.binding;
            final View c5 = b13 != null ? b13.bankEdit : null;
            if (c5 != null) {
                c5.setVisibility(View.VISIBLE);
            }
            screen.editMode = false;
        }
        // Runs for every status, so a successful load closes the add/edit form even if
        // ShowAddBankAction or onError opened it earlier.
        final FragmentBankDetailsBinding b14 = screen.binding;
        final View c6 = b14 != null ? b14.bankDetailsEdit : null;
        if (c6 != null) {
            c6.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the bank details, shows the add form and focuses its first input.
     */
    private static final class ShowAddBankAction extends Lambda<Unit>
        implements Function0<Unit> {
        /**
         * Screen controller instance.
         */
        private final BankDetailsFragment screen;

        /**
         * Creates a new ShowAddBankAction instance.
         *
         * @param controller the screen controller
         */
        ShowAddBankAction(final BankDetailsFragment controller) {
            super(0);
            this.screen = controller;
        }

        /**
         * Invokes the action.
         *
         * @return {@link Unit#INSTANCE}
         */
        @Override
        public Unit invoke() {
            final BankDetailsFragment screen = this.screen;
            final FragmentBankDetailsBinding b = screen.binding;
            // Hides the details card and then reveals the form, the reverse of onSuccess, so only
            // one of the two is shown.
            final View c = b != null ? b.bankDetailsV : null;
            if (c != null) {
                c.setVisibility(View.GONE);
            }
            final FragmentBankDetailsBinding b2 = screen.binding;
            final View c2 = b2 != null ? b2.bankDetailsEdit : null;
            if (c2 != null) {
                c2.setVisibility(View.VISIBLE);
            }
            final FragmentBankDetailsBinding b3 = screen.binding;
            final View n = b3 != null ? b3.bankAccountNo : null;
            if (n != null) {
                // Focus moves to the account-number input so typing can start at once; the step is
                // skipped when the binding is gone.
                n.requestFocus();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Dummy action for dismissing the error dialog.
     */
    private static final class BankDetailsDismissAction extends Lambda<Unit>
        implements Function0<Unit> {
        /**
         * Singleton instance.
         */
        static final BankDetailsDismissAction INSTANCE = new BankDetailsDismissAction();

        BankDetailsDismissAction() {
            super(0);
        }

        /**
         * Invokes the action.
         *
         * @return {@link Unit#INSTANCE}
         */
        @Override
        public Unit invoke() {
            // Returns Unit only; closing the generic error dialog triggers nothing further.
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles generic errors.
     *
     * @param error the API error
     */
    @Override
    public final void onError(final ApiError error) {
        final Context context = this.context;
        // With no context the method returns before touching any view, so both the card and the
        // form stay as they were.
        if (context == null) {
            return;
        }
        final BankDetailsFragment screen = this.screen;
        final FragmentBankDetailsBinding b = screen.binding;
        // Unlike onApiError, every failure that reaches here switches to the add form straight
        // away, before the dialog appears.
        final View c = b != null ? b.bankDetailsV : null;
        if (c != null) {
            c.setVisibility(View.GONE);
        }
        final FragmentBankDetailsBinding b2 = screen.binding;
        final View c2 = b2 != null ? b2.bankDetailsEdit : null;
        if (c2 != null) {
            c2.setVisibility(View.VISIBLE);
        }

        // Uses the same "not registered" message as the NEED_BANK_DETAIL case, but with a no-op
        // action, because the form is already visible.
        ErrorDialogs.INSTANCE.showErrorDialog(context,
            context.getString(R.string.bank_details_not_registered),
            BankDetailsDismissAction.INSTANCE);
    }
}
