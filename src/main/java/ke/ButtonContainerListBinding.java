/*
 * Binds R.layout.activity_bank_history, whose root must be a LinearLayout, to a button, a
 * LinearLayout and a RecyclerView. inflate builds the tree, attaches it only when asked and calls
 * bind. bind looks up all three views and then either builds the binding or throws.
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

public final class ButtonContainerListBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three views and the root as given. There are no null checks here; bind does them
     * before calling.
     */
    public ButtonContainerListBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatButton button,
                                      @NonNull LinearLayout container,
                                      @NonNull RecyclerView recyclerView) {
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
    public static ButtonContainerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and the caller adds getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonContainerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bank_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_bank_history; throws naming the first id that is missing. */
    @NonNull
    public static ButtonContainerListBinding bind(@NonNull View rootView) {
        AppCompatButton v0 = ViewBindings.findChildViewById(rootView, R.id.bankHistoryCurrent);
        LinearLayout v1 = ViewBindings.findChildViewById(rootView, R.id.bankHistoryNoData);
        RecyclerView v2 = ViewBindings.findChildViewById(rootView, R.id.bankHistoryRecycler);
        // All three lookups have already run, so none is skipped. The cast to LinearLayout throws
        // ClassCastException for any other root type.
        if (v0 != null && v1 != null && v2 != null) {
            return new ButtonContainerListBinding((LinearLayout) rootView, v0, v1, v2);
        }
        // Names the first null in lookup order. Example: with v0 found and both v1 and v2 null,
        // the result is bankHistoryNoData. The last branch is reached only when v0 and v1 were
        // both found, so v2 must be the null one.
        int missingId = v0 == null ? R.id.bankHistoryCurrent : v1 == null ? R.id.bankHistoryNoData : R.id.bankHistoryRecycler;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
