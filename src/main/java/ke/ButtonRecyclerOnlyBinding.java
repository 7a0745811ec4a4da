package ke;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonRecyclerOnlyBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the button and the list. Both fields are final and assigned once in this constructor.
     */
    public ButtonRecyclerOnlyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
                                     @NonNull RecyclerView recyclerView) {
        this.button = button;
        this.recyclerView = recyclerView;
    }

}
