/*
 * Binds R.layout.activity_starline_result_history, whose root must be a LinearLayout, to two
 * TextViews and a RecyclerView. inflate builds the tree and calls bind, which looks up all three
 * children and either builds the binding or throws. The list view is reachable as both
 * recyclerView and recycler.
 */
package ke;

import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TitleRecyclerFooterBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the view found under id starlineResultHistoryDate. footerText holds the one under
     * starlineResultHistoryWalletBalance.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    /** The same list as recyclerView, under the name the result handlers read. */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView footerText;

    /**
     * Fills recyclerView and recycler from the same argument and does no null checks; bind checks
     * every view first.
     */
    public TitleRecyclerFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.recycler = recyclerView;
        this.footerText = footerText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_starline_result_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_starline_result_history; throws naming the first id that is missing. */
    @NonNull
    public static TitleRecyclerFooterBinding bind(@NonNull View rootView) {
        TextView v0 = ViewBindings.findChildViewById(rootView, R.id.starlineResultHistoryDate);
        RecyclerView v1 = ViewBindings.findChildViewById(rootView, R.id.starlineResultHistoryRecycler);
        TextView v2 = ViewBindings.findChildViewById(rootView, R.id.starlineResultHistoryWalletBalance);
        // All three lookups have already run. The root must be a LinearLayout for the cast.
        if (v0 != null && v1 != null && v2 != null) {
            return new TitleRecyclerFooterBinding((LinearLayout) rootView, v0, v1, v2);
        }
        // Names the first null in lookup order. Example: v0 found, v1 null, v2 null gives
        // starlineResultHistoryRecycler. starlineResultHistoryWalletBalance is chosen only when
        // the first two were found.
        int missingId = v0 == null ? R.id.starlineResultHistoryDate : v1 == null ? R.id.starlineResultHistoryRecycler : R.id.starlineResultHistoryWalletBalance;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
