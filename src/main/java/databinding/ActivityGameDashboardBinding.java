/*
 * Gives the game dashboard screen direct references to its title, wallet balance text and game
 * RecyclerView, so callers avoid repeated view lookups. Callers either inflate the layout, which
 * ends in bind, or pass an inflated root straight to bind. bind checks the three views in a fixed
 * order and throws on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;
import good.time.game.componants.MarqueeTextView;

/** View binding of layout activity_game_dashboard. */
public final class ActivityGameDashboardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MarqueeTextView title;

    @NonNull
    public final TextView walletBalance;

    @NonNull
    public final RecyclerView recycler;
    /**
     * Second name for the same RecyclerView as recycler, because the constructor assigns both from
     * one argument; an adapter set through either field lands on one view.
     */
    public final RecyclerView gameList;

    public ActivityGameDashboardBinding(
            @NonNull LinearLayout rootView,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletBalance,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.title = title;
        this.walletBalance = walletBalance;
        this.recycler = recycler;
        this.gameList = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the root can take layout parameters from parent
        // without being added to it; adding it is left to the step below.
        View root = inflater.inflate(R.layout.activity_game_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDashboardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first view
        // not found; if the title exists but the wallet balance does not, the message names
        // gameDashboardWalletBalance.
        missingId: {
            id = R.id.gameDashboardTitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameDashboardWalletBalance;
            TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
            if (walletBalance == null) {
                break missingId;
            }

            id = R.id.gameRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The cast expects the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityGameDashboardBinding((LinearLayout) rootView, title, walletBalance, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
