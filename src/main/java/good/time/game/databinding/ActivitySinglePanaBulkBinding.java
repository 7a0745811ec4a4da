/*
 * Connects layout activity_single_pana_bulk to typed fields for its title, game type, header,
 * points input, bid list, bid summary, submit button and wallet amount. The static bind method
 * looks up each required view under the root in turn, and any missing id ends binding with an
 * exception. Both inflate overloads inflate the layout, attach it only when asked, and return
 * bind's result. footerText is a second name for the wallet amount view.
 */
package good.time.game.databinding;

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

/** View binding of layout activity_single_pana_bulk. */
public final class ActivitySinglePanaBulkBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameSinglePanaBulkBidCount;

    @NonNull
    public final TextView gameSinglePanaBulkBidPoints;

    @NonNull
    public final LinearLayout gameSinglePanaBulkBidSummary;

    /**
     * A scrolling title view that shows the game type.
     */
    @NonNull
    public final MarqueeTextView gameSinglePanaBulkGameType;

    @NonNull
    public final LinearLayout gameSinglePanaBulkGameTypeLayout;

    @NonNull
    public final LinearLayout gameSinglePanaBulkHeader;

    @NonNull
    public final TextView gameSinglePanaBulkHeaderType;

    @NonNull
    public final EditText gameSinglePanaBulkPoints;

    @NonNull
    public final RecyclerView gameSinglePanaBulkRecycler;

    @NonNull
    public final AppCompatButton gameSinglePanaBulkSubmit;

    @NonNull
    public final MarqueeTextView gameSinglePanaBulkTitle;

    @NonNull
    public final TextView gameSinglePanaBulkWalletAmount;
    /**
     * Holds the same TextView as gameSinglePanaBulkWalletAmount, so text set through either field
     * appears in one view.
     */
    public final TextView footerText;

    /**
     * Stores views that bind has already found. footerText has no parameter and is filled from the
     * wallet amount argument.
     */
    public ActivitySinglePanaBulkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameSinglePanaBulkBidCount,
            @NonNull TextView gameSinglePanaBulkBidPoints,
            @NonNull LinearLayout gameSinglePanaBulkBidSummary,
            @NonNull MarqueeTextView gameSinglePanaBulkGameType,
            @NonNull LinearLayout gameSinglePanaBulkGameTypeLayout,
            @NonNull LinearLayout gameSinglePanaBulkHeader,
            @NonNull TextView gameSinglePanaBulkHeaderType,
            @NonNull EditText gameSinglePanaBulkPoints,
            @NonNull RecyclerView gameSinglePanaBulkRecycler,
            @NonNull AppCompatButton gameSinglePanaBulkSubmit,
            @NonNull MarqueeTextView gameSinglePanaBulkTitle,
            @NonNull TextView gameSinglePanaBulkWalletAmount) {
        this.rootView = rootView;
        this.gameSinglePanaBulkBidCount = gameSinglePanaBulkBidCount;
        this.gameSinglePanaBulkBidPoints = gameSinglePanaBulkBidPoints;
        this.gameSinglePanaBulkBidSummary = gameSinglePanaBulkBidSummary;
        this.gameSinglePanaBulkGameType = gameSinglePanaBulkGameType;
        this.gameSinglePanaBulkGameTypeLayout = gameSinglePanaBulkGameTypeLayout;
        this.gameSinglePanaBulkHeader = gameSinglePanaBulkHeader;
        this.gameSinglePanaBulkHeaderType = gameSinglePanaBulkHeaderType;
        this.gameSinglePanaBulkPoints = gameSinglePanaBulkPoints;
        this.gameSinglePanaBulkRecycler = gameSinglePanaBulkRecycler;
        this.gameSinglePanaBulkSubmit = gameSinglePanaBulkSubmit;
        this.gameSinglePanaBulkTitle = gameSinglePanaBulkTitle;
        this.gameSinglePanaBulkWalletAmount = gameSinglePanaBulkWalletAmount;
        // This assignment is what makes footerText and the wallet amount field the same view.
        this.footerText = gameSinglePanaBulkWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySinglePanaBulkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the layout with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySinglePanaBulkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root, and the root is added below only on request, so the
        // parent's layout params still shape the root.
        View root = inflater.inflate(R.layout.activity_single_pana_bulk, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; the one-argument overload passes false, so it
            // never reaches this line.
            parent.addView(root);
        }
        // Always goes through bind, so inflated and existing views get the same checks.
        return bind(root);
    }

    @NonNull
    public static ActivitySinglePanaBulkBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still names the view that was not found.
        int id;
        // The labelled block lets each failed lookup jump straight past the constructor call to
        // the error code.
        missingId: {
            id = R.id.gameSinglePanaBulkBidCount;
            // Searches the root's whole subtree for the id, not only its direct children.
            TextView gameSinglePanaBulkBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkBidCount == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkBidPoints;
            TextView gameSinglePanaBulkBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkBidPoints == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkBidSummary;
            LinearLayout gameSinglePanaBulkBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkBidSummary == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkGameType;
            MarqueeTextView gameSinglePanaBulkGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkGameType == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkGameTypeLayout;
            LinearLayout gameSinglePanaBulkGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkHeader;
            LinearLayout gameSinglePanaBulkHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkHeader == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkHeaderType;
            TextView gameSinglePanaBulkHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkHeaderType == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkPoints;
            EditText gameSinglePanaBulkPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkPoints == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkRecycler;
            RecyclerView gameSinglePanaBulkRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkRecycler == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkSubmit;
            AppCompatButton gameSinglePanaBulkSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkSubmit == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkTitle;
            MarqueeTextView gameSinglePanaBulkTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkTitle == null) {
                break missingId;
            }

            id = R.id.gameSinglePanaBulkWalletAmount;
            TextView gameSinglePanaBulkWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameSinglePanaBulkWalletAmount == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast needs the layout root to be a
            // RelativeLayout.
            return new ActivitySinglePanaBulkBinding((RelativeLayout) rootView, gameSinglePanaBulkBidCount, gameSinglePanaBulkBidPoints, gameSinglePanaBulkBidSummary, gameSinglePanaBulkGameType, gameSinglePanaBulkGameTypeLayout, gameSinglePanaBulkHeader, gameSinglePanaBulkHeaderType, gameSinglePanaBulkPoints, gameSinglePanaBulkRecycler, gameSinglePanaBulkSubmit, gameSinglePanaBulkTitle, gameSinglePanaBulkWalletAmount);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails with NullPointerException rather than leaving a field null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
