/*
 * Builds a typed holder for the views of the layout activity_sp_dp_tp, so callers read fields
 * instead of searching by id. Both inflate methods inflate the layout, attach it to a parent only
 * on request, and then hand the root to bind. bind looks up sixteen child views in a fixed order
 * and stops at the first one it cannot find. It either returns a binding with every field set or
 * throws. Three extra public fields are second names for views that are already bound and hold no
 * views of their own.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/** View binding of layout activity_sp_dp_tp. */
public final class SpDpTpBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; bind casts the given root to
     * RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    @NonNull
    public final EditText digitInput;

    @NonNull
    public final CheckBox dpCheckBox;

    @NonNull
    public final MarqueeTextView gameTypeView;

    @NonNull
    public final LinearLayout gameTypeLayout;

    @NonNull
    public final LinearLayout digitHeader;

    @NonNull
    public final TextView digitHeaderType;

    @NonNull
    public final EditText pointsInput;
    /**
     * Holds the same EditText object as pointsInput, so a change made through either name shows in
     * the other.
     */
    public final EditText gameSpDpTpPoints;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final CheckBox spCheckBox;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final CheckBox tpCheckBox;

    @NonNull
    public final MarqueeTextView title;
    /**
     * Holds the same MarqueeTextView object as title.
     */
    public final MarqueeTextView gameSpDpTpTitle;

    @NonNull
    public final TextView walletAmount;
    /**
     * Holds the same TextView object as walletAmount; the constructor takes no separate view for
     * it.
     */
    public final TextView subtitleText;

    /**
     * The parameters come in the same order that bind looks the views up, and the three alias
     * fields are filled from these arguments rather than passed in.
     */
    public SpDpTpBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull EditText digitInput,
            @NonNull CheckBox dpCheckBox,
            @NonNull MarqueeTextView gameTypeView,
            @NonNull LinearLayout gameTypeLayout,
            @NonNull LinearLayout digitHeader,
            @NonNull TextView digitHeaderType,
            @NonNull EditText pointsInput,
            @NonNull RecyclerView recycler,
            @NonNull CheckBox spCheckBox,
            @NonNull AppCompatButton submitButton,
            @NonNull CheckBox tpCheckBox,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.digitInput = digitInput;
        this.dpCheckBox = dpCheckBox;
        this.gameTypeView = gameTypeView;
        this.gameTypeLayout = gameTypeLayout;
        this.digitHeader = digitHeader;
        this.digitHeaderType = digitHeaderType;
        this.pointsInput = pointsInput;
        this.gameSpDpTpPoints = pointsInput;
        this.recycler = recycler;
        this.spCheckBox = spCheckBox;
        this.submitButton = submitButton;
        this.tpCheckBox = tpCheckBox;
        this.title = title;
        this.gameSpDpTpTitle = title;
        this.walletAmount = walletAmount;
        this.subtitleText = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpDpTpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpDpTpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but attachToRoot
        // stays false so that attaching happens below only on request; if attachToParent is true
        // and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_sp_dp_tp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception comes after the
        // root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static SpDpTpBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, so after a break it still names the view that
        // was not found.
        int id;
        // Each successful path returns inside this labelled block, so the code after it runs only
        // when a break left the block.
        missingId: {
            id = R.id.gameSpDpTpBidCount;
            // The found view is cast to the declared type, so a view with this id of another type
            // throws ClassCastException here instead of returning null.
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpBidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpBidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpDigit;
            EditText digitInput = ViewBindings.findChildViewById(rootView, id);
            if (digitInput == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpDp;
            CheckBox dpCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (dpCheckBox == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpGameType;
            MarqueeTextView gameTypeView = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeView == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpGameTypeLayout;
            LinearLayout gameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpHeader;
            LinearLayout digitHeader = ViewBindings.findChildViewById(rootView, id);
            if (digitHeader == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpHeaderType;
            TextView digitHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (digitHeaderType == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpPoints;
            EditText pointsInput = ViewBindings.findChildViewById(rootView, id);
            if (pointsInput == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpSp;
            CheckBox spCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (spCheckBox == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpSubmit;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpTp;
            CheckBox tpCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (tpCheckBox == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpTitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameSpDpTpWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type throws ClassCastException here
            // even when every child view was found.
            return new SpDpTpBinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, digitInput, dpCheckBox, gameTypeView, gameTypeLayout, digitHeader, digitHeaderType, pointsInput, recycler, spCheckBox, submitButton, tpCheckBox, title, walletAmount);
        }
        // For example, if the first four lookups succeed and gameSpDpTpDp is absent, id still
        // holds R.id.gameSpDpTpDp and getResourceName gives its full name in the form
        // package:id/gameSpDpTpDp. This local variable shares its name with the label without
        // clashing, because Java keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
