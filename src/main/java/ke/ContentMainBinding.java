/*
 * Finds and holds the views of the main page layout. inflate builds the layout's view tree and
 * hands it to bind, which looks up each required child by id in a fixed order. bind stops with a
 * NullPointerException naming the first id it cannot find. Only bind calls the private
 * constructor, so every instance holds all five children. The root must be a LinearLayout, because
 * bind casts it.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.content_main, MainActivity's page: the toolbar (title or logo, wallet
 * balance, notification count) and the container the screens are shown in.
 */
public final class ContentMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView mainBalance;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final TextView mainNotificationCount;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ContentMainBinding(@NonNull LinearLayout root, @NonNull ImageView logo, @NonNull TextView mainBalance, @NonNull FrameLayout mainContainer, @NonNull TextView mainNotificationCount, @NonNull TextView titleText) {
        this.root = root;
        this.logo = logo;
        this.mainBalance = mainBalance;
        this.mainContainer = mainContainer;
        this.mainNotificationCount = mainNotificationCount;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so the view returned is
        // the layout's own root and not the parent. addView then attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.content_main; throws naming the first id that is missing. */
    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Lookups run in this order and the first failure throws. If both mainBalance and
        // titleText are missing, only mainBalance is reported.
        ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
        if (logo == null) {
            throw missing(rootView, R.id.logo);
        }
        TextView mainBalance = ViewBindings.findChildViewById(rootView, R.id.mainBalance);
        if (mainBalance == null) {
            throw missing(rootView, R.id.mainBalance);
        }
        FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.mainContainer);
        if (mainContainer == null) {
            throw missing(rootView, R.id.mainContainer);
        }
        TextView mainNotificationCount = ViewBindings.findChildViewById(rootView, R.id.mainNotificationCount);
        if (mainNotificationCount == null) {
            throw missing(rootView, R.id.mainNotificationCount);
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
        if (titleText == null) {
            throw missing(rootView, R.id.titleText);
        }
        // The cast throws ClassCastException when the bound view is not a LinearLayout, after all
        // five lookups have already succeeded.
        return new ContentMainBinding((LinearLayout) rootView, logo, mainBalance, mainContainer, mainNotificationCount, titleText);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw missing(...) and
     * the compiler sees that the branch ends. getResourceName gives the full name in
     * package:type/entry form, such as one ending in id/logo.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
