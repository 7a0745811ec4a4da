/*
 * Binds R.layout.activity_bid_history, whose root must be a LinearLayout, to a button, a
 * LinearLayout, a RecyclerView and an int index. bind looks up the three children, passes the root
 * as header and always supplies 0 as the index. getRoot returns header, so the root and that field
 * are one object. inflate builds the tree and calls bind.
 */
package ke;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;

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
     * Set only by the constructor. bind always passes 0, so any other value comes from a direct
     * constructor call.
     */
    public final int index;

    /**
     * The fourth parameter, recyclerRecycler, is stored in the recyclerView field. index is
     * assigned first, but the order does not matter since nothing reads fields during
     * construction.
     */
    public IndexedButtonListBinding(@NonNull LinearLayout header,
                                @NonNull AppCompatButton button,
                                @NonNull LinearLayout footer,
                                @NonNull RecyclerView recyclerRecycler,
                                int index
                                     ) {
        this.index = index;
        this.header = header;
        this.button = button;
        this.footer = footer;
        this.recyclerView = recyclerRecycler;
    }

    /**
     * Returns header, which bind fills with the cast root view.
     */
    @NonNull
    public LinearLayout getRoot() {
        return header;
    }

    @NonNull
    public static IndexedButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexedButtonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_bid_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_bid_history; throws naming the first id that is missing. */
    @NonNull
    public static IndexedButtonListBinding bind(@NonNull View rootView) {
        AppCompatButton v0 = ViewBindings.findChildViewById(rootView, R.id.bidHistoryCurrent);
        LinearLayout v1 = ViewBindings.findChildViewById(rootView, R.id.bidHistoryNoData);
        RecyclerView v2 = ViewBindings.findChildViewById(rootView, R.id.bidHistoryRecycler);
        // All three lookups are done before the check, and the root must be a LinearLayout for the
        // cast.
        if (v0 != null && v1 != null && v2 != null) {
            return new IndexedButtonListBinding((LinearLayout) rootView, v0, v1, v2, 0);
        }
        // Reports the first null in lookup order. Example: v0 and v1 found, v2 null gives
        // bidHistoryRecycler; v1 null with v2 null gives bidHistoryNoData.
        int missingId = v0 == null ? R.id.bidHistoryCurrent : v1 == null ? R.id.bidHistoryNoData : R.id.bidHistoryRecycler;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
