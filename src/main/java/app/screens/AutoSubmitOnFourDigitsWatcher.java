/*
 * Calls the host fragment's submitMpin as soon as the watched field holds four or more characters;
 * the other two TextWatcher hooks do nothing.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Watcher to auto-submit on four digits.
 *
 * When 4 digits are entered in current pin, automatically submit the form.
 */
public final class AutoSubmitOnFourDigitsWatcher implements TextWatcher {
    public final ChangeMpinFragment host;

    public AutoSubmitOnFourDigitsWatcher(@NonNull final ChangeMpinFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(
        @Nullable final CharSequence s,
        final int start,
        final int count,
        final int after) {
        // no-op
    }

    @Override
    public void onTextChanged(
        @Nullable final CharSequence s,
        final int start,
        final int before,
        final int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(@Nullable final Editable s) {
        // The check runs after every edit, so once the text is five or more characters long each
        // further change calls submitMpin again; a null Editable or three characters does nothing.
        if (s != null && s.length() >= 4) {
            host.submitMpin();
        }
    }
}
