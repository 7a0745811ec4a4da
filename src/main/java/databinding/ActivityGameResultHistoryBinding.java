/*
 * Wraps the date text, wallet balance text and results RecyclerView of the result history layout
 * in one object, which bind builds. The inflate overloads inflate the layout without attaching it,
 * add it to parent only on request, and then bind it. Every path to an instance therefore passes
 * the same null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.activity_game_result_history: the wallet balance, the shown date and the
 * results list.
 */
public final class ActivityGameResultHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView gameResultHistoryDate;
    @NonNull
    public final TextView gameResultHistoryWalletBalance;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Private, so bind is the only way to build an instance; the argument order is date, recycler,
     * wallet balance, which differs from the field order.
     */
    private ActivityGameResultHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView gameResultHistoryDate,
                                             @NonNull RecyclerView recycler, @NonNull TextView gameResultHistoryWalletBalance) {
        this.rootView = rootView;
        this.gameResultHistoryDate = gameResultHistoryDate;
        this.recycler = recycler;
        this.gameResultHistoryWalletBalance = gameResultHistoryWalletBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameResultHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps the layout parameters derived from
        // parent while this method does the attaching itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_result_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_game_result_history; throws naming the first id that is missing. */
    @NonNull
    public static ActivityGameResultHistoryBinding bind(@NonNull View rootView) {
        // All three lookups run before any check, so bind does not exit early, and the error still
        // names only one id.
        TextView v0 = ViewBindings.findChildViewById(rootView, R.id.gameResultHistoryDate);
        RecyclerView v1 = ViewBindings.findChildViewById(rootView, R.id.gameResultHistoryRecycler);
        TextView v2 = ViewBindings.findChildViewById(rootView, R.id.gameResultHistoryWalletBalance);
        if (v0 != null && v1 != null && v2 != null) {
            return new ActivityGameResultHistoryBinding((LinearLayout) rootView, v0, v1, v2);
        }
        // The checks follow the lookup order, so if both the date and the wallet balance are
        // absent, the message names gameResultHistoryDate.
        int missingId = v0 == null ? R.id.gameResultHistoryDate : v1 == null ? R.id.gameResultHistoryRecycler : R.id.gameResultHistoryWalletBalance;
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }
}
