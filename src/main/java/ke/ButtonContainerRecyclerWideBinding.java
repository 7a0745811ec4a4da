package ke;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class ButtonContainerRecyclerWideBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Has the same fields as ButtonContainerRecyclerBinding. rootView and container are both
     * LinearLayout, so passing them swapped still compiles and binds the wrong container.
     */
    public ButtonContainerRecyclerWideBinding(@NonNull LinearLayout rootView,
                                              @NonNull AppCompatButton button,
                                              @NonNull LinearLayout container,
                                              @NonNull RecyclerView recyclerView) {
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
    }

}
