/*
 * Keeps the notifications screen's root LinearLayout, its empty-state panel and its list. All
 * three are passed in once by the constructor and held in final fields. getRoot hands the root
 * back, as the ViewBinding contract requires.
 */
package views;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.activity_notifications (built by NotificationActivity): the empty-state
 * panel and the notification list.
 */
public final class NotificationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final RecyclerView recycler;

    public NotificationsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noData, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.noData = noData;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
