/*
 * Binds the views of the DP motor game screen. inflate builds the layout, bind finds its thirteen
 * required children by id in a fixed order, and the constructor stores them. Three views are also
 * exposed under second names: pointsInput, title and balanceText hold the same objects as
 * gameDpMotorPoints, gameDpMotorTitle and gameDpMotorWalletAmount. A change made through either
 * name therefore shows on the same widget. A missing child ends binding with a
 * NullPointerException that names its id.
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

/** View binding of layout activity_dp_motor. */
public final class DpMotorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameDpMotorBidCount;

    @NonNull
    public final TextView gameDpMotorBidPoints;

    @NonNull
    public final LinearLayout gameDpMotorBidSummary;

    @NonNull
    public final EditText gameDpMotorDigit;

    @NonNull
    public final MarqueeTextView gameDpMotorGameType;

    @NonNull
    public final LinearLayout gameDpMotorGameTypeLayout;

    @NonNull
    public final LinearLayout gameDpMotorHeader;

    @NonNull
    public final TextView gameDpMotorHeaderType;

    @NonNull
    public final EditText gameDpMotorPoints;
    /**
     * Second name for gameDpMotorPoints; both fields are assigned from the one constructor
     * argument, so they always hold the same EditText.
     */
    public final EditText pointsInput;

    @NonNull
    public final RecyclerView gameDpMotorRecycler;

    @NonNull
    public final AppCompatButton gameDpMotorSubmit;

    @NonNull
    public final MarqueeTextView gameDpMotorTitle;
    /**
     * Second name for gameDpMotorTitle, holding the same MarqueeTextView.
     */
    public final MarqueeTextView title;

    @NonNull
    public final TextView gameDpMotorWalletAmount;
    /**
     * Second name for gameDpMotorWalletAmount, holding the same TextView.
     */
    public final TextView balanceText;

    /**
     * Takes the root plus thirteen views; the three alias fields have no parameter of their own
     * and are filled from the matching argument.
     */
    public DpMotorBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameDpMotorBidCount,
            @NonNull TextView gameDpMotorBidPoints,
            @NonNull LinearLayout gameDpMotorBidSummary,
            @NonNull EditText gameDpMotorDigit,
            @NonNull MarqueeTextView gameDpMotorGameType,
            @NonNull LinearLayout gameDpMotorGameTypeLayout,
            @NonNull LinearLayout gameDpMotorHeader,
            @NonNull TextView gameDpMotorHeaderType,
            @NonNull EditText gameDpMotorPoints,
            @NonNull RecyclerView gameDpMotorRecycler,
            @NonNull AppCompatButton gameDpMotorSubmit,
            @NonNull MarqueeTextView gameDpMotorTitle,
            @NonNull TextView gameDpMotorWalletAmount) {
        this.rootView = rootView;
        this.gameDpMotorBidCount = gameDpMotorBidCount;
        this.gameDpMotorBidPoints = gameDpMotorBidPoints;
        this.gameDpMotorBidSummary = gameDpMotorBidSummary;
        this.gameDpMotorDigit = gameDpMotorDigit;
        this.gameDpMotorGameType = gameDpMotorGameType;
        this.gameDpMotorGameTypeLayout = gameDpMotorGameTypeLayout;
        this.gameDpMotorHeader = gameDpMotorHeader;
        this.gameDpMotorHeaderType = gameDpMotorHeaderType;
        this.gameDpMotorPoints = gameDpMotorPoints;
        // Reuses the gameDpMotorPoints argument rather than a separate view, so replacing one
        // field's value here without the other would split the two names.
        this.pointsInput = gameDpMotorPoints;
        this.gameDpMotorRecycler = gameDpMotorRecycler;
        this.gameDpMotorSubmit = gameDpMotorSubmit;
        this.gameDpMotorTitle = gameDpMotorTitle;
        this.title = gameDpMotorTitle;
        this.gameDpMotorWalletAmount = gameDpMotorWalletAmount;
        this.balanceText = gameDpMotorWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DpMotorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DpMotorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's root and not the parent;
        // addView attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dp_motor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DpMotorBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so when a break leaves the block it still
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the single throw below, skipping
        // the later lookups. The return inside the block runs only when all thirteen lookups
        // succeed.
        missingId: {
            id = R.id.gameDpMotorBidCount;
            TextView gameDpMotorBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorBidCount == null) {
                break missingId;
            }

            id = R.id.gameDpMotorBidPoints;
            TextView gameDpMotorBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorBidPoints == null) {
                break missingId;
            }

            id = R.id.gameDpMotorBidSummary;
            LinearLayout gameDpMotorBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorBidSummary == null) {
                break missingId;
            }

            id = R.id.gameDpMotorDigit;
            EditText gameDpMotorDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorDigit == null) {
                break missingId;
            }

            id = R.id.gameDpMotorGameType;
            MarqueeTextView gameDpMotorGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorGameType == null) {
                break missingId;
            }

            id = R.id.gameDpMotorGameTypeLayout;
            LinearLayout gameDpMotorGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameDpMotorHeader;
            LinearLayout gameDpMotorHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorHeader == null) {
                break missingId;
            }

            id = R.id.gameDpMotorHeaderType;
            TextView gameDpMotorHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorHeaderType == null) {
                break missingId;
            }

            id = R.id.gameDpMotorPoints;
            EditText gameDpMotorPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorPoints == null) {
                break missingId;
            }

            id = R.id.gameDpMotorRecycler;
            RecyclerView gameDpMotorRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorRecycler == null) {
                break missingId;
            }

            id = R.id.gameDpMotorSubmit;
            AppCompatButton gameDpMotorSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorSubmit == null) {
                break missingId;
            }

            id = R.id.gameDpMotorTitle;
            MarqueeTextView gameDpMotorTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorTitle == null) {
                break missingId;
            }

            id = R.id.gameDpMotorWalletAmount;
            TextView gameDpMotorWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameDpMotorWalletAmount == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many of them share
            // a type, such as the TextViews and LinearLayouts, so swapping two would compile and
            // silently bind the wrong views. The root cast requires a RelativeLayout.
            return new DpMotorBinding((RelativeLayout) rootView, gameDpMotorBidCount, gameDpMotorBidPoints, gameDpMotorBidSummary, gameDpMotorDigit, gameDpMotorGameType, gameDpMotorGameTypeLayout, gameDpMotorHeader, gameDpMotorHeaderType, gameDpMotorPoints, gameDpMotorRecycler, gameDpMotorSubmit, gameDpMotorTitle, gameDpMotorWalletAmount);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
