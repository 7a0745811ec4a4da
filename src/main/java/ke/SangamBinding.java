/*
 * Binds the views of activity_sangam to final fields, with two AutoCompleteTextViews for open and
 * close pana among ten looked-up children. inflate creates the view tree and passes its root to
 * bind, which checks each id in a fixed order and throws a NullPointerException naming the first
 * missing one. input, nextInput and subtitleText are second names for the close pana box, the
 * points box and the wallet amount view.
 */
package ke;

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

/** View binding of layout activity_sangam. */
public final class SangamBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameSangamBidCount;

    @NonNull
    public final TextView gameSangamBidPoints;

    @NonNull
    public final LinearLayout gameSangamBidSummary;

    @NonNull
    public final AutoCompleteTextView gameSangamClosePana;
    /**
     * Refers to the same AutoCompleteTextView as gameSangamClosePana, not to the open pana box.
     */
    public final AutoCompleteTextView input;

    @NonNull
    public final AutoCompleteTextView gameSangamOpenPana;

    @NonNull
    public final EditText gameSangamPoints;
    /**
     * Refers to the same EditText as gameSangamPoints.
     */
    public final EditText nextInput;

    @NonNull
    public final RecyclerView gameSangamRecycler;

    @NonNull
    public final AppCompatButton gameSangamSubmit;

    @NonNull
    public final MarqueeTextView gameSangamTitle;

    @NonNull
    public final TextView gameSangamWalletAmount;
    /**
     * Refers to the same TextView as gameSangamWalletAmount.
     */
    public final TextView subtitleText;

    /**
     * Parameters follow bind's lookup order, with the close pana before the open pana; swapping
     * those two same-typed arguments would compile and silently exchange the boxes.
     */
    public SangamBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameSangamBidCount,
            @NonNull TextView gameSangamBidPoints,
            @NonNull LinearLayout gameSangamBidSummary,
            @NonNull AutoCompleteTextView gameSangamClosePana,
            @NonNull AutoCompleteTextView gameSangamOpenPana,
            @NonNull EditText gameSangamPoints,
            @NonNull RecyclerView gameSangamRecycler,
            @NonNull AppCompatButton gameSangamSubmit,
            @NonNull MarqueeTextView gameSangamTitle,
            @NonNull TextView gameSangamWalletAmount) {
        this.rootView = rootView;
        this.gameSangamBidCount = gameSangamBidCount;
        this.gameSangamBidPoints = gameSangamBidPoints;
        this.gameSangamBidSummary = gameSangamBidSummary;
        this.gameSangamClosePana = gameSangamClosePana;
        this.input = gameSangamClosePana;
        this.gameSangamOpenPana = gameSangamOpenPana;
        this.gameSangamPoints = gameSangamPoints;
        this.nextInput = gameSangamPoints;
        this.gameSangamRecycler = gameSangamRecycler;
        this.gameSangamSubmit = gameSangamSubmit;
        this.gameSangamTitle = gameSangamTitle;
        this.gameSangamWalletAmount = gameSangamWalletAmount;
        this.subtitleText = gameSangamWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SangamBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SangamBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the layout root, which bind needs;
        // attaching is done afterwards by addView when attachToParent is true, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_sangam, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SangamBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below either succeeds or breaks out of this block; only the final return
        // leaves it normally.
        missingId: {
            id = R.id.gameSangamBidCount;
            TextView gameSangamBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamBidCount == null) {
                break missingId;
            }

            id = R.id.gameSangamBidPoints;
            TextView gameSangamBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamBidPoints == null) {
                break missingId;
            }

            id = R.id.gameSangamBidSummary;
            LinearLayout gameSangamBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamBidSummary == null) {
                break missingId;
            }

            id = R.id.gameSangamClosePana;
            AutoCompleteTextView gameSangamClosePana = ViewBindings.findChildViewById(rootView, id);
            // Example: with gameSangamClosePana absent, the first three lookups have passed, id
            // holds R.id.gameSangamClosePana and the six after it are skipped.
            if (gameSangamClosePana == null) {
                break missingId;
            }

            id = R.id.gameSangamOpenPana;
            AutoCompleteTextView gameSangamOpenPana = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamOpenPana == null) {
                break missingId;
            }

            id = R.id.gameSangamPoints;
            EditText gameSangamPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamPoints == null) {
                break missingId;
            }

            id = R.id.gameSangamRecycler;
            RecyclerView gameSangamRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamRecycler == null) {
                break missingId;
            }

            id = R.id.gameSangamSubmit;
            AppCompatButton gameSangamSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamSubmit == null) {
                break missingId;
            }

            id = R.id.gameSangamTitle;
            MarqueeTextView gameSangamTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamTitle == null) {
                break missingId;
            }

            id = R.id.gameSangamWalletAmount;
            TextView gameSangamWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameSangamWalletAmount == null) {
                break missingId;
            }

            // All ten views exist here; the aliases are set inside the constructor, and the cast
            // requires a RelativeLayout top element.
            return new SangamBinding((RelativeLayout) rootView, gameSangamBidCount, gameSangamBidPoints, gameSangamBidSummary, gameSangamClosePana, gameSangamOpenPana, gameSangamPoints, gameSangamRecycler, gameSangamSubmit, gameSangamTitle, gameSangamWalletAmount);
        }
        // id still holds the value from the failed lookup, and getResourceName turns it into a
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
