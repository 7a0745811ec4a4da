/*
 * Binds R.layout.activity_transaction_history, whose root must be a LinearLayout, to just a button
 * and a RecyclerView. inflate builds the tree, attaches it only when asked, and calls bind. bind
 * looks up both children and either returns the binding or throws.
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

public final class ButtonRecyclerOnlyBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the root and two views as given, with no null checks of its own.
     */
    public ButtonRecyclerOnlyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ButtonRecyclerOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_transaction_history; throws naming the first id that is missing. */
    @NonNull
    public static ButtonRecyclerOnlyBinding bind(@NonNull View rootView) {
        AppCompatButton v0 = ViewBindings.findChildViewById(rootView, R.id.transactionHistoryCurrent);
        RecyclerView v1 = ViewBindings.findChildViewById(rootView, R.id.transactionHistoryRecycler);
        // Both lookups have run before this check. The cast requires a LinearLayout root.
        if (v0 != null && v1 != null) {
            return new ButtonRecyclerOnlyBinding((LinearLayout) rootView, v0, v1);
        }
        // With only two views, reaching here with v0 non-null means v1 was null. So the else
        // branch names transactionHistoryRecycler, and v0 null names transactionHistoryCurrent
        // whatever v1 is.
        int missingId = v0 == null ? R.id.transactionHistoryCurrent : R.id.transactionHistoryRecycler;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
