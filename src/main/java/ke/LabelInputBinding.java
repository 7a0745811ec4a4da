package ke;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LabelInputBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText input;

    /**
     * Pairs one label with one input field. Both references are final and set only here.
     */
    public LabelInputBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
                             @NonNull EditText input) {
        this.labelText = labelText;
        this.input = input;
    }

}
