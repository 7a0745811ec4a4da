package ke;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class FormScrollBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText input;
    @NonNull
    public final ScrollView scrollView;

    /**
     * The four arguments have four unrelated view types, so the compiler catches a swapped call.
     * Each reference is stored once and never reassigned.
     */
    public FormScrollBinding(
            @NonNull LinearLayout container,
            @NonNull Button button,
            @NonNull   EditText input,
            @NonNull ScrollView scrollView
    ) {
        this.container = container;
        this.button = button;
        this.input = input;
        this.scrollView = scrollView;
    }

}
