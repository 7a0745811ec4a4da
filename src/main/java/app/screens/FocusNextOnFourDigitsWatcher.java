package app.screens;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ke.FrameTwoInputBinding;

/**
 * Watcher to focus first auth input on four digits.
 *
 * When 4 digits are entered in current pin, shift focus to auth pin input.
 */
public final class FocusNextOnFourDigitsWatcher implements TextWatcher {
    public final ChangeMpinFragment host;

    public FocusNextOnFourDigitsWatcher(@NonNull final ChangeMpinFragment host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(
        @Nullable final CharSequence s,
        final int start,
        final int count,
        final int after) {
        // not needed
    }

    @Override
    public void onTextChanged(
        @Nullable final CharSequence s,
        final int start,
        final int before,
        final int count) {
        // not needed
    }

    @Override
    public void afterTextChanged(@Nullable final Editable s) {
        // Uses >= 4 rather than == 4, so a pasted longer value also moves focus. Null or shorter
        // text does nothing. Length counts characters, not only digits.
        if (s != null && s.length() >= 4) {
            // Focus moves only while the binding and its first input both exist.
            final FrameTwoInputBinding twoInputBinding = host.binding;
            if (twoInputBinding != null) {
                final View first =
                    twoInputBinding.firstInput;
                if (first != null) first.requestFocus();
            }
        }
    }
}
