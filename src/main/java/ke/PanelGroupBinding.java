/*
 * Binds the views of the activity_panel_group layout to typed final fields so a screen can reach
 * them without repeated lookups. Callers use one of the two inflate methods, which inflate the
 * layout and pass its root to bind, or call bind directly on an already inflated tree. bind looks
 * up thirteen child views by id in a fixed order, and the first one absent stops the lookup and
 * raises a NullPointerException naming that id. Two extra fields, nextInput and titleText, refer
 * to the same view objects as the points input and the wallet amount.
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

/** View binding of layout activity_panel_group. */
public final class PanelGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gamePanelGroupBidCount;

    @NonNull
    public final TextView gamePanelGroupBidPoints;

    @NonNull
    public final LinearLayout gamePanelGroupBidSummary;

    @NonNull
    public final EditText gamePanelGroupDigit;

    @NonNull
    public final MarqueeTextView gamePanelGroupGameType;

    @NonNull
    public final LinearLayout gamePanelGroupGameTypeLayout;

    @NonNull
    public final LinearLayout gamePanelGroupHeader;

    @NonNull
    public final TextView gamePanelGroupHeaderType;

    @NonNull
    public final EditText gamePanelGroupPoints;
    /**
     * Holds the very same EditText as gamePanelGroupPoints, so a change made through either field
     * shows in the other.
     */
    public final EditText nextInput;

    @NonNull
    public final RecyclerView gamePanelGroupRecycler;

    @NonNull
    public final AppCompatButton gamePanelGroupSubmit;

    @NonNull
    public final MarqueeTextView gamePanelGroupTitle;

    @NonNull
    public final TextView gamePanelGroupWalletAmount;
    /**
     * Holds the very same TextView as gamePanelGroupWalletAmount, not a separate title view.
     */
    public final TextView titleText;

    /**
     * Takes thirteen child views in the same order bind finds them; nextInput and titleText are
     * not parameters but are filled from the points input and the wallet amount.
     */
    public PanelGroupBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gamePanelGroupBidCount,
            @NonNull TextView gamePanelGroupBidPoints,
            @NonNull LinearLayout gamePanelGroupBidSummary,
            @NonNull EditText gamePanelGroupDigit,
            @NonNull MarqueeTextView gamePanelGroupGameType,
            @NonNull LinearLayout gamePanelGroupGameTypeLayout,
            @NonNull LinearLayout gamePanelGroupHeader,
            @NonNull TextView gamePanelGroupHeaderType,
            @NonNull EditText gamePanelGroupPoints,
            @NonNull RecyclerView gamePanelGroupRecycler,
            @NonNull AppCompatButton gamePanelGroupSubmit,
            @NonNull MarqueeTextView gamePanelGroupTitle,
            @NonNull TextView gamePanelGroupWalletAmount) {
        this.rootView = rootView;
        this.gamePanelGroupBidCount = gamePanelGroupBidCount;
        this.gamePanelGroupBidPoints = gamePanelGroupBidPoints;
        this.gamePanelGroupBidSummary = gamePanelGroupBidSummary;
        this.gamePanelGroupDigit = gamePanelGroupDigit;
        this.gamePanelGroupGameType = gamePanelGroupGameType;
        this.gamePanelGroupGameTypeLayout = gamePanelGroupGameTypeLayout;
        this.gamePanelGroupHeader = gamePanelGroupHeader;
        this.gamePanelGroupHeaderType = gamePanelGroupHeaderType;
        this.gamePanelGroupPoints = gamePanelGroupPoints;
        this.nextInput = gamePanelGroupPoints;
        this.gamePanelGroupRecycler = gamePanelGroupRecycler;
        this.gamePanelGroupSubmit = gamePanelGroupSubmit;
        this.gamePanelGroupTitle = gamePanelGroupTitle;
        this.gamePanelGroupWalletAmount = gamePanelGroupWalletAmount;
        this.titleText = gamePanelGroupWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because the inflater would then
        // return the parent instead of the layout root, and bind needs the layout's own root;
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_panel_group, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, as a separate addView, so the returned
            // binding's root is the newly added child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelGroupBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // not found.
        int id;
        // Every successful path returns from inside this labeled block; leaving it by break means
        // a lookup failed and control falls through to the exception below.
        missingId: {
            id = R.id.gamePanelGroupBidCount;
            TextView gamePanelGroupBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupBidCount == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupBidPoints;
            TextView gamePanelGroupBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupBidPoints == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupBidSummary;
            LinearLayout gamePanelGroupBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupBidSummary == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupDigit;
            EditText gamePanelGroupDigit = ViewBindings.findChildViewById(rootView, id);
            // For example, if the layout lacks gamePanelGroupDigit, the first three lookups
            // succeed, id is left at R.id.gamePanelGroupDigit and the remaining nine lookups are
            // skipped.
            if (gamePanelGroupDigit == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupGameType;
            MarqueeTextView gamePanelGroupGameType = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupGameType == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupGameTypeLayout;
            LinearLayout gamePanelGroupGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupHeader;
            LinearLayout gamePanelGroupHeader = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupHeader == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupHeaderType;
            TextView gamePanelGroupHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupHeaderType == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupPoints;
            EditText gamePanelGroupPoints = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupPoints == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupRecycler;
            RecyclerView gamePanelGroupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupRecycler == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupSubmit;
            AppCompatButton gamePanelGroupSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupSubmit == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupTitle;
            MarqueeTextView gamePanelGroupTitle = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupTitle == null) {
                break missingId;
            }

            id = R.id.gamePanelGroupWalletAmount;
            TextView gamePanelGroupWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gamePanelGroupWalletAmount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found views; the cast to RelativeLayout
            // assumes the layout's top element is of that type.
            return new PanelGroupBinding((RelativeLayout) rootView, gamePanelGroupBidCount, gamePanelGroupBidPoints, gamePanelGroupBidSummary, gamePanelGroupDigit, gamePanelGroupGameType, gamePanelGroupGameTypeLayout, gamePanelGroupHeader, gamePanelGroupHeaderType, gamePanelGroupPoints, gamePanelGroupRecycler, gamePanelGroupSubmit, gamePanelGroupTitle, gamePanelGroupWalletAmount);
        }
        // getResourceName yields the full name of the form package:id/entry, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
