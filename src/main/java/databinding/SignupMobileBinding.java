/*
 * Binds the activity_signup_mobile layout. inflate builds the tree and passes its root to bind,
 * which finds the mobile field, the Next button, the scroll view and the login layout by id. bind
 * hands them to the private constructor, so it is the only way to get an instance. A missing view
 * ends in a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.activity_signup_mobile: the mobile field, the Next button and the login
 * shortcut for a registered user.
 */
public final class SignupMobileBinding implements ViewBinding {
    /**
     * The LinearLayout the layout inflates to; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText mobile;
    @NonNull
    public final Button next;
    @NonNull
    public final ScrollView signUpMobileScrollView;
    @NonNull
    public final LinearLayout signupLoginLayout;

    private SignupMobileBinding(@NonNull LinearLayout root, @NonNull EditText mobile, @NonNull Button next, @NonNull ScrollView signUpMobileScrollView, @NonNull LinearLayout signupLoginLayout) {
        this.root = root;
        this.mobile = mobile;
        this.next = next;
        this.signUpMobileScrollView = signUpMobileScrollView;
        this.signupLoginLayout = signupLoginLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignupMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below, so bind always gets
        // the layout's own root.
        View root = inflater.inflate(R.layout.activity_signup_mobile, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_signup_mobile; throws naming the first id that is missing. */
    @NonNull
    public static SignupMobileBinding bind(@NonNull View rootView) {
        // Lookups run in field order and each throws at once, so only the first missing id is
        // reported.
        EditText mobile = ViewBindings.findChildViewById(rootView, R.id.mobile);
        if (mobile == null) {
            throw missing(rootView, R.id.mobile);
        }
        Button next = ViewBindings.findChildViewById(rootView, R.id.next);
        if (next == null) {
            throw missing(rootView, R.id.next);
        }
        ScrollView signUpMobileScrollView = ViewBindings.findChildViewById(rootView, R.id.signUpMobileScrollView);
        if (signUpMobileScrollView == null) {
            throw missing(rootView, R.id.signUpMobileScrollView);
        }
        LinearLayout signupLoginLayout = ViewBindings.findChildViewById(rootView, R.id.signupLoginLayout);
        if (signupLoginLayout == null) {
            throw missing(rootView, R.id.signupLoginLayout);
        }
        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new SignupMobileBinding((LinearLayout) rootView, mobile, next, signUpMobileScrollView, signupLoginLayout);
    }

    /**
     * Returns rather than throws the exception, so each call site writes throw and the compiler
     * sees that the branch ends there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
