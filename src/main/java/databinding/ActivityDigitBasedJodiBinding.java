/*
 * Binds the views of the digit-based jodi screen: the left and right digit pickers, the points
 * field, the recycler of bids, the bid count and points summary, the submit button, the title and
 * the wallet amount. inflate creates the layout and passes it to bind, which finds each required
 * child by id in a fixed order and stops at the first one missing. Two extra fields,
 * suggestionInput and footerText, are second names for views already held; the constructor sets
 * them rather than any lookup.
 */
package databinding;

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

/** View binding of layout activity_digit_based_jodi. */
public final class ActivityDigitBasedJodiBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameDigitBasedJodiBidCount;

    @NonNull
    public final TextView gameDigitBasedJodiBidPoints;

    @NonNull
    public final LinearLayout gameDigitBasedJodiBidSummary;

    /**
     * An AutoCompleteTextView, which can show a dropdown from an attached adapter as the user
     * types. The right digit field is the same type.
     */
    @NonNull
    public final AutoCompleteTextView gameDigitBasedJodiLeftDigit;

    @NonNull
    public final EditText gameDigitBasedJodiPoints;

    @NonNull
    public final RecyclerView gameDigitBasedJodiRecycler;

    @NonNull
    public final AutoCompleteTextView gameDigitBasedJodiRightDigit;
    /**
     * Not a separate view. The constructor sets it to the right digit field, so changes through
     * either name reach the same widget, and bind never looks up an id for it.
     */
    public final AutoCompleteTextView suggestionInput;

    @NonNull
    public final AppCompatButton gameDigitBasedJodiSubmit;

    @NonNull
    public final MarqueeTextView gameDigitBasedJodiTitle;

    @NonNull
    public final TextView gameDigitBasedJodiWalletAmount;
    /**
     * Likewise, this is the wallet amount TextView under a second name; setting its text changes
     * what gameDigitBasedJodiWalletAmount shows.
     */
    public final TextView footerText;

    /**
     * Takes eleven views. The two alias fields are filled from the right digit and wallet amount
     * arguments, so they are non-null whenever those are.
     */
    public ActivityDigitBasedJodiBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameDigitBasedJodiBidCount,
            @NonNull TextView gameDigitBasedJodiBidPoints,
            @NonNull LinearLayout gameDigitBasedJodiBidSummary,
            @NonNull AutoCompleteTextView gameDigitBasedJodiLeftDigit,
            @NonNull EditText gameDigitBasedJodiPoints,
            @NonNull RecyclerView gameDigitBasedJodiRecycler,
            @NonNull AutoCompleteTextView gameDigitBasedJodiRightDigit,
            @NonNull AppCompatButton gameDigitBasedJodiSubmit,
            @NonNull MarqueeTextView gameDigitBasedJodiTitle,
            @NonNull TextView gameDigitBasedJodiWalletAmount) {
        this.rootView = rootView;
        this.gameDigitBasedJodiBidCount = gameDigitBasedJodiBidCount;
        this.gameDigitBasedJodiBidPoints = gameDigitBasedJodiBidPoints;
        this.gameDigitBasedJodiBidSummary = gameDigitBasedJodiBidSummary;
        this.gameDigitBasedJodiLeftDigit = gameDigitBasedJodiLeftDigit;
        this.gameDigitBasedJodiPoints = gameDigitBasedJodiPoints;
        this.gameDigitBasedJodiRecycler = gameDigitBasedJodiRecycler;
        this.gameDigitBasedJodiRightDigit = gameDigitBasedJodiRightDigit;
        this.suggestionInput = gameDigitBasedJodiRightDigit;
        this.gameDigitBasedJodiSubmit = gameDigitBasedJodiSubmit;
        this.gameDigitBasedJodiTitle = gameDigitBasedJodiTitle;
        this.gameDigitBasedJodiWalletAmount = gameDigitBasedJodiWalletAmount;
        this.footerText = gameDigitBasedJodiWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDigitBasedJodiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDigitBasedJodiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that parent still supplies the layout params, then adds the view
        // to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_digit_based_jodi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDigitBasedJodiBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it is the one that failed, and the
        // throw below reports it.
        int id;
        // Every lookup that returns null breaks out of this block to the shared throw. The return
        // inside runs only when all ten views were found.
        missingId: {
            id = R.id.gameDigitBasedJodiBidCount;
            TextView gameDigitBasedJodiBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiBidCount == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiBidPoints;
            TextView gameDigitBasedJodiBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiBidPoints == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiBidSummary;
            LinearLayout gameDigitBasedJodiBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiBidSummary == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiLeftDigit;
            AutoCompleteTextView gameDigitBasedJodiLeftDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiLeftDigit == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiPoints;
            EditText gameDigitBasedJodiPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiPoints == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiRecycler;
            RecyclerView gameDigitBasedJodiRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiRecycler == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiRightDigit;
            AutoCompleteTextView gameDigitBasedJodiRightDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiRightDigit == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiSubmit;
            AppCompatButton gameDigitBasedJodiSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiSubmit == null) {
                break missingId;
            }

            // The lookup's generic result is cast to MarqueeTextView on assignment. A view of
            // another type under this id therefore fails with ClassCastException rather than with
            // the missing-view message.
            id = R.id.gameDigitBasedJodiTitle;
            MarqueeTextView gameDigitBasedJodiTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiTitle == null) {
                break missingId;
            }

            id = R.id.gameDigitBasedJodiWalletAmount;
            TextView gameDigitBasedJodiWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameDigitBasedJodiWalletAmount == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout, matching the type getRoot returns. The alias
            // fields are filled inside the constructor.
            return new ActivityDigitBasedJodiBinding((RelativeLayout) rootView, gameDigitBasedJodiBidCount, gameDigitBasedJodiBidPoints, gameDigitBasedJodiBidSummary, gameDigitBasedJodiLeftDigit, gameDigitBasedJodiPoints, gameDigitBasedJodiRecycler, gameDigitBasedJodiRightDigit, gameDigitBasedJodiSubmit, gameDigitBasedJodiTitle, gameDigitBasedJodiWalletAmount);
        }
        // For example, if gameDigitBasedJodiRecycler is absent, the first five lookups succeed, id
        // stays at that recycler's id, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
