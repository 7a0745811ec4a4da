/*
 * Collects the views of the jodi bid screen into one object: the bid count and points summary, the
 * digit and points inputs, the bid list, the submit button, the title and the wallet amount.
 * inflate creates the layout and passes its root to bind. bind finds each view by id in a fixed
 * order and builds the binding only when all nine are found; otherwise it throws and names the
 * first id it could not find. Two further fields are second names for views the binding already
 * holds.
 */
package databinding;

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

/** View binding of layout activity_jodi. */
public final class ActivityJodiBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the given view to RelativeLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameJodiBidCount;

    @NonNull
    public final TextView gameJodiBidPoints;

    @NonNull
    public final LinearLayout gameJodiBidSummary;

    @NonNull
    public final EditText gameJodiDigit;

    @NonNull
    public final EditText gameJodiPoints;
    /**
     * Same EditText as gameJodiPoints, set from the same constructor argument, so text read
     * through input is the points field's text.
     */
    public final EditText input;

    @NonNull
    public final RecyclerView gameJodiRecycler;

    @NonNull
    public final AppCompatButton gameJodiSubmit;

    @NonNull
    public final MarqueeTextView gameJodiTitle;

    @NonNull
    public final TextView gameJodiWalletAmount;
    /**
     * Same TextView as gameJodiWalletAmount, so text set through either field appears in the one
     * wallet amount view.
     */
    public final TextView gameJodiStatus;

    /**
     * Public, so code can build a binding from views it found itself without the checks in bind;
     * the two second-name fields still come from the points and wallet amount arguments.
     */
    public ActivityJodiBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameJodiBidCount,
            @NonNull TextView gameJodiBidPoints,
            @NonNull LinearLayout gameJodiBidSummary,
            @NonNull EditText gameJodiDigit,
            @NonNull EditText gameJodiPoints,
            @NonNull RecyclerView gameJodiRecycler,
            @NonNull AppCompatButton gameJodiSubmit,
            @NonNull MarqueeTextView gameJodiTitle,
            @NonNull TextView gameJodiWalletAmount) {
        this.rootView = rootView;
        this.gameJodiBidCount = gameJodiBidCount;
        this.gameJodiBidPoints = gameJodiBidPoints;
        this.gameJodiBidSummary = gameJodiBidSummary;
        this.gameJodiDigit = gameJodiDigit;
        this.gameJodiPoints = gameJodiPoints;
        this.input = gameJodiPoints;
        this.gameJodiRecycler = gameJodiRecycler;
        this.gameJodiSubmit = gameJodiSubmit;
        this.gameJodiTitle = gameJodiTitle;
        this.gameJodiWalletAmount = gameJodiWalletAmount;
        this.gameJodiStatus = gameJodiWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJodiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJodiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds to parent only on request, so bind always runs on
        // the inflated root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_jodi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJodiBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        missingId: {
            // The lookups follow the constructor parameter order; if gameJodiDigit and
            // gameJodiSubmit are both absent, the search stops at gameJodiDigit and the message
            // names only that one.
            id = R.id.gameJodiBidCount;
            TextView gameJodiBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBidCount == null) {
                break missingId;
            }

            id = R.id.gameJodiBidPoints;
            TextView gameJodiBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBidPoints == null) {
                break missingId;
            }

            id = R.id.gameJodiBidSummary;
            LinearLayout gameJodiBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBidSummary == null) {
                break missingId;
            }

            id = R.id.gameJodiDigit;
            EditText gameJodiDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiDigit == null) {
                break missingId;
            }

            id = R.id.gameJodiPoints;
            EditText gameJodiPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiPoints == null) {
                break missingId;
            }

            id = R.id.gameJodiRecycler;
            RecyclerView gameJodiRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiRecycler == null) {
                break missingId;
            }

            id = R.id.gameJodiSubmit;
            AppCompatButton gameJodiSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiSubmit == null) {
                break missingId;
            }

            id = R.id.gameJodiTitle;
            MarqueeTextView gameJodiTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiTitle == null) {
                break missingId;
            }

            id = R.id.gameJodiWalletAmount;
            TextView gameJodiWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiWalletAmount == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views; a root that is not a
            // RelativeLayout fails the cast with ClassCastException.
            return new ActivityJodiBinding((RelativeLayout) rootView, gameJodiBidCount, gameJodiBidPoints, gameJodiBidSummary, gameJodiDigit, gameJodiPoints, gameJodiRecycler, gameJodiSubmit, gameJodiTitle, gameJodiWalletAmount);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
