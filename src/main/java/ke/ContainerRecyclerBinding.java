/*
 * Pairs a LinearLayout and a RecyclerView, both already found by the caller, in final fields set
 * once by the constructor.
 */
package ke;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ContainerRecyclerBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    public ContainerRecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                    @NonNull RecyclerView recyclerView) {
        this.container = container;
        this.recyclerView = recyclerView;
    }


}
