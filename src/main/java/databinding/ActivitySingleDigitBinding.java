/*
 * Collects the thirteen views of the single digit bid screen into one object: bid count, points
 * and summary, the digit and points inputs, the game type title with its layout, the header row
 * with its type text, the bid list, the submit button, the screen title and the wallet amount. The
 * inflate overloads create the layout and pass its root to bind. bind looks the views up by id in
 * constructor order and builds the binding only if every lookup succeeds; otherwise it throws and
 * names the first id not found. footerText is a second name for the wallet amount view.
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

/** View binding of layout activity_single_digit. */
public final class ActivitySingleDigitBinding implements ViewBinding {
    /**
     * Root of the layout and the value of getRoot; bind casts the given view to RelativeLayout, so
     * the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameSingleDigitBidCount;

    @NonNull
    public final TextView gameSingleDigitBidPoints;

    @NonNull
    public final LinearLayout gameSingleDigitBidSummary;

    @NonNull
    public final EditText gameSingleDigitDigit;

    /**
     * Same widget type as gameSingleDigitTitle; it is looked up under its own id, so the two are
     * separate views.
     */
    @NonNull
    public final MarqueeTextView gameSingleDigitGameType;

    @NonNull
    public final LinearLayout gameSingleDigitGameTypeLayout;

    @NonNull
    public final LinearLayout gameSingleDigitHeader;

    @NonNull
    public final TextView gameSingleDigitHeaderType;

    @NonNull
    public final EditText gameSingleDigitPoints;

    @NonNull
    public final RecyclerView gameSingleDigitRecycler;

    @NonNull
    public final AppCompatButton gameSingleDigitSubmit;

    @NonNull
    public final MarqueeTextView gameSingleDigitTitle;

    @NonNull
    public final TextView gameSingleDigitWalletAmount;
    /**
     * Holds the same TextView as gameSingleDigitWalletAmount, because the constructor assigns both
     * from one argument; writing text through footerText changes the wallet amount view.
     */
    public final TextView footerText;

    /**
     * Public, so callers can build a binding from views they found themselves, without bind's null
     * checks; footerText is always derived from the wallet amount argument.
     */
    public ActivitySingleDigitBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameSingleDigitBidCount,
            @NonNull TextView gameSingleDigitBidPoints,
            @NonNull LinearLayout gameSingleDigitBidSummary,
            @NonNull EditText gameSingleDigitDigit,
            @NonNull MarqueeTextView gameSingleDigitGameType,
            @NonNull LinearLayout gameSingleDigitGameTypeLayout,
            @NonNull LinearLayout gameSingleDigitHeader,
            @NonNull TextView gameSingleDigitHeaderType,
            @NonNull EditText gameSingleDigitPoints,
            @NonNull RecyclerView gameSingleDigitRecycler,
            @NonNull AppCompatButton gameSingleDigitSubmit,
            @NonNull MarqueeTextView gameSingleDigitTitle,
            @NonNull TextView gameSingleDigitWalletAmount) {
        // The arguments are stored unchanged and none is checked here, so the non-null views
        // depend on the caller; bind guarantees them.
        this.rootView = rootView;
        this.gameSingleDigitBidCount = gameSingleDigitBidCount;
        this.gameSingleDigitBidPoints = gameSingleDigitBidPoints;
        this.gameSingleDigitBidSummary = gameSingleDigitBidSummary;
        this.gameSingleDigitDigit = gameSingleDigitDigit;
        this.gameSingleDigitGameType = gameSingleDigitGameType;
        this.gameSingleDigitGameTypeLayout = gameSingleDigitGameTypeLayout;
        this.gameSingleDigitHeader = gameSingleDigitHeader;
        this.gameSingleDigitHeaderType = gameSingleDigitHeaderType;
        this.gameSingleDigitPoints = gameSingleDigitPoints;
        this.gameSingleDigitRecycler = gameSingleDigitRecycler;
        this.gameSingleDigitSubmit = gameSingleDigitSubmit;
        this.gameSingleDigitTitle = gameSingleDigitTitle;
        this.gameSingleDigitWalletAmount = gameSingleDigitWalletAmount;
        this.footerText = gameSingleDigitWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleDigitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root to parent only on request; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_single_digit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleDigitBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            // The thirteen lookups follow the constructor parameter order; if
            // gameSingleDigitHeader and gameSingleDigitSubmit are both absent, the search stops at
            // gameSingleDigitHeader and only that id is reported.
            id = R.id.gameSingleDigitBidCount;
            TextView gameSingleDigitBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBidCount == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBidPoints;
            TextView gameSingleDigitBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBidPoints == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBidSummary;
            LinearLayout gameSingleDigitBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBidSummary == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitDigit;
            EditText gameSingleDigitDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitDigit == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitGameType;
            MarqueeTextView gameSingleDigitGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitGameType == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitGameTypeLayout;
            LinearLayout gameSingleDigitGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitHeader;
            LinearLayout gameSingleDigitHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitHeader == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitHeaderType;
            TextView gameSingleDigitHeaderType = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitHeaderType == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitPoints;
            EditText gameSingleDigitPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitPoints == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitRecycler;
            RecyclerView gameSingleDigitRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitRecycler == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitSubmit;
            AppCompatButton gameSingleDigitSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitSubmit == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitTitle;
            MarqueeTextView gameSingleDigitTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitTitle == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitWalletAmount;
            TextView gameSingleDigitWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitWalletAmount == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null views; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivitySingleDigitBinding((RelativeLayout) rootView, gameSingleDigitBidCount, gameSingleDigitBidPoints, gameSingleDigitBidSummary, gameSingleDigitDigit, gameSingleDigitGameType, gameSingleDigitGameTypeLayout, gameSingleDigitHeader, gameSingleDigitHeaderType, gameSingleDigitPoints, gameSingleDigitRecycler, gameSingleDigitSubmit, gameSingleDigitTitle, gameSingleDigitWalletAmount);
        }
        // Reached only through a break; getResourceName converts the stored id into its
        // package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
