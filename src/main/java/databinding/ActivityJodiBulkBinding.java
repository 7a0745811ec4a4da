/*
 * Collects the views of the bulk jodi bid screen into one object: bid count and points totals, the
 * summary row, digit and points inputs, the bid list, the submit button, the title and the wallet
 * amount. The inflate overloads create the layout and hand its root to bind. bind finds the nine
 * views by id one after another and stops at the first one absent, throwing an exception that
 * names it. gameJodiBulkSubtitle is a second name for the wallet amount view, not a separate view.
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

/** View binding of layout activity_jodi_bulk. */
public final class ActivityJodiBulkBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; it must be a RelativeLayout, because bind casts the
     * given view to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gameJodiBulkBidCount;

    @NonNull
    public final TextView gameJodiBulkBidPoints;

    @NonNull
    public final LinearLayout gameJodiBulkBidSummary;

    @NonNull
    public final EditText gameJodiBulkDigit;

    @NonNull
    public final EditText gameJodiBulkPoints;

    @NonNull
    public final RecyclerView gameJodiBulkRecycler;

    @NonNull
    public final AppCompatButton gameJodiBulkSubmit;

    @NonNull
    public final MarqueeTextView gameJodiBulkTitle;

    @NonNull
    public final TextView gameJodiBulkWalletAmount;
    /**
     * Holds the same TextView as gameJodiBulkWalletAmount, so text set through either field
     * appears in one view.
     */
    public final TextView gameJodiBulkSubtitle;

    /**
     * Public, so a binding can also be built from views found elsewhere, without bind's checks;
     * gameJodiBulkSubtitle always takes the wallet amount argument.
     */
    public ActivityJodiBulkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView gameJodiBulkBidCount,
            @NonNull TextView gameJodiBulkBidPoints,
            @NonNull LinearLayout gameJodiBulkBidSummary,
            @NonNull EditText gameJodiBulkDigit,
            @NonNull EditText gameJodiBulkPoints,
            @NonNull RecyclerView gameJodiBulkRecycler,
            @NonNull AppCompatButton gameJodiBulkSubmit,
            @NonNull MarqueeTextView gameJodiBulkTitle,
            @NonNull TextView gameJodiBulkWalletAmount) {
        // Every argument is stored unchanged; nothing here checks for null, so non-null views rely
        // on the caller, as bind provides.
        this.rootView = rootView;
        this.gameJodiBulkBidCount = gameJodiBulkBidCount;
        this.gameJodiBulkBidPoints = gameJodiBulkBidPoints;
        this.gameJodiBulkBidSummary = gameJodiBulkBidSummary;
        this.gameJodiBulkDigit = gameJodiBulkDigit;
        this.gameJodiBulkPoints = gameJodiBulkPoints;
        this.gameJodiBulkRecycler = gameJodiBulkRecycler;
        this.gameJodiBulkSubmit = gameJodiBulkSubmit;
        this.gameJodiBulkTitle = gameJodiBulkTitle;
        this.gameJodiBulkWalletAmount = gameJodiBulkWalletAmount;
        this.gameJodiBulkSubtitle = gameJodiBulkWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJodiBulkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJodiBulkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added to parent only when attachToParent is
        // true; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_jodi_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJodiBulkBinding bind(@NonNull View rootView) {
        // Holds the id being searched for at each step, so the code after the labeled block can
        // report exactly which view was not found.
        int id;
        missingId: {
            // Order matters for the report: with both gameJodiBulkPoints and gameJodiBulkTitle
            // absent, the break happens at gameJodiBulkPoints, and only that id appears in the
            // message.
            id = R.id.gameJodiBulkBidCount;
            TextView gameJodiBulkBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkBidCount == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkBidPoints;
            TextView gameJodiBulkBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkBidPoints == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkBidSummary;
            LinearLayout gameJodiBulkBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkBidSummary == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkDigit;
            EditText gameJodiBulkDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkDigit == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkPoints;
            EditText gameJodiBulkPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkPoints == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkRecycler;
            RecyclerView gameJodiBulkRecycler = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkRecycler == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkSubmit;
            AppCompatButton gameJodiBulkSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkSubmit == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkTitle;
            MarqueeTextView gameJodiBulkTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkTitle == null) {
                break missingId;
            }

            id = R.id.gameJodiBulkWalletAmount;
            TextView gameJodiBulkWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (gameJodiBulkWalletAmount == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views, so every field of the
            // new binding is set.
            return new ActivityJodiBulkBinding((RelativeLayout) rootView, gameJodiBulkBidCount, gameJodiBulkBidPoints, gameJodiBulkBidSummary, gameJodiBulkDigit, gameJodiBulkPoints, gameJodiBulkRecycler, gameJodiBulkSubmit, gameJodiBulkTitle, gameJodiBulkWalletAmount);
        }
        // Reached only through a break, so id holds the first id whose lookup returned null;
        // getResourceName gives its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
