/*
 * Holds a CardView, a RecyclerView and a ViewPager that the caller has already found, in final
 * fields set once by the constructor.
 */
package ke;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public final class CardRecyclerPagerBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Performs no lookup and no null check; the three views are stored exactly as passed.
     */
    public CardRecyclerPagerBinding(@NonNull RelativeLayout rootView,
                                    @NonNull CardView cardView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull ViewPager viewPager) {
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
