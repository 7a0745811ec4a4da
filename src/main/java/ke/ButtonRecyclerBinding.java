/*
 * Binds R.layout.activity_starline_bid_history, whose root must be a LinearLayout, to an
 * AppCompatButton, a LinearLayout and a RecyclerView. inflate builds the layout and hands the root
 * to bind. bind finds the three children and either builds the binding or throws a
 * NullPointerException.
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

public final class ButtonRecyclerBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the root and views without checking them; bind performs the null checks first.
     */
    public ButtonRecyclerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
                                 @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_starline_bid_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_starline_bid_history; throws naming the first id that is missing. */
    @NonNull
    public static ButtonRecyclerBinding bind(@NonNull View rootView) {
        AppCompatButton v0 = ViewBindings.findChildViewById(rootView, R.id.starlineBidHistoryCurrent);
        LinearLayout v1 = ViewBindings.findChildViewById(rootView, R.id.starlineBidHistoryNoData);
        RecyclerView v2 = ViewBindings.findChildViewById(rootView, R.id.starlineBidHistoryRecycler);
        // The three lookups are already done, so all ids have been queried. The root must be a
        // LinearLayout for the cast to succeed.
        if (v0 != null && v1 != null && v2 != null) {
            return new ButtonRecyclerBinding((LinearLayout) rootView, v0, v1, v2);
        }
        // Returns the id of the first null in lookup order. Example: only v2 null gives
        // starlineBidHistoryRecycler; v0 and v1 both null gives starlineBidHistoryCurrent.
        int missingId = v0 == null ? R.id.starlineBidHistoryCurrent : v1 == null ? R.id.starlineBidHistoryNoData : R.id.starlineBidHistoryRecycler;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
