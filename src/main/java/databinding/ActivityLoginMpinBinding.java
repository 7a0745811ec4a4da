/*
 * Gives the MPIN login screen typed access to its login button, biometric image, MPIN field and
 * scroll view. bind looks up each view in turn and throws through missing as soon as one is
 * absent, so a built instance never holds a null view. inflate only creates the layout and feeds
 * it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.activity_login_mpin: the MPIN field, the login button, the biometric button
 * and the scroll view the form sits in.
 */
public final class ActivityLoginMpinBinding implements ViewBinding {
    /**
     * The layout root, also returned by getRoot; bind fills it by casting the passed view to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button login;
    @NonNull
    public final ImageView loginBiometricFinger;
    @NonNull
    public final EditText loginMpin;
    @NonNull
    public final ScrollView loginScrollView;

    /**
     * Private, so every instance comes from bind after all four lookups have succeeded.
     */
    private ActivityLoginMpinBinding(@NonNull LinearLayout root, @NonNull Button login, @NonNull ImageView loginBiometricFinger, @NonNull EditText loginMpin, @NonNull ScrollView loginScrollView) {
        this.root = root;
        this.login = login;
        this.loginBiometricFinger = loginBiometricFinger;
        this.loginMpin = loginMpin;
        this.loginScrollView = loginScrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityLoginMpinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginMpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added to parent afterwards; parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_mpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_login_mpin; throws naming the first id that is missing. */
    @NonNull
    public static ActivityLoginMpinBinding bind(@NonNull View rootView) {
        // Lookup order decides which id is reported: if both login and loginMpin are absent, the
        // exception names login.
        Button login = ViewBindings.findChildViewById(rootView, R.id.login);
        if (login == null) {
            throw missing(rootView, R.id.login);
        }
        ImageView loginBiometricFinger = ViewBindings.findChildViewById(rootView, R.id.loginBiometricFinger);
        if (loginBiometricFinger == null) {
            throw missing(rootView, R.id.loginBiometricFinger);
        }
        EditText loginMpin = ViewBindings.findChildViewById(rootView, R.id.loginMpin);
        if (loginMpin == null) {
            throw missing(rootView, R.id.loginMpin);
        }
        ScrollView loginScrollView = ViewBindings.findChildViewById(rootView, R.id.loginScrollView);
        if (loginScrollView == null) {
            throw missing(rootView, R.id.loginScrollView);
        }
        // Throws ClassCastException here if the inflated root is not a LinearLayout.
        return new ActivityLoginMpinBinding((LinearLayout) rootView, login, loginBiometricFinger, loginMpin, loginScrollView);
    }

    /**
     * Builds the exception but does not throw it; each caller throws it, so the compiler sees
     * every failed branch end.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
