/*
 * Binds R.layout.activity_choice_sp_dp_tp to typed fields. inflate builds the tree, attaches it
 * only when asked, and passes the root to bind. bind looks up eighteen child views by id in a
 * fixed order, stopping at the first missing one, and passes them to the constructor in that same
 * order. Several field names do not follow the ids they are found by, so a maintainer must map
 * them through bind. gameChoiceSpDpTpTitle is a second name for footerMarquee.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import good.time.game.componants.MarqueeTextView;

public final class ProfileFormBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    /**
     * Holds the view found under id gameChoiceSpDpTpDp. optionCheckBox holds the one under
     * gameChoiceSpDpTpSp, and agreeCheckBox the one under gameChoiceSpDpTpTp.
     */
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final MarqueeTextView marqueeText;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView labelText;
    /**
     * nameInput, emailInput, phoneInput and noteInput hold the views found under ids
     * gameChoiceSpDpTpLeft, gameChoiceSpDpTpMiddle, gameChoiceSpDpTpPoints and
     * gameChoiceSpDpTpRight, in that order.
     */
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final CheckBox optionCheckBox;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final MarqueeTextView footerMarquee;
    public final MarqueeTextView gameChoiceSpDpTpTitle;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters follow bind's lookup order. footerMarquee is stored twice, once under its own
     * name and once under gameChoiceSpDpTpTitle, and nothing is null-checked here.
     */
    public ProfileFormBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout container,
            @NonNull CheckBox checkBox,
            @NonNull MarqueeTextView marqueeText,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView labelText,
            @NonNull EditText nameInput,
            @NonNull EditText emailInput,
            @NonNull EditText phoneInput,
            @NonNull RecyclerView recyclerView,
            @NonNull EditText noteInput,
            @NonNull CheckBox optionCheckBox,
            @NonNull AppCompatButton button,
            @NonNull CheckBox agreeCheckBox,
            @NonNull MarqueeTextView footerMarquee,
            @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.checkBox = checkBox;
        this.marqueeText = marqueeText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelText = labelText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.recyclerView = recyclerView;
        this.noteInput = noteInput;
        this.optionCheckBox = optionCheckBox;
        this.button = button;
        this.agreeCheckBox = agreeCheckBox;
        this.footerMarquee = footerMarquee;
        this.gameChoiceSpDpTpTitle = footerMarquee;
        this.footerText = footerText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params. addView then attaches when attachToParent
     * is true, which needs a non-null parent.
     */
    @NonNull
    public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_choice_sp_dp_tp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFormBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that a break leaves the failing id available to
        // the message after the block.
        int id;
        // The eighteen lookups run in order and break at the first null. Example: if
        // gameChoiceSpDpTpMiddle is missing, id equals R.id.gameChoiceSpDpTpMiddle at exit, and
        // later ids such as gameChoiceSpDpTpPoints are never queried.
        missingId: {
            id = R.id.gameChoiceSpDpTpBidCount;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpBidPoints;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpBidSummary;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpDp;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpGameType;
            MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
            if (marqueeText == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpGameTypeLayout;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpHeader;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpHeaderType;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpLeft;
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpMiddle;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpPoints;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpRight;
            EditText noteInput = ViewBindings.findChildViewById(rootView, id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpSp;
            CheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (optionCheckBox == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpSubmit;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpTp;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpTitle;
            MarqueeTextView footerMarquee = ViewBindings.findChildViewById(rootView, id);
            if (footerMarquee == null) {
                break missingId;
            }

            id = R.id.gameChoiceSpDpTpWalletAmount;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The root must be a RelativeLayout for
            // the cast.
            return new ProfileFormBinding((RelativeLayout) rootView, titleText, subtitleText, container, checkBox, marqueeText, leftPanel, rightPanel, labelText, nameInput, emailInput, phoneInput, recyclerView, noteInput, optionCheckBox, button, agreeCheckBox, footerMarquee, footerText);
        }
        // Only reached by a break. getResourceName gives the name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
