/*
 * Holds the root FrameLayout, seven TextViews and a SwipeRefreshLayout of one screen, all supplied
 * by the caller and kept in final public fields. The notices come as title and description pairs
 * numbered one to three, with the contact text apart; no views are looked up or inflated here.
 */
package ke;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_notice: the three notice boards, the contact and the swipe-to-reload container. */
public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView contact;
    @NonNull
    public final TextView oneDescription;
    @NonNull
    public final TextView oneTitle;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final TextView threeDescription;
    @NonNull
    public final TextView threeTitle;
    @NonNull
    public final TextView twoDescription;
    @NonNull
    public final TextView twoTitle;

    /**
     * Parameters run in alphabetical order of their names, not in board order, so swipe sits
     * between oneTitle and threeDescription and callers must match positions with care.
     */
    public NoticeBinding(@NonNull FrameLayout root, @NonNull TextView contact,
                         @NonNull TextView oneDescription, @NonNull TextView oneTitle,
                         @NonNull SwipeRefreshLayout swipe, @NonNull TextView threeDescription,
                         @NonNull TextView threeTitle, @NonNull TextView twoDescription,
                         @NonNull TextView twoTitle) {
        this.root = root;
        this.contact = contact;
        this.oneDescription = oneDescription;
        this.oneTitle = oneTitle;
        this.swipe = swipe;
        this.threeDescription = threeDescription;
        this.threeTitle = threeTitle;
        this.twoDescription = twoDescription;
        this.twoTitle = twoTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the frame given as the first constructor argument.
        return root;
    }
}
