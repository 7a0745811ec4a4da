/*
 * Holds typed references to the views of the triple-pana layout. inflate creates the view tree and
 * passes it to bind. bind looks up thirteen required children by id in a fixed order and hands
 * them to the constructor; the first id that is not found stops the search with an exception
 * naming it. Two public fields, titleView and titleText, are second names for views that other
 * fields already hold.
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

/** View binding of layout activity_triple_pana. */
public final class ActivityTriplePanaBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the inflated root to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameTriplePanaBidCount;

    @NonNull
    public final TextView gameTriplePanaBidPoints;

    @NonNull
    public final LinearLayout gameTriplePanaBidSummary;

    /**
     * The digit field is an AutoCompleteTextView in this layout, unlike the plain EditText used
     * for points.
     */
    @NonNull
    public final AutoCompleteTextView gameTriplePanaDigit;

    @NonNull
    public final MarqueeTextView gameTriplePanaGameType;

    @NonNull
    public final LinearLayout gameTriplePanaGameTypeLayout;

    @NonNull
    public final LinearLayout gameTriplePanaHeader;

    @NonNull
    public final TextView gameTriplePanaHeaderType;

    /**
     * Points EditText found by id gameTriplePanaPoints.
     */
    @NonNull
    public final EditText gameTriplePanaPoints;

    @NonNull
    public final RecyclerView gameTriplePanaRecycler;

    @NonNull
    public final AppCompatButton gameTriplePanaSubmit;

    /**
     * titleView is set to this same MarqueeTextView, so either name changes the one title.
     */
    @NonNull
    public final MarqueeTextView gameTriplePanaTitle;
    public final MarqueeTextView titleView;

    @NonNull
    public final TextView gameTriplePanaWalletAmount;
    /**
     * Set from the wallet amount argument, so titleText and gameTriplePanaWalletAmount are one
     * TextView and text set through either appears in the same view.
     */
    public final TextView titleText;

    /**
     * Called by bind once every child has been found. Fourteen arguments fill sixteen fields,
     * because two of the fields repeat arguments.
     */
    public ActivityTriplePanaBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameTriplePanaBidCount,
            @NonNull TextView gameTriplePanaBidPoints,
            @NonNull LinearLayout gameTriplePanaBidSummary,
            @NonNull AutoCompleteTextView gameTriplePanaDigit,
            @NonNull MarqueeTextView gameTriplePanaGameType,
            @NonNull LinearLayout gameTriplePanaGameTypeLayout,
            @NonNull LinearLayout gameTriplePanaHeader,
            @NonNull TextView gameTriplePanaHeaderType,
            @NonNull EditText gameTriplePanaPoints,
            @NonNull RecyclerView gameTriplePanaRecycler,
            @NonNull AppCompatButton gameTriplePanaSubmit,
            @NonNull MarqueeTextView gameTriplePanaTitle,
            @NonNull TextView gameTriplePanaWalletAmount) {
        this.rootView = rootView;
        this.gameTriplePanaBidCount = gameTriplePanaBidCount;
        this.gameTriplePanaBidPoints = gameTriplePanaBidPoints;
        this.gameTriplePanaBidSummary = gameTriplePanaBidSummary;
        this.gameTriplePanaDigit = gameTriplePanaDigit;
        this.gameTriplePanaGameType = gameTriplePanaGameType;
        this.gameTriplePanaGameTypeLayout = gameTriplePanaGameTypeLayout;
        this.gameTriplePanaHeader = gameTriplePanaHeader;
        this.gameTriplePanaHeaderType = gameTriplePanaHeaderType;
        this.gameTriplePanaPoints = gameTriplePanaPoints;
        this.gameTriplePanaRecycler = gameTriplePanaRecycler;
        this.gameTriplePanaSubmit = gameTriplePanaSubmit;
        this.gameTriplePanaTitle = gameTriplePanaTitle;
        // This assignment and the one for titleText two lines down store no new views; each reuses
        // the argument just assigned.
        this.titleView = gameTriplePanaTitle;
        this.gameTriplePanaWalletAmount = gameTriplePanaWalletAmount;
        this.titleText = gameTriplePanaWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityTriplePanaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTriplePanaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. A non-null parent still gives the root
        // layout params that match that parent.
        View root = inflater.inflate(R.layout.activity_triple_pana, parent, false);
        if (attachToParent) {
            // Attaches by hand only when asked; a null parent with attachToParent true throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTriplePanaBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the one throw below, instead of
        // repeating the throw after every lookup.
        missingId: {
            id = R.id.gameTriplePanaBidCount;
            // The lookups run in this order, so when several views are missing, the error names
            // the first one in this sequence.
            TextView gameTriplePanaBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaBidCount == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaBidPoints;
            TextView gameTriplePanaBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaBidPoints == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaBidSummary;
            LinearLayout gameTriplePanaBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaBidSummary == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaDigit;
            // findChildViewById is generic; a view of a different class at this id fails with
            // ClassCastException on this assignment, not at the null check.
            AutoCompleteTextView gameTriplePanaDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaDigit == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaGameType;
            MarqueeTextView gameTriplePanaGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaGameType == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaGameTypeLayout;
            LinearLayout gameTriplePanaGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaHeader;
            LinearLayout gameTriplePanaHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaHeader == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaHeaderType;
            TextView gameTriplePanaHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaHeaderType == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaPoints;
            EditText gameTriplePanaPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaPoints == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaRecycler;
            RecyclerView gameTriplePanaRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaRecycler == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaSubmit;
            AppCompatButton gameTriplePanaSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaSubmit == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaTitle;
            // This view becomes both gameTriplePanaTitle and titleView.
            MarqueeTextView gameTriplePanaTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaTitle == null) {
                break missingId;
            }

            id = R.id.gameTriplePanaWalletAmount;
            // This view becomes both gameTriplePanaWalletAmount and titleText.
            TextView gameTriplePanaWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameTriplePanaWalletAmount == null) {
                break missingId;
            }

            // Reached only when all thirteen children are found. A root that is not a
            // RelativeLayout throws ClassCastException at the cast.
            return new ActivityTriplePanaBinding((RelativeLayout) rootView, gameTriplePanaBidCount, gameTriplePanaBidPoints, gameTriplePanaBidSummary, gameTriplePanaDigit, gameTriplePanaGameType, gameTriplePanaGameTypeLayout, gameTriplePanaHeader, gameTriplePanaHeaderType, gameTriplePanaPoints, gameTriplePanaRecycler, gameTriplePanaSubmit, gameTriplePanaTitle, gameTriplePanaWalletAmount);
        }
        // getResourceName turns the failed id into its name; for example, a missing submit button
        // gives a message ending in id/gameTriplePanaSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout's required views are checked here at bind time, so a missing id fails at once
        // rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
