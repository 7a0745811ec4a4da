/*
 * Holds a FrameLayout, two EditTexts and an AppCompatButton that the caller has already found, in
 * final fields set once by the constructor.
 */
package ke;

import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class FrameTwoInputBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final AppCompatButton button;

    /**
     * Stores the four views exactly as passed; there is no lookup and no null check.
     */
    public FrameTwoInputBinding(@NonNull FrameLayout frame, @NonNull EditText firstInput,
                                @NonNull EditText secondInput, @NonNull AppCompatButton button) {
        this.frame = frame;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.button = button;
    }


}
