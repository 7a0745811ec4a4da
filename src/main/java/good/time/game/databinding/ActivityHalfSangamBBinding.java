/*
 * Connects layout activity_half_sangam_b to typed fields. bind looks up each required child by id
 * in a fixed order and fails on the first one that is absent. The inflate overloads inflate the
 * layout and go through bind. Three extra fields give second names to views that already have
 * fields of their own.
 */
package good.time.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;
import good.time.game.componants.MarqueeTextView;

/** View binding of layout activity_half_sangam_b. */
public final class ActivityHalfSangamBBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameHalfSangamBBidCount;

    @NonNull
    public final TextView gameHalfSangamBBidPoints;

    @NonNull
    public final LinearLayout gameHalfSangamBBidSummary;

    @NonNull
    public final EditText gameHalfSangamBCloseDigit;
    /**
     * Holds the same EditText as gameHalfSangamBCloseDigit, so either field reads and changes the
     * same input.
     */
    public final EditText firstInput;

    @NonNull
    public final AutoCompleteTextView gameHalfSangamBOpenPana;

    @NonNull
    public final EditText gameHalfSangamBPoints;
    /**
     * Holds the same EditText as gameHalfSangamBPoints.
     */
    public final EditText secondInput;

    @NonNull
    public final RecyclerView gameHalfSangamBRecycler;

    @NonNull
    public final AppCompatButton gameHalfSangamBSubmit;

    @NonNull
    public final MarqueeTextView gameHalfSangamBTitle;

    @NonNull
    public final TextView gameHalfSangamBWalletAmount;
    /**
     * Holds the same TextView as gameHalfSangamBWalletAmount.
     */
    public final TextView footerText;

    /**
     * Takes views that bind has already found; the three alias fields are filled from the matching
     * arguments and have no parameters of their own.
     */
    public ActivityHalfSangamBBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameHalfSangamBBidCount,
            @NonNull TextView gameHalfSangamBBidPoints,
            @NonNull LinearLayout gameHalfSangamBBidSummary,
            @NonNull EditText gameHalfSangamBCloseDigit,
            @NonNull AutoCompleteTextView gameHalfSangamBOpenPana,
            @NonNull EditText gameHalfSangamBPoints,
            @NonNull RecyclerView gameHalfSangamBRecycler,
            @NonNull AppCompatButton gameHalfSangamBSubmit,
            @NonNull MarqueeTextView gameHalfSangamBTitle,
            @NonNull TextView gameHalfSangamBWalletAmount) {
        this.rootView = rootView;
        this.gameHalfSangamBBidCount = gameHalfSangamBBidCount;
        this.gameHalfSangamBBidPoints = gameHalfSangamBBidPoints;
        this.gameHalfSangamBBidSummary = gameHalfSangamBBidSummary;
        this.gameHalfSangamBCloseDigit = gameHalfSangamBCloseDigit;
        this.firstInput = gameHalfSangamBCloseDigit;
        this.gameHalfSangamBOpenPana = gameHalfSangamBOpenPana;
        this.gameHalfSangamBPoints = gameHalfSangamBPoints;
        this.secondInput = gameHalfSangamBPoints;
        this.gameHalfSangamBRecycler = gameHalfSangamBRecycler;
        this.gameHalfSangamBSubmit = gameHalfSangamBSubmit;
        this.gameHalfSangamBTitle = gameHalfSangamBTitle;
        this.gameHalfSangamBWalletAmount = gameHalfSangamBWalletAmount;
        this.footerText = gameHalfSangamBWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHalfSangamBBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHalfSangamBBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand afterwards, so
        // the parent's layout params still apply when one is given.
        View root = inflater.inflate(R.layout.activity_half_sangam_b, parent, false);
        if (attachToParent) {
            // attachToParent=true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHalfSangamBBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so the error names the first missing view.
        int id;
        // Any break leaves this block, skips the return and goes to the exception below.
        missingId: {
            id = R.id.gameHalfSangamBBidCount;
            // findChildViewById searches the root's descendants for the id.
            TextView gameHalfSangamBBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBBidCount == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBBidPoints;
            TextView gameHalfSangamBBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBBidPoints == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBBidSummary;
            LinearLayout gameHalfSangamBBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBBidSummary == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBCloseDigit;
            EditText gameHalfSangamBCloseDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBCloseDigit == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBOpenPana;
            AutoCompleteTextView gameHalfSangamBOpenPana = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBOpenPana == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBPoints;
            EditText gameHalfSangamBPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBPoints == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBRecycler;
            RecyclerView gameHalfSangamBRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBRecycler == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBSubmit;
            AppCompatButton gameHalfSangamBSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBSubmit == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBTitle;
            MarqueeTextView gameHalfSangamBTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBTitle == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamBWalletAmount;
            TextView gameHalfSangamBWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamBWalletAmount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityHalfSangamBBinding((RelativeLayout) rootView, gameHalfSangamBBidCount, gameHalfSangamBBidPoints, gameHalfSangamBBidSummary, gameHalfSangamBCloseDigit, gameHalfSangamBOpenPana, gameHalfSangamBPoints, gameHalfSangamBRecycler, gameHalfSangamBSubmit, gameHalfSangamBTitle, gameHalfSangamBWalletAmount);
        }
        // getResourceName gives the full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
