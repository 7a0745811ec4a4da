/*
 * Binds the views of the starline screen into one object: its four rate labels, the notification
 * switch, and the result list inside its swipe-refresh layout. inflate creates the layout and
 * passes it to bind, which checks every required child and fails with the first missing id. The
 * screen then reads the public fields and uses getRoot as its content view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;

/** View binding of layout activity_starline. */
public final class StarlineBinding implements ViewBinding {
    /**
     * Private, unlike the other views; callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView doublePanaRate;

    @NonNull
    public final TextView singleDigitRate;

    @NonNull
    public final TextView singlePanaRate;

    /**
     * Bound from R.id.starlineNotification, so the field name and the id name differ. The same
     * holds for resultList and refreshLayout below.
     */
    @NonNull
    public final Switch notificationSwitch;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView triplePanaRate;

    public StarlineBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView doublePanaRate,
            @NonNull TextView singleDigitRate,
            @NonNull TextView singlePanaRate,
            @NonNull Switch notificationSwitch,
            @NonNull RecyclerView resultList,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView triplePanaRate) {
        this.rootView = rootView;
        this.doublePanaRate = doublePanaRate;
        this.singleDigitRate = singleDigitRate;
        this.singlePanaRate = singlePanaRate;
        this.notificationSwitch = notificationSwitch;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.triplePanaRate = triplePanaRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarlineBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent still supplies the layout params;
        // attaching, when asked, is done separately just below.
        View root = inflater.inflate(R.layout.activity_starline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarlineBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that was not found,
        // and the message below can name it.
        int id;
        // The labelled block lets every failed lookup jump to one shared throw instead of
        // repeating it seven times. Only a full set of views reaches the return.
        missingId: {
            id = R.id.doublePanaRate;
            TextView doublePanaRate = ViewBindings.findChildViewById(rootView, id);
            if (doublePanaRate == null) {
                break missingId;
            }

            id = R.id.singleDigitRate;
            TextView singleDigitRate = ViewBindings.findChildViewById(rootView, id);
            if (singleDigitRate == null) {
                break missingId;
            }

            id = R.id.singlePanaRate;
            TextView singlePanaRate = ViewBindings.findChildViewById(rootView, id);
            if (singlePanaRate == null) {
                break missingId;
            }

            id = R.id.starlineNotification;
            Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.starlineResultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.starlineResultListSwipe;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.triplePanaRate;
            TextView triplePanaRate = ViewBindings.findChildViewById(rootView, id);
            if (triplePanaRate == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, which must be the layout's top element for this to
            // succeed.
            return new StarlineBinding((LinearLayout) rootView, doublePanaRate, singleDigitRate, singlePanaRate, notificationSwitch, resultList, refreshLayout, triplePanaRate);
        }
        // Reached only through a break. For example, with starlineResultListSwipe absent, the
        // first five lookups pass, id is left at that id, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
