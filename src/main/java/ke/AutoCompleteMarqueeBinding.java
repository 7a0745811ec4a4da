/*
 * Binds R.layout.activity_double_pana to typed fields. inflate builds the view tree from that
 * layout, attaches it to a parent only when asked, and hands the root to bind. bind looks up
 * thirteen child views by id in a fixed order and passes them, with the root, to the constructor.
 * Five public fields are extra names for views that other fields already hold, so writing through
 * either name changes the same widget. All fields are final, so one instance always refers to one
 * view tree.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

public final class AutoCompleteMarqueeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    public final TextView gameDoublePanaBidPoints;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AutoCompleteTextView searchInput;
    /**
     * Same object as searchInput, which is the view found under id gameDoublePanaDigit.
     */
    public final AutoCompleteTextView gameDoublePanaDigit;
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
    /**
     * Same object as input, which is the view found under id gameDoublePanaPoints.
     */
    public final EditText gameDoublePanaPoints;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MarqueeTextView footerMarquee;
    /**
     * gameSinglePanaTitle and gameDoublePanaTitle both hold footerMarquee, the view found under id
     * gameDoublePanaTitle, so text set through any of the three names lands on one view.
     */
    public final MarqueeTextView gameSinglePanaTitle;
    public final MarqueeTextView gameDoublePanaTitle;
    @NonNull
    public final TextView footerText;

    /**
     * Stores each argument, then fills the five alias fields from those same arguments. It does no
     * null checks of its own; bind checks every view before calling it.
     */
    public AutoCompleteMarqueeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView subtitleText,
                                      @NonNull LinearLayout container,
                                      @NonNull AutoCompleteTextView searchInput,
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
        this.gameDoublePanaBidPoints = subtitleText;
        this.container = container;
        this.searchInput = searchInput;
        this.gameDoublePanaDigit = searchInput;
        this.marqueeText = marqueeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        this.input = input;
        this.gameDoublePanaPoints = input;
        this.recyclerView = recyclerView;
        this.button = button;
        this.footerMarquee = footerMarquee;
        this.gameSinglePanaTitle = footerMarquee;
        this.gameDoublePanaTitle = footerMarquee;
        this.footerText = footerText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout params declared on the XML root are not applied and the
     * root stays detached. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AutoCompleteMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so the root gets layout params that fit it; attaching
     * is always off at that step, and addView attaches afterwards when asked. When attachToParent
     * is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static AutoCompleteMarqueeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_double_pana, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoCompleteMarqueeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. A failed lookup leaves the labelled block with
        // id still set, and the code after the block turns that id into the message.
        int id;
        // Lookups run in turn and break out at the first null, so later ids are never looked up.
        // Example: if gameDoublePanaBidSummary is missing, id equals R.id.gameDoublePanaBidSummary
        // at exit, and the message names it even when later views are absent too.
        missingId: {
            id = R.id.gameDoublePanaBidCount;
            // Local names follow the fields they fill, not the ids. The view under
            // gameDoublePanaBidCount goes into titleText, and the one under
            // gameDoublePanaBidPoints into subtitleText.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBidPoints;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaBidSummary;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaDigit;
            AutoCompleteTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaGameType;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaGameTypeLayout;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaHeader;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaHeaderType;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaPoints;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaSubmit;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaTitle;
            MarqueeTextView footerMarquee = ViewBindings.findChildViewById(rootView, id);
            if (footerMarquee == null) {
                break missingId;
            }

            id = R.id.gameDoublePanaWalletAmount;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view. The cast requires the layout's
            // root to be a RelativeLayout; any other root type throws ClassCastException.
            return new AutoCompleteMarqueeBinding((RelativeLayout) rootView, titleText, subtitleText, container, searchInput, marqueeText, leftPanel, rightPanel, labelText, input, recyclerView, button, footerMarquee, footerText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
