/*
 * Holds four views of a header layout: a Switch and three TextViews. bind checks that every id
 * resolves before building anything, and DrawerBinding.bind uses it on the drawer header view. The
 * fields are final and set once by the constructor.
 */
package ke;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

public final class SwitchLabelsBinding {
    @NonNull
    public final Switch toggle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;

    /**
     * Stores the views as passed, with no null checks; bind checks them before calling.
     */
    public SwitchLabelsBinding(@NonNull Switch toggle,
                               @NonNull TextView titleText,
                               @NonNull TextView subtitleText,
                               @NonNull TextView statusText) {
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Looks up the drawer header (layout_drawer_header): the night-mode switch, the username, the
     * mobile and the version line; throws naming the first id that is missing.
     */
    @NonNull
    public static SwitchLabelsBinding bind(@NonNull View rootView) {
        // Order matters for the message: ids are checked headerNightMode, headerUsername,
        // headerMobile, headerStatus. Example: with headerMobile and headerStatus both missing,
        // headerMobile is named.
        int[] ids = {R.id.headerNightMode, R.id.headerUsername, R.id.headerMobile, R.id.headerStatus};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each view is looked up a second time here. The generic lookup is cast to each parameter
        // type, so a view of another type under one of these ids throws ClassCastException.
        return new SwitchLabelsBinding(ViewBindings.findChildViewById(rootView, R.id.headerNightMode),
                ViewBindings.findChildViewById(rootView, R.id.headerUsername),
                ViewBindings.findChildViewById(rootView, R.id.headerMobile),
                ViewBindings.findChildViewById(rootView, R.id.headerStatus));
    }
}
