/*
 * Holds typed references to the views of the single-pana motor layout. inflate creates the view
 * tree and hands it to bind. bind finds thirteen required children by id in a fixed order, and the
 * first one that is missing stops the search with an exception naming its id. The constructor
 * stores the views, and a few public fields are second names for a view that another field already
 * holds.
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

/** View binding of layout activity_sp_motor. */
public final class ActivitySpMotorBinding implements ViewBinding {
    /**
     * Root view that getRoot returns; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    /**
     * Filled from id gameSpMotorDigit, a plain EditText in this layout.
     */
    @NonNull
    public final EditText digitInput;

    @NonNull
    public final MarqueeTextView gameTypeText;

    @NonNull
    public final LinearLayout gameTypeLayout;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerType;

    /**
     * input and gameSpMotorPoints are set to this same EditText, so all three names reach one
     * widget.
     */
    @NonNull
    public final EditText pointsInput;
    public final EditText input;
    public final EditText gameSpMotorPoints;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton submitButton;

    /**
     * titleView is set to this same MarqueeTextView.
     */
    @NonNull
    public final MarqueeTextView titleText;
    public final MarqueeTextView titleView;

    @NonNull
    public final TextView walletAmount;

    /**
     * Fourteen arguments fill seventeen fields; input, gameSpMotorPoints and titleView repeat
     * earlier arguments.
     */
    public ActivitySpMotorBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull EditText digitInput,
            @NonNull MarqueeTextView gameTypeText,
            @NonNull LinearLayout gameTypeLayout,
            @NonNull LinearLayout header,
            @NonNull TextView headerType,
            @NonNull EditText pointsInput,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatButton submitButton,
            @NonNull MarqueeTextView titleText,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.digitInput = digitInput;
        this.gameTypeText = gameTypeText;
        this.gameTypeLayout = gameTypeLayout;
        this.header = header;
        this.headerType = headerType;
        // The next two assignments alias this view rather than storing separate widgets.
        this.pointsInput = pointsInput;
        this.input = pointsInput;
        this.gameSpMotorPoints = pointsInput;
        this.recycler = recycler;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.titleView = titleText;
        this.walletAmount = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpMotorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpMotorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, but a non-null parent still supplies
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_sp_motor, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpMotorBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it identifies the missing view.
        int id;
        // Every failed lookup breaks out of this labelled block to the single throw below.
        missingId: {
            id = R.id.gameSpMotorBidCount;
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameSpMotorBidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameSpMotorBidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameSpMotorDigit;
            // findChildViewById is generic, so a view of another class at this id fails with
            // ClassCastException on assignment, not at the null check.
            EditText digitInput = ViewBindings.findChildViewById(rootView, id);
            if (digitInput == null) {
                break missingId;
            }

            id = R.id.gameSpMotorGameType;
            MarqueeTextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeText == null) {
                break missingId;
            }

            id = R.id.gameSpMotorGameTypeLayout;
            LinearLayout gameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameSpMotorHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.gameSpMotorHeaderType;
            TextView headerType = ViewBindings.findChildViewById(rootView, id);
            if (headerType == null) {
                break missingId;
            }

            id = R.id.gameSpMotorPoints;
            // This lookup supplies pointsInput, input and gameSpMotorPoints at once.
            EditText pointsInput = ViewBindings.findChildViewById(rootView, id);
            if (pointsInput == null) {
                break missingId;
            }

            id = R.id.gameSpMotorRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameSpMotorSubmit;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.gameSpMotorTitle;
            // This lookup supplies both titleText and titleView.
            MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gameSpMotorWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // Reached only when all thirteen children were found; a root that is not a
            // RelativeLayout throws ClassCastException at the cast.
            return new ActivitySpMotorBinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, digitInput, gameTypeText, gameTypeLayout, header, headerType, pointsInput, recycler, submitButton, titleText, walletAmount);
        }
        // getResourceName turns the failed id into a readable name; for example, a missing
        // recycler gives a message ending in id/gameSpMotorRecycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
