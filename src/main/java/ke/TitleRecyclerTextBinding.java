/*
 * Binds R.layout.activity_jackpot_result_history, whose root must be a LinearLayout, to two
 * TextViews and a RecyclerView. inflate builds the tree and hands the root to bind, which finds
 * the three children and either returns the binding or throws. recyclerView and recycler name one
 * list view.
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

public final class TitleRecyclerTextBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Holds the view under id jackpotResultHistoryDate. footerText holds the one under
     * jackpotResultHistoryWalletBalance.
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
     * Stores recyclerView twice, once under each name, and checks nothing; bind performs the null
     * checks.
     */
    public TitleRecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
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
    public static TitleRecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static TitleRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_jackpot_result_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_jackpot_result_history; throws naming the first id that is missing. */
    @NonNull
    public static TitleRecyclerTextBinding bind(@NonNull View rootView) {
        TextView v0 = ViewBindings.findChildViewById(rootView, R.id.jackpotResultHistoryDate);
        RecyclerView v1 = ViewBindings.findChildViewById(rootView, R.id.jackpotResultHistoryRecycler);
        TextView v2 = ViewBindings.findChildViewById(rootView, R.id.jackpotResultHistoryWalletBalance);
        // All three lookups are done at this point. A root that is not a LinearLayout makes the
        // cast throw ClassCastException.
        if (v0 != null && v1 != null && v2 != null) {
            return new TitleRecyclerTextBinding((LinearLayout) rootView, v0, v1, v2);
        }
        // Reports the earliest null among v0, v1, v2. Example: only v0 null gives
        // jackpotResultHistoryDate, and v1 and v2 both null gives jackpotResultHistoryRecycler.
        int missingId = v0 == null ? R.id.jackpotResultHistoryDate : v1 == null ? R.id.jackpotResultHistoryRecycler : R.id.jackpotResultHistoryWalletBalance;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
