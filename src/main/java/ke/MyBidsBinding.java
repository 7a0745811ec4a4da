/*
 * Holds the root FrameLayout and six LinearLayout entries of one screen, all handed in ready-made
 * through the constructor and kept in final public fields. No lookup or inflation happens here, so
 * whoever builds the views must pass each one; getRoot only returns the stored frame.
 */
package ke;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_my_bids: the six entries that open the bid and result histories. */
public final class MyBidsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final LinearLayout bidHistory;
    @NonNull
    public final LinearLayout gameResultHistory;
    @NonNull
    public final LinearLayout jackpotBidHistory;
    @NonNull
    public final LinearLayout jackpotResultHistory;
    @NonNull
    public final LinearLayout starlineBidHistory;
    @NonNull
    public final LinearLayout starlineResultHistory;

    public MyBidsBinding(@NonNull FrameLayout root, @NonNull LinearLayout bidHistory,
                         @NonNull LinearLayout gameResultHistory, @NonNull LinearLayout jackpotBidHistory,
                         @NonNull LinearLayout jackpotResultHistory,
                         @NonNull LinearLayout starlineBidHistory,
                         @NonNull LinearLayout starlineResultHistory) {
        this.root = root;
        this.bidHistory = bidHistory;
        this.gameResultHistory = gameResultHistory;
        this.jackpotBidHistory = jackpotBidHistory;
        this.jackpotResultHistory = jackpotResultHistory;
        this.starlineBidHistory = starlineBidHistory;
        this.starlineResultHistory = starlineResultHistory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same frame passed as the first constructor argument.
        return root;
    }
}
