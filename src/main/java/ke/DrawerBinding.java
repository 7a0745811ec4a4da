/*
 * Binds R.layout.activity_main, whose root must be a DrawerLayout, as a ViewBinding. bind finds
 * two child views by id and hands each one to a nested binding's bind: contentMain to
 * ContentMainBinding and drawerHeader to SwitchLabelsBinding. It then wraps both results with the
 * DrawerLayout. inflate builds the tree first and then calls bind.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ContentMainBinding contentBinding;
    @NonNull
    public final SwitchLabelsBinding statusBinding;

    /**
     * Stores the root and the two nested bindings as given, with no checks.
     */
    public DrawerBinding(@NonNull DrawerLayout drawerLayout,
                         @NonNull ContentMainBinding contentBinding,
                         @NonNull SwitchLabelsBinding statusBinding) {
        this.drawerLayout = drawerLayout;
        this.contentBinding = contentBinding;
        this.statusBinding = statusBinding;
    }

    /**
     * Implements ViewBinding.getRoot by returning the drawerLayout field, so both names reach one
     * object.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params at inflate time. Attaching happens through addView, so
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the exception instead of throwing it, so each caller can write throw missing(...).
     * getResourceName supplies the id's name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Looks up R.layout.activity_main: the page (the included content_main) and the drawer's
     * header; throws naming the first id that is missing.
     */
    @NonNull
    public static DrawerBinding bind(@NonNull View rootView) {
        View contentMain = ViewBindings.findChildViewById(rootView, R.id.contentMain);
        // contentMain is checked before drawerHeader, so when both are absent the message names
        // contentMain.
        if (contentMain == null) {
            throw missing(rootView, R.id.contentMain);
        }
        View drawerHeader = ViewBindings.findChildViewById(rootView, R.id.drawerHeader);
        if (drawerHeader == null) {
            throw missing(rootView, R.id.drawerHeader);
        }
        // The nested binds run only after both lookups succeed. A NullPointerException from
        // SwitchLabelsBinding.bind for a missing header child passes straight out of this method.
        return new DrawerBinding((DrawerLayout) rootView, ContentMainBinding.bind(contentMain), SwitchLabelsBinding.bind(drawerHeader));
    }
}
