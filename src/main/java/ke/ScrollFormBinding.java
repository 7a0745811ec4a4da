/*
 * Binds R.layout.activity_signup_mpin as a ViewBinding. Its root LinearLayout serves both as the
 * container field and as getRoot. bind looks up a Button, an EditText and a ScrollView, checking
 * each straight after its lookup, and passes them to the constructor. inflate builds the tree and
 * then calls bind.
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

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText input;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes the root as container, then setMpin as button, setUpMpin as input and the scroll view,
     * which is the order bind finds them. No null checks are done.
     */
    public ScrollFormBinding(@NonNull LinearLayout container, @NonNull Button button,
                                    @NonNull EditText input, @NonNull ScrollView scrollView) {
        this.container = container;
        this.button = button;
        this.input = input;
        this.scrollView = scrollView;
    }

    /** The layout's own names for the fields: the MPIN, the set button, the scroll view. */
    @NonNull
    public EditText getSetUpMpin() {
        return input;
    }

    @NonNull
    public Button getSetMpin() {
        return button;
    }

    @NonNull
    public ScrollView getSignMpinScrollView() {
        return scrollView;
    }

    /**
     * Returns container, the cast root from bind, so getRoot and the container field are one
     * object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params while inflating. A true attachToParent calls addView
     * on it, so parent must then be non-null.
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_signup_mpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Creates the exception for the caller to throw, with the id's resource name in the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /** Looks up the views of R.layout.activity_signup_mpin; throws naming the first id that is missing. */
    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Checks run in the order setMpin, setUpMpin, signMpinScrollView. If more than one is
        // absent, the earliest in that order is reported.
        Button setMpin = ViewBindings.findChildViewById(rootView, R.id.setMpin);
        if (setMpin == null) {
            throw missing(rootView, R.id.setMpin);
        }
        EditText setUpMpin = ViewBindings.findChildViewById(rootView, R.id.setUpMpin);
        if (setUpMpin == null) {
            throw missing(rootView, R.id.setUpMpin);
        }
        ScrollView signMpinScrollView = ViewBindings.findChildViewById(rootView, R.id.signMpinScrollView);
        if (signMpinScrollView == null) {
            throw missing(rootView, R.id.signMpinScrollView);
        }
        // Only reached with all three found. The cast fails with ClassCastException unless the
        // root is a LinearLayout.
        return new ScrollFormBinding((LinearLayout) rootView, setMpin, setUpMpin, signMpinScrollView);
    }
}
