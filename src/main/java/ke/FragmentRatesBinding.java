/*
 * Holds the three rate lists of the rates screen and their FrameLayout root, all passed to the
 * constructor. Nothing here looks views up, so the caller must find the RecyclerViews and pass
 * them in the order game, jackpot, starline.
 */
package ke;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_rates: the game, jackpot and starline rate lists. */
public final class FragmentRatesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final RecyclerView gameRatesRecycler;
    @NonNull
    public final RecyclerView jackpotRatesRecycler;
    @NonNull
    public final RecyclerView starlineRatesRecycler;

    /**
     * Fields are final and set once here, so a new view tree needs a new binding.
     */
    public FragmentRatesBinding(@NonNull FrameLayout root, @NonNull RecyclerView gameRatesRecycler,
                                @NonNull RecyclerView jackpotRatesRecycler,
                                @NonNull RecyclerView starlineRatesRecycler) {
        this.root = root;
        this.gameRatesRecycler = gameRatesRecycler;
        this.jackpotRatesRecycler = jackpotRatesRecycler;
        this.starlineRatesRecycler = starlineRatesRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
