package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import validation.Validators;

/**
 * Input watcher for IFSC field.
 *
 * Fetches the bank for a valid IFSC, clears the fields otherwise.
 */
public final class InputValidationWatcher implements TextWatcher {
    /**
     * Screen controller instance.
     */
    public final BankDetailsFragment screen;

    /**
     * Creates a new InputValidationWatcher instance.
     *
     * @param screen the screen controller
     */
    public InputValidationWatcher(
        @NonNull final BankDetailsFragment screen) {
        this.screen = screen;
    }

    /**
     * No-op.
     *
     * @param s the text
     * @param start the start index
     * @param count the count
     * @param after the after index
     */
    @Override
    public void beforeTextChanged(
        final CharSequence s,
        final int start,
        final int count,
        final int after) {
        // no-op
    }

    /**
     * No-op.
     *
     * @param s the text
     * @param start the start index
     * @param before the before index
     * @param count the count
     */
    @Override
    public void onTextChanged(
        final CharSequence s,
        final int start,
        final int before,
        final int count) {
        // no-op
    }

    /**
     * Validates the IFSC code and fetches the bank if valid.
     *
     * @param s the text
     */
    @Override
    public void afterTextChanged(final Editable s) {
        final Validators validators = Validators.INSTANCE;
        // Runs on every edit. Text that fails the IFSC pattern clears the fields. Every edit that
        // still matches starts another fetch.
        if (validators.ifscRegex.matches(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(s)).toString())) {
            // The action passed does nothing, so no further step follows a fetch started from
            // typing.
            BankDetailsFragment.fetchBankFromIfsc(screen, ValidInputAction.INSTANCE);
        } else {
            // Deleting a single character from a valid code already wipes the fetched bank fields.
            BankDetailsFragment.clearFields(screen);
        }
    }

    /**
     * Dummy action for valid input.
     */
    private static final class ValidInputAction extends Lambda<Unit>
        implements Function0<Unit> {
        /**
         * Singleton instance.
         */
        static final ValidInputAction INSTANCE = new ValidInputAction();

        ValidInputAction() {
            super(0);
        }

        /**
         * Invokes the action.
         *
         * @return {@link Unit#INSTANCE}
         */
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
