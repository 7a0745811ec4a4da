/*
 * Holds a Switch, a RecyclerView, a SwipeRefreshLayout and a TextView that the caller has already
 * found, in final fields set once by the constructor.
 */
package ke;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwitchRefreshBinding {
    @NonNull
    public final Switch toggle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView statusText;

    /**
     * Stores the four child views exactly as passed. It performs no lookup and no null check.
     */
    public SwitchRefreshBinding(@NonNull LinearLayout rootView, @NonNull Switch toggle,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout refreshLayout,
                                @NonNull TextView statusText) {
        this.toggle = toggle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusText = statusText;
    }

}
