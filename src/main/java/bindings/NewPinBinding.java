/*
 * Holds typed references to the views of the new MPIN screen. inflate builds the layout and hands
 * it to bind, which looks up each required child by id and wraps them all in one object. A screen
 * then reads these fields instead of calling findViewById itself, and uses getRoot as its content
 * view.
 */
package bindings;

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
 * Binding of R.layout.activity_new_mpin: the OTP and new MPIN fields, the set button, and the
 * resend countdown with its resend link.
 */
public final class NewPinBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView newMpinCounter;
    @NonNull
    public final LinearLayout newMpinResend;
    @NonNull
    public final EditText newPinMpin;
    @NonNull
    public final EditText newPinOtp;
    @NonNull
    public final ScrollView newPinScrollView;
    @NonNull
    public final Button setMpin;

    /**
     * Stores the views as given. bind is the usual way in, since it checks that each view exists
     * first.
     */
    public NewPinBinding(@NonNull LinearLayout root, @NonNull TextView newMpinCounter, @NonNull LinearLayout newMpinResend, @NonNull EditText newPinMpin, @NonNull EditText newPinOtp, @NonNull ScrollView newPinScrollView, @NonNull Button setMpin) {
        this.root = root;
        this.newMpinCounter = newMpinCounter;
        this.newMpinResend = newMpinResend;
        this.newPinMpin = newPinMpin;
        this.newPinOtp = newPinOtp;
        this.newPinScrollView = newPinScrollView;
        this.setMpin = setMpin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NewPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent still supplies the layout params, then attaches
        // below only when asked. The single-argument form passes a null parent and false.
        View root = inflater.inflate(R.layout.activity_new_mpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root in either case, so a layout that lacks a required view fails here,
        // at inflation time.
        return bind(root);
    }

    /** Looks up the views of R.layout.activity_new_mpin; throws naming the first id that is missing. */
    @NonNull
    public static NewPinBinding bind(@NonNull View rootView) {
        // Views are checked in a fixed order, so when several are missing the exception names
        // whichever comes first in this sequence.
        TextView newMpinCounter = ViewBindings.findChildViewById(rootView, R.id.newMpinCounter);
        if (newMpinCounter == null) {
            throw missing(rootView, R.id.newMpinCounter);
        }
        LinearLayout newMpinResend = ViewBindings.findChildViewById(rootView, R.id.newMpinResend);
        if (newMpinResend == null) {
            throw missing(rootView, R.id.newMpinResend);
        }
        EditText newPinMpin = ViewBindings.findChildViewById(rootView, R.id.newPinMpin);
        if (newPinMpin == null) {
            throw missing(rootView, R.id.newPinMpin);
        }
        EditText newPinOtp = ViewBindings.findChildViewById(rootView, R.id.newPinOtp);
        if (newPinOtp == null) {
            throw missing(rootView, R.id.newPinOtp);
        }
        ScrollView newPinScrollView = ViewBindings.findChildViewById(rootView, R.id.newPinScrollView);
        if (newPinScrollView == null) {
            throw missing(rootView, R.id.newPinScrollView);
        }
        Button setMpin = ViewBindings.findChildViewById(rootView, R.id.setMpin);
        if (setMpin == null) {
            throw missing(rootView, R.id.setMpin);
        }
        // The root is cast to LinearLayout, so a layout whose top element is another type throws
        // ClassCastException here instead of the missing-view error.
        return new NewPinBinding((LinearLayout) rootView, newMpinCounter, newMpinResend, newPinMpin, newPinOtp, newPinScrollView, setMpin);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the layout's id rather than a bare number.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
