/*
 * Binds the funds menu screen. inflate builds fragment_funds and passes it to bind, which looks up
 * six LinearLayout entries by id in a loop. It stops with a NullPointerException naming the first
 * missing id, and otherwise passes the six views to the constructor. There is no inflate overload
 * without a parent, so callers pass a parent or null explicitly.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/** Views of fragment_funds: the six menu entries of the funds screen. */
public final class FragmentFundsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout fundsAddFund;
    @NonNull
    public final LinearLayout fundsAddFundHistory;
    @NonNull
    public final LinearLayout fundsWithdraw;
    @NonNull
    public final LinearLayout fundsFundRequest;
    @NonNull
    public final LinearLayout fundsBank;
    @NonNull
    public final LinearLayout fundsBankHistory;

    public FragmentFundsBinding(@NonNull FrameLayout root, @NonNull LinearLayout fundsAddFund,
                                @NonNull LinearLayout fundsAddFundHistory, @NonNull LinearLayout fundsWithdraw,
                                @NonNull LinearLayout fundsFundRequest, @NonNull LinearLayout fundsBank,
                                @NonNull LinearLayout fundsBankHistory) {
        this.root = root;
        this.fundsAddFund = fundsAddFund;
        this.fundsAddFundHistory = fundsAddFundHistory;
        this.fundsWithdraw = fundsWithdraw;
        this.fundsFundRequest = fundsFundRequest;
        this.fundsBank = fundsBank;
        this.fundsBankHistory = fundsBankHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot stays false so the layout's own root is returned; addView attaches it only
        // when asked.
        View root = inflater.inflate(R.layout.fragment_funds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFundsBinding bind(@NonNull View rootView) {
        // The position in this array is the position of the constructor argument: index 0 goes to
        // fundsAddFund and index 5 to fundsBankHistory. Ids must therefore be added or reordered
        // in step with the constructor call below.
        int[] ids = {R.id.fundsAddFund, R.id.fundsAddFundHistory, R.id.fundsWithdraw, R.id.fundsFundRequest,
                R.id.fundsBank, R.id.fundsBankHistory};
        LinearLayout[] views = new LinearLayout[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Throws on the first missing id, so later ids are not looked up and only that one is
            // named.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a FrameLayout for this cast to succeed.
        return new FragmentFundsBinding((FrameLayout) rootView, views[0], views[1], views[2], views[3],
                views[4], views[5]);
    }
}
