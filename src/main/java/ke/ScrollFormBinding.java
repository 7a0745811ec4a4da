package ke;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class ScrollFormBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText input;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes the same four view types as FormScrollBinding, in the same order. Each reference is
     * set once here and stays fixed.
     */
    public ScrollFormBinding(@NonNull LinearLayout container, @NonNull Button button,
                                    @NonNull EditText input, @NonNull ScrollView scrollView) {
        this.container = container;
        this.button = button;
        this.input = input;
        this.scrollView = scrollView;
    }

}
