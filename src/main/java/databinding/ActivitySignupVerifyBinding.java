/*
 * Gives the signup verification screen typed access to its countdown text, mobile number text, OTP
 * field, resend row, scroll view and Verify button. bind searches for the six views in a set order
 * and throws through missing at the first absent one, so no field of a built instance is null.
 * Both inflate overloads end in bind, and the root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

/**
 * Binding of R.layout.activity_signup_verify: the number the OTP went to, the OTP field, the
 * Verify button, and the resend countdown with its resend link.
 */
public final class ActivitySignupVerifyBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot and filled by casting the view passed to bind.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView verifyCounter;
    @NonNull
    public final TextView verifyMobile;
    @NonNull
    public final EditText verifyOtp;
    @NonNull
    public final LinearLayout verifyResend;
    @NonNull
    public final ScrollView verifyScrollView;
    @NonNull
    public final Button verify;

    /**
     * Private, so bind is the only way to build an instance, and it calls this constructor only
     * after every lookup has succeeded.
     */
    private ActivitySignupVerifyBinding(@NonNull LinearLayout root, @NonNull TextView verifyCounter, @NonNull TextView verifyMobile, @NonNull EditText verifyOtp, @NonNull LinearLayout verifyResend, @NonNull ScrollView verifyScrollView, @NonNull Button verify) {
        this.root = root;
        this.verifyCounter = verifyCounter;
        this.verifyMobile = verifyMobile;
        this.verifyOtp = verifyOtp;
        this.verifyResend = verifyResend;
        this.verifyScrollView = verifyScrollView;
        this.verify = verify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySignupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and calls addView only when attachToParent is true, so a null parent
        // is fine unless attaching is requested.
        View root = inflater.inflate(R.layout.activity_signup_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_signup_verify; throws naming the first id that is missing. */
    @NonNull
    public static ActivitySignupVerifyBinding bind(@NonNull View rootView) {
        // The checks run from the counter to the Verify button; if verifyOtp and verify are both
        // absent, the exception names verifyOtp.
        TextView verifyCounter = ViewBindings.findChildViewById(rootView, R.id.verifyCounter);
        if (verifyCounter == null) {
            throw missing(rootView, R.id.verifyCounter);
        }
        TextView verifyMobile = ViewBindings.findChildViewById(rootView, R.id.verifyMobile);
        if (verifyMobile == null) {
            throw missing(rootView, R.id.verifyMobile);
        }
        EditText verifyOtp = ViewBindings.findChildViewById(rootView, R.id.verifyOtp);
        if (verifyOtp == null) {
            throw missing(rootView, R.id.verifyOtp);
        }
        LinearLayout verifyResend = ViewBindings.findChildViewById(rootView, R.id.verifyResend);
        if (verifyResend == null) {
            throw missing(rootView, R.id.verifyResend);
        }
        ScrollView verifyScrollView = ViewBindings.findChildViewById(rootView, R.id.verifyScrollView);
        if (verifyScrollView == null) {
            throw missing(rootView, R.id.verifyScrollView);
        }
        Button verify = ViewBindings.findChildViewById(rootView, R.id.verify);
        if (verify == null) {
            throw missing(rootView, R.id.verify);
        }
        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        return new ActivitySignupVerifyBinding((LinearLayout) rootView, verifyCounter, verifyMobile, verifyOtp, verifyResend, verifyScrollView, verify);
    }

    /**
     * Returns the exception instead of throwing it, so each check in bind can throw it directly.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
