/*
 * Binds the views of activity_permissions to final public fields under a RelativeLayout root.
 * inflate builds the view tree and hands its root to bind, which looks up the six children in
 * order and throws at the first one absent, with the exception built by the private missing
 * helper.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.activity_permissions: one radio button per permission group, the allow
 * button, and the panel shown once a permission was denied.
 */
public final class PermissionsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final Button btnAllowAll;
    @NonNull
    public final LinearLayout llPermissions;
    @NonNull
    public final LinearLayout permissionDenied;
    @NonNull
    public final RadioButton rdoCall;
    @NonNull
    public final RadioButton rdoMicrophone;
    @NonNull
    public final RadioButton rdoStorage;

    /**
     * Stores each view as given; unlike bind, it performs no lookups or null checks of its own.
     */
    public PermissionsBinding(@NonNull RelativeLayout root, @NonNull Button btnAllowAll, @NonNull LinearLayout llPermissions, @NonNull LinearLayout permissionDenied, @NonNull RadioButton rdoCall, @NonNull RadioButton rdoMicrophone, @NonNull RadioButton rdoStorage) {
        this.root = root;
        this.btnAllowAll = btnAllowAll;
        this.llPermissions = llPermissions;
        this.permissionDenied = permissionDenied;
        this.rdoCall = rdoCall;
        this.rdoMicrophone = rdoMicrophone;
        this.rdoStorage = rdoStorage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than parent; attaching, when asked, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_permissions, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, so a caller that asks to attach must pass
            // a parent even though the parameter is marked @Nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_permissions; throws naming the first id that is missing. */
    @NonNull
    public static PermissionsBinding bind(@NonNull View rootView) {
        // The order of these checks decides which id is reported when several views are absent;
        // only the first one found missing is named.
        Button btnAllowAll = ViewBindings.findChildViewById(rootView, R.id.btnAllowAll);
        if (btnAllowAll == null) {
            // missing returns the exception rather than throwing it, so the throw here lets the
            // compiler see that this branch never continues with a null view.
            throw missing(rootView, R.id.btnAllowAll);
        }
        LinearLayout llPermissions = ViewBindings.findChildViewById(rootView, R.id.llPermissions);
        if (llPermissions == null) {
            throw missing(rootView, R.id.llPermissions);
        }
        LinearLayout permissionDenied = ViewBindings.findChildViewById(rootView, R.id.permissionDenied);
        if (permissionDenied == null) {
            throw missing(rootView, R.id.permissionDenied);
        }
        RadioButton rdoCall = ViewBindings.findChildViewById(rootView, R.id.rdoCall);
        if (rdoCall == null) {
            throw missing(rootView, R.id.rdoCall);
        }
        RadioButton rdoMicrophone = ViewBindings.findChildViewById(rootView, R.id.rdoMicrophone);
        if (rdoMicrophone == null) {
            throw missing(rootView, R.id.rdoMicrophone);
        }
        RadioButton rdoStorage = ViewBindings.findChildViewById(rootView, R.id.rdoStorage);
        if (rdoStorage == null) {
            throw missing(rootView, R.id.rdoStorage);
        }
        // All six views were found, so the constructor receives no nulls; the cast fails with
        // ClassCastException if the layout's top element is not a RelativeLayout.
        return new PermissionsBinding((RelativeLayout) rootView, btnAllowAll, llPermissions, permissionDenied, rdoCall, rdoMicrophone, rdoStorage);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
