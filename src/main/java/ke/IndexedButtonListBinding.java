package ke;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class IndexedButtonListBinding {
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * A plain int with no range check. Whatever the caller passes is kept as is, including
     * negatives.
     */
    public final int index;

    public IndexedButtonListBinding(@NonNull LinearLayout header,
                                @NonNull AppCompatButton button,
                                @NonNull LinearLayout footer,
                                @NonNull RecyclerView recyclerRecycler,
                                int index
                                     ) {
        // The recyclerRecycler argument ends up in recyclerView. Header and footer are both
        // LinearLayout, so their argument order matters.
        this.index = index;
        this.header = header;
        this.button = button;
        this.footer = footer;
        this.recyclerView = recyclerRecycler;
    }

}
