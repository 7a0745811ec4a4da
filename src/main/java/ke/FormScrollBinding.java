/*
 * Binds R.layout.activity_signup_change_mobile as a ViewBinding. Its root LinearLayout is both the
 * container field and the result of getRoot. bind looks up a Button, an EditText and a ScrollView,
 * checking each right after its lookup, and passes them to the constructor. inflate builds the
 * tree and then calls bind.
 */
package ke;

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

public final class FormScrollBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText input;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes the root as container, followed by the views in the order bind finds them: confirm as
     * button, mobile as input, then the scroll view. It does no null checks.
     */
    public FormScrollBinding(
            @NonNull LinearLayout container,
            @NonNull Button button,
            @NonNull   EditText input,
            @NonNull ScrollView scrollView
    ) {
        this.container = container;
        this.button = button;
        this.input = input;
        this.scrollView = scrollView;
    }

    /** The layout's own names for the fields: the new mobile, the confirm button, the scroll view. */
    @NonNull
    public EditText getMobile() {
        return input;
    }

    @NonNull
    public Button getConfirm() {
        return button;
    }

    @NonNull
    public ScrollView getSignUpMobileScrollView() {
        return scrollView;
    }

    /**
     * Returns container, which bind set to the cast root, so getRoot and the container field are
     * the same object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only for layout params, then attaches with addView when asked. A
     * true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_signup_change_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the exception for the caller to throw, using getResourceName to put the id's name in
     * the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** Looks up the views of R.layout.activity_signup_change_mobile; throws naming the first id that is missing. */
    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // Lookup order is confirm, mobile, then signUpMobileScrollView. When several are absent,
        // the earliest in this order is the one reported.
        Button confirm = ViewBindings.findChildViewById(rootView, R.id.confirm);
        if (confirm == null) {
            throw missing(rootView, R.id.confirm);
        }
        EditText mobile = ViewBindings.findChildViewById(rootView, R.id.mobile);
        if (mobile == null) {
            throw missing(rootView, R.id.mobile);
        }
        ScrollView signUpMobileScrollView = ViewBindings.findChildViewById(rootView, R.id.signUpMobileScrollView);
        if (signUpMobileScrollView == null) {
            throw missing(rootView, R.id.signUpMobileScrollView);
        }
        // Reached only with all three views found. The cast requires a LinearLayout root, or a
        // ClassCastException is thrown.
        return new FormScrollBinding((LinearLayout) rootView, confirm, mobile, signUpMobileScrollView);
    }
}
