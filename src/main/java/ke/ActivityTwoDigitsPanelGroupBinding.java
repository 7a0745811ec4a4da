/*
 * Holds typed references to the views of the two-digits panel group layout. inflate creates the
 * view tree and hands it to bind. bind looks up thirteen required children by id in a fixed order
 * and passes them to the constructor; the first id that is not found stops the work with a
 * NullPointerException naming that id. The constructor stores each view, and two extra public
 * fields, titleView and titleText, point at views that other fields already hold, so writes
 * through either name land on the same widget.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** View binding of layout activity_two_digits_panel_group. */
public final class ActivityTwoDigitsPanelGroupBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. bind casts the inflated root to RelativeLayout before storing
     * it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view whose id matches this field name; every field here shares its layout
     * id's name.
     */
    @NonNull
    public final TextView gameTwoDigitsPanelGroupBidCount;

    @NonNull
    public final TextView gameTwoDigitsPanelGroupBidPoints;

    @NonNull
    public final LinearLayout gameTwoDigitsPanelGroupBidSummary;

    /**
     * The digit input is a plain EditText in this layout, while the triple-pana layout uses an
     * AutoCompleteTextView.
     */
    @NonNull
    public final EditText gameTwoDigitsPanelGroupDigit;

    @NonNull
    public final MarqueeTextView gameTwoDigitsPanelGroupGameType;

    @NonNull
    public final LinearLayout gameTwoDigitsPanelGroupGameTypeLayout;

    @NonNull
    public final LinearLayout gameTwoDigitsPanelGroupHeader;

    @NonNull
    public final TextView gameTwoDigitsPanelGroupHeaderType;

    /**
     * Points EditText, found by id gameTwoDigitsPanelGroupPoints.
     */
    @NonNull
    public final EditText gameTwoDigitsPanelGroupPoints;

    /**
     * The RecyclerView found by id gameTwoDigitsPanelGroupRecycler; this class only stores the
     * reference.
     */
    @NonNull
    public final RecyclerView gameTwoDigitsPanelGroupRecycler;

    @NonNull
    public final AppCompatButton gameTwoDigitsPanelGroupSubmit;

    /**
     * titleView is set to this same MarqueeTextView, so either name changes the one title view.
     */
    @NonNull
    public final MarqueeTextView gameTwoDigitsPanelGroupTitle;
    public final MarqueeTextView titleView;

    @NonNull
    public final TextView gameTwoDigitsPanelGroupWalletAmount;
    /**
     * Set from the wallet amount argument, so titleText and gameTwoDigitsPanelGroupWalletAmount
     * are one TextView. Text set through titleText shows in the wallet amount view.
     */
    public final TextView titleText;

    /**
     * Called by bind once every child is found. Fourteen arguments fill sixteen fields, because
     * titleView and titleText repeat arguments.
     */
    public ActivityTwoDigitsPanelGroupBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameTwoDigitsPanelGroupBidCount,
            @NonNull TextView gameTwoDigitsPanelGroupBidPoints,
            @NonNull LinearLayout gameTwoDigitsPanelGroupBidSummary,
            @NonNull EditText gameTwoDigitsPanelGroupDigit,
            @NonNull MarqueeTextView gameTwoDigitsPanelGroupGameType,
            @NonNull LinearLayout gameTwoDigitsPanelGroupGameTypeLayout,
            @NonNull LinearLayout gameTwoDigitsPanelGroupHeader,
            @NonNull TextView gameTwoDigitsPanelGroupHeaderType,
            @NonNull EditText gameTwoDigitsPanelGroupPoints,
            @NonNull RecyclerView gameTwoDigitsPanelGroupRecycler,
            @NonNull AppCompatButton gameTwoDigitsPanelGroupSubmit,
            @NonNull MarqueeTextView gameTwoDigitsPanelGroupTitle,
            @NonNull TextView gameTwoDigitsPanelGroupWalletAmount) {
        this.rootView = rootView;
        this.gameTwoDigitsPanelGroupBidCount = gameTwoDigitsPanelGroupBidCount;
        this.gameTwoDigitsPanelGroupBidPoints = gameTwoDigitsPanelGroupBidPoints;
        this.gameTwoDigitsPanelGroupBidSummary = gameTwoDigitsPanelGroupBidSummary;
        this.gameTwoDigitsPanelGroupDigit = gameTwoDigitsPanelGroupDigit;
        this.gameTwoDigitsPanelGroupGameType = gameTwoDigitsPanelGroupGameType;
        this.gameTwoDigitsPanelGroupGameTypeLayout = gameTwoDigitsPanelGroupGameTypeLayout;
        this.gameTwoDigitsPanelGroupHeader = gameTwoDigitsPanelGroupHeader;
        this.gameTwoDigitsPanelGroupHeaderType = gameTwoDigitsPanelGroupHeaderType;
        this.gameTwoDigitsPanelGroupPoints = gameTwoDigitsPanelGroupPoints;
        this.gameTwoDigitsPanelGroupRecycler = gameTwoDigitsPanelGroupRecycler;
        this.gameTwoDigitsPanelGroupSubmit = gameTwoDigitsPanelGroupSubmit;
        this.gameTwoDigitsPanelGroupTitle = gameTwoDigitsPanelGroupTitle;
        // This line and titleText two lines down store no new views; each reuses the argument
        // assigned just before it.
        this.titleView = gameTwoDigitsPanelGroupTitle;
        this.gameTwoDigitsPanelGroupWalletAmount = gameTwoDigitsPanelGroupWalletAmount;
        this.titleText = gameTwoDigitsPanelGroupWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind received and cast.
        return rootView;
    }

    @NonNull
    public static ActivityTwoDigitsPanelGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwoDigitsPanelGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. A non-null parent still supplies layout
        // params that fit that parent, which is why the parent is passed at all.
        View root = inflater.inflate(R.layout.activity_two_digits_panel_group, parent, false);
        if (attachToParent) {
            // Attaches by hand only when asked. A null parent with attachToParent true throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        // The root is bound whether or not it was attached; attaching changes only where it sits
        // in the view tree.
        return bind(root);
    }

    @NonNull
    public static ActivityTwoDigitsPanelGroupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the one shared throw, instead of
        // repeating the throw after every lookup.
        missingId: {
            id = R.id.gameTwoDigitsPanelGroupBidCount;
            // Lookups run in this fixed order, so when several views are missing, the message
            // names the first one in this sequence.
            TextView gameTwoDigitsPanelGroupBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupBidCount == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupBidPoints;
            TextView gameTwoDigitsPanelGroupBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupBidPoints == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupBidSummary;
            LinearLayout gameTwoDigitsPanelGroupBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupBidSummary == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupDigit;
            // findChildViewById is generic; a view of another class at this id fails with
            // ClassCastException on this assignment, not at the null check.
            EditText gameTwoDigitsPanelGroupDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupDigit == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupGameType;
            MarqueeTextView gameTwoDigitsPanelGroupGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupGameType == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupGameTypeLayout;
            LinearLayout gameTwoDigitsPanelGroupGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupHeader;
            LinearLayout gameTwoDigitsPanelGroupHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupHeader == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupHeaderType;
            TextView gameTwoDigitsPanelGroupHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupHeaderType == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupPoints;
            // The points EditText must be present; without it no binding is built.
            EditText gameTwoDigitsPanelGroupPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupPoints == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupRecycler;
            RecyclerView gameTwoDigitsPanelGroupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupRecycler == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupSubmit;
            AppCompatButton gameTwoDigitsPanelGroupSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupSubmit == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupTitle;
            // This view becomes both gameTwoDigitsPanelGroupTitle and titleView.
            MarqueeTextView gameTwoDigitsPanelGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupTitle == null) {
                break missingId;
            }

            id = R.id.gameTwoDigitsPanelGroupWalletAmount;
            // This view becomes both gameTwoDigitsPanelGroupWalletAmount and titleText.
            TextView gameTwoDigitsPanelGroupWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameTwoDigitsPanelGroupWalletAmount == null) {
                break missingId;
            }

            // Reached only when all thirteen children were found. A layout root that is not a
            // RelativeLayout throws ClassCastException at the cast.
            return new ActivityTwoDigitsPanelGroupBinding((RelativeLayout) rootView, gameTwoDigitsPanelGroupBidCount, gameTwoDigitsPanelGroupBidPoints, gameTwoDigitsPanelGroupBidSummary, gameTwoDigitsPanelGroupDigit, gameTwoDigitsPanelGroupGameType, gameTwoDigitsPanelGroupGameTypeLayout, gameTwoDigitsPanelGroupHeader, gameTwoDigitsPanelGroupHeaderType, gameTwoDigitsPanelGroupPoints, gameTwoDigitsPanelGroupRecycler, gameTwoDigitsPanelGroupSubmit, gameTwoDigitsPanelGroupTitle, gameTwoDigitsPanelGroupWalletAmount);
        }
        // getResourceName turns the failed id into its resource name; for example, a missing
        // header gives a message ending in id/gameTwoDigitsPanelGroupHeader.
        String missingId = rootView.getResources().getResourceName(id);
        // Layout mismatches surface here at bind time rather than later, when a null field would
        // be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
