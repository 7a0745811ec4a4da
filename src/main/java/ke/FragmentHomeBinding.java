/*
 * Binds the home screen. inflate builds fragment_home and hands it to bind, which looks up
 * thirteen children by id into an untyped array. It stops with a NullPointerException on the first
 * missing one, then casts each slot to its field's type when calling the constructor. Field names
 * do not always match ids: contactLayout comes from homeContactLayout, and firstDivider and
 * secondDivider come from homeContact1Divider and homeContact2Divider.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;

import good.time.game.R;

/**
 * Views of fragment_home: the banner slider, the notice, the two contacts (each in its own
 * clickable row, both inside contactLayout), the jackpot and starline buttons and today's results.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final SwipeRefreshLayout gameResultListSwipe;
    @NonNull
    public final RecyclerView gameResultList;
    @NonNull
    public final SliderView homeSlider;
    @NonNull
    public final TextView homeNotice;
    @NonNull
    public final LinearLayout contactLayout;
    @NonNull
    public final LinearLayout homeContact1Layout;
    @NonNull
    public final TextView homeContact1;
    /**
     * Typed as a plain View; bind passes its slot without a cast, so any view type with that id is
     * accepted.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final LinearLayout homeContact2Layout;
    @NonNull
    public final TextView homeContact2;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final LinearLayout jackpot;
    @NonNull
    public final LinearLayout starline;

    /**
     * The root plus thirteen views, in the same order as the ids array in bind.
     */
    public FragmentHomeBinding(@NonNull FrameLayout root, @NonNull SwipeRefreshLayout gameResultListSwipe,
                               @NonNull RecyclerView gameResultList, @NonNull SliderView homeSlider,
                               @NonNull TextView homeNotice, @NonNull LinearLayout contactLayout,
                               @NonNull LinearLayout homeContact1Layout, @NonNull TextView homeContact1,
                               @NonNull View firstDivider, @NonNull LinearLayout homeContact2Layout,
                               @NonNull TextView homeContact2, @NonNull View secondDivider,
                               @NonNull LinearLayout jackpot, @NonNull LinearLayout starline) {
        this.root = root;
        this.gameResultListSwipe = gameResultListSwipe;
        this.gameResultList = gameResultList;
        this.homeSlider = homeSlider;
        this.homeNotice = homeNotice;
        this.contactLayout = contactLayout;
        this.homeContact1Layout = homeContact1Layout;
        this.homeContact1 = homeContact1;
        this.firstDivider = firstDivider;
        this.homeContact2Layout = homeContact2Layout;
        this.homeContact2 = homeContact2;
        this.secondDivider = secondDivider;
        this.jackpot = jackpot;
        this.starline = starline;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so the layout's root is returned; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Slot i becomes constructor argument i after the root. For example, index 4,
        // homeContactLayout, becomes contactLayout, and index 7, homeContact1Divider, becomes
        // firstDivider. Reordering ids requires changing the casts and argument positions below in
        // the same way.
        int[] ids = {R.id.gameResultListSwipe, R.id.gameResultList, R.id.homeSlider, R.id.homeNotice,
                R.id.homeContactLayout, R.id.homeContact1Layout, R.id.homeContact1, R.id.homeContact1Divider,
                R.id.homeContact2Layout, R.id.homeContact2, R.id.homeContact2Divider, R.id.jackpot, R.id.starline};
        // A View array lets views of different types share one loop. The type is checked only by
        // the casts below, so a wrong type raises ClassCastException rather than the missing-view
        // message.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Slots 7 and 10 are the dividers and stay uncast; every other slot is cast to the type of
        // its constructor parameter.
        return new FragmentHomeBinding((FrameLayout) rootView, (SwipeRefreshLayout) views[0],
                (RecyclerView) views[1], (SliderView) views[2], (TextView) views[3], (LinearLayout) views[4],
                (LinearLayout) views[5], (TextView) views[6], views[7], (LinearLayout) views[8],
                (TextView) views[9], views[10], (LinearLayout) views[11], (LinearLayout) views[12]);
    }
}
