/*
 * Binds activity_signup, whose LinearLayout root holds a scroll view, a username field and a Next
 * button. inflate attaches to the parent only on request and then calls bind. bind checks each
 * view in turn and throws straight away at the first one it cannot find. Unlike the other
 * bindings, the root is a public field here.
 */
package layouts;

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
 * Binding of R.layout.activity_signup: the username field and the Next button.
 */
public final class SignupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button next;
    @NonNull
    public final ScrollView signUpScrollView;
    @NonNull
    public final EditText username;

    public SignupBinding(@NonNull LinearLayout root, @NonNull Button next, @NonNull ScrollView signUpScrollView, @NonNull EditText username) {
        this.root = root;
        this.next = next;
        this.signUpScrollView = signUpScrollView;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true while parent is null, addView throws a NullPointerException
        // before bind runs.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_signup; throws naming the first id that is missing. */
    @NonNull
    public static SignupBinding bind(@NonNull View rootView) {
        // The lookups run in the order next, signUpScrollView, username, so when several views are
        // missing the message names next first.
        Button next = ViewBindings.findChildViewById(rootView, R.id.next);
        if (next == null) {
            throw missing(rootView, R.id.next);
        }
        ScrollView signUpScrollView = ViewBindings.findChildViewById(rootView, R.id.signUpScrollView);
        if (signUpScrollView == null) {
            throw missing(rootView, R.id.signUpScrollView);
        }
        EditText username = ViewBindings.findChildViewById(rootView, R.id.username);
        if (username == null) {
            throw missing(rootView, R.id.username);
        }
        // A root that is not a LinearLayout throws ClassCastException here, after all three views
        // were found.
        return new SignupBinding((LinearLayout) rootView, next, signUpScrollView, username);
    }

    /**
     * This helper returns the exception instead of throwing it, so each throw in bind stays at its
     * call site and the compiler sees that branch end there.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
