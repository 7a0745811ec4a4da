/*
 * Binds R.layout.activity_double_pana_bulk to typed fields. inflate builds the view tree, attaches
 * it only when asked, and passes the root to bind. bind looks up twelve child views in a fixed
 * order, stopping at the first missing one, and hands them with the root to the constructor.
 * gameDoublePanaBulkTitle is a second name for footerMarquee. All fields are final, so an instance
 * is fixed to one view tree.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

public final class MarqueeFormBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText input;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MarqueeTextView footerMarquee;
    public final MarqueeTextView gameDoublePanaBulkTitle;
    @NonNull
    public final TextView footerText;

    /**
     * Stores every argument and copies footerMarquee into gameDoublePanaBulkTitle. No null checks
     * are done here; bind does them first.
     */
    public MarqueeFormBinding(@NonNull RelativeLayout rootView,
                              @NonNull TextView titleText,
                              @NonNull TextView subtitleText,
                              @NonNull LinearLayout container,
                              @NonNull MarqueeTextView marqueeText,
                              @NonNull LinearLayout leftPanel,
                              @NonNull LinearLayout rightPanel,
                              @NonNull TextView labelText,
                              @NonNull EditText input,
                              @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatButton button,
                              @NonNull MarqueeTextView footerMarquee,
                              @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.marqueeText = marqueeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        this.input = input;
        this.recyclerView = recyclerView;
        this.button = button;
        this.footerMarquee = footerMarquee;
        this.gameDoublePanaBulkTitle = footerMarquee;
        this.footerText = footerText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarqueeFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout params; addView attaches afterwards when
     * asked, which needs parent to be non-null.
     */
    @NonNull
    public static MarqueeFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_double_pana_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarqueeFormBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that a break out of the labelled block leaves the
        // failing id here for the message.
        int id;
        // Each lookup breaks out at the first null, and later ids are never queried. Example: if
        // gameDoublePanaBulkHeader is missing, id equals R.id.gameDoublePanaBulkHeader at exit and
        // is the one named.
        missingId: {
            id = R.id.gameDoublePanaBulkBidCount;
            // Local names follow the fields, not the ids: BidCount fills titleText, BidPoints
            // fills subtitleText, GameTypeLayout fills leftPanel and Header fills rightPanel.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkBidPoints;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkBidSummary;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkGameType;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkGameTypeLayout;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkHeader;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkHeaderType;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkPoints;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkSubmit;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkTitle;
            MarqueeTextView footerMarquee = ViewBindings.findChildViewById(rootView, id);
            if (footerMarquee == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBulkWalletAmount;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The root must be a RelativeLayout,
            // or the cast throws ClassCastException.
            return new MarqueeFormBinding((RelativeLayout) rootView, titleText, subtitleText, container, marqueeText, leftPanel, rightPanel, labelText, input, recyclerView, button, footerMarquee, footerText);
        }
        // Only a break reaches this line. getResourceName converts the stored id into its name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
