/*
 * Binds the views of activity_single_digit_bulk to typed final fields: ten LinearLayouts numbered
 * 0 to 9 plus bid summary, game type, points, submit, title and wallet views. inflate builds the
 * tree and passes its root to bind, which looks up nineteen ids in a fixed order, digits first,
 * and throws a NullPointerException naming the first absent one. title and balanceText are second
 * names for the title view and the wallet amount view. Nothing here sets text or listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;
import good.time.game.componants.MarqueeTextView;

/** View binding of layout activity_single_digit_bulk. */
public final class SingleDigitBulkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout gameSingleDigitBulk0;

    @NonNull
    public final LinearLayout gameSingleDigitBulk1;

    @NonNull
    public final LinearLayout gameSingleDigitBulk2;

    @NonNull
    public final LinearLayout gameSingleDigitBulk3;

    @NonNull
    public final LinearLayout gameSingleDigitBulk4;

    @NonNull
    public final LinearLayout gameSingleDigitBulk5;

    @NonNull
    public final LinearLayout gameSingleDigitBulk6;

    @NonNull
    public final LinearLayout gameSingleDigitBulk7;

    @NonNull
    public final LinearLayout gameSingleDigitBulk8;

    @NonNull
    public final LinearLayout gameSingleDigitBulk9;

    @NonNull
    public final TextView gameSingleDigitBulkBidCount;

    @NonNull
    public final TextView gameSingleDigitBulkBidPoints;

    @NonNull
    public final LinearLayout gameSingleDigitBulkBidSummary;

    /**
     * A MarqueeTextView like the title; the lookup in bind fails with ClassCastException if this
     * id sits on another view type.
     */
    @NonNull
    public final MarqueeTextView gameSingleDigitBulkGameType;

    @NonNull
    public final LinearLayout gameSingleDigitBulkGameTypeLayout;

    /**
     * The only EditText in this binding; there is no per-digit amount field.
     */
    @NonNull
    public final EditText gameSingleDigitBulkPoints;

    @NonNull
    public final AppCompatButton gameSingleDigitBulkSubmit;

    @NonNull
    public final MarqueeTextView gameSingleDigitBulkTitle;
    /**
     * Same MarqueeTextView object as gameSingleDigitBulkTitle, so either name reaches one view.
     */
    public final MarqueeTextView title;

    @NonNull
    public final TextView gameSingleDigitBulkWalletAmount;
    /**
     * Same TextView object as gameSingleDigitBulkWalletAmount.
     */
    public final TextView balanceText;

    /**
     * Takes the nineteen views in bind's order, digits 0 to 9 first; title and balanceText are
     * filled from the title and wallet arguments, not passed separately.
     */
    public SingleDigitBulkBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout gameSingleDigitBulk0,
            @NonNull LinearLayout gameSingleDigitBulk1,
            @NonNull LinearLayout gameSingleDigitBulk2,
            @NonNull LinearLayout gameSingleDigitBulk3,
            @NonNull LinearLayout gameSingleDigitBulk4,
            @NonNull LinearLayout gameSingleDigitBulk5,
            @NonNull LinearLayout gameSingleDigitBulk6,
            @NonNull LinearLayout gameSingleDigitBulk7,
            @NonNull LinearLayout gameSingleDigitBulk8,
            @NonNull LinearLayout gameSingleDigitBulk9,
            @NonNull TextView gameSingleDigitBulkBidCount,
            @NonNull TextView gameSingleDigitBulkBidPoints,
            @NonNull LinearLayout gameSingleDigitBulkBidSummary,
            @NonNull MarqueeTextView gameSingleDigitBulkGameType,
            @NonNull LinearLayout gameSingleDigitBulkGameTypeLayout,
            @NonNull EditText gameSingleDigitBulkPoints,
            @NonNull AppCompatButton gameSingleDigitBulkSubmit,
            @NonNull MarqueeTextView gameSingleDigitBulkTitle,
            @NonNull TextView gameSingleDigitBulkWalletAmount) {
        this.rootView = rootView;
        this.gameSingleDigitBulk0 = gameSingleDigitBulk0;
        this.gameSingleDigitBulk1 = gameSingleDigitBulk1;
        this.gameSingleDigitBulk2 = gameSingleDigitBulk2;
        this.gameSingleDigitBulk3 = gameSingleDigitBulk3;
        this.gameSingleDigitBulk4 = gameSingleDigitBulk4;
        this.gameSingleDigitBulk5 = gameSingleDigitBulk5;
        this.gameSingleDigitBulk6 = gameSingleDigitBulk6;
        this.gameSingleDigitBulk7 = gameSingleDigitBulk7;
        this.gameSingleDigitBulk8 = gameSingleDigitBulk8;
        this.gameSingleDigitBulk9 = gameSingleDigitBulk9;
        this.gameSingleDigitBulkBidCount = gameSingleDigitBulkBidCount;
        this.gameSingleDigitBulkBidPoints = gameSingleDigitBulkBidPoints;
        this.gameSingleDigitBulkBidSummary = gameSingleDigitBulkBidSummary;
        this.gameSingleDigitBulkGameType = gameSingleDigitBulkGameType;
        this.gameSingleDigitBulkGameTypeLayout = gameSingleDigitBulkGameTypeLayout;
        this.gameSingleDigitBulkPoints = gameSingleDigitBulkPoints;
        this.gameSingleDigitBulkSubmit = gameSingleDigitBulkSubmit;
        this.gameSingleDigitBulkTitle = gameSingleDigitBulkTitle;
        this.title = gameSingleDigitBulkTitle;
        this.gameSingleDigitBulkWalletAmount = gameSingleDigitBulkWalletAmount;
        this.balanceText = gameSingleDigitBulkWalletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to the constructor, the same object bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static SingleDigitBulkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleDigitBulkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root instead of parent; when
        // attachToParent is true the root is added below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_single_digit_bulk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleDigitBulkBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the failure path can name it.
        int id;
        // Successful lookups fall through to the return at the end; any failure breaks out to the
        // exception after the block.
        missingId: {
            // Digits are checked from 0 upward, so if several digit entries are missing the
            // lowest-numbered one is reported.
            id = R.id.gameSingleDigitBulk0;
            LinearLayout gameSingleDigitBulk0 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk0 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk1;
            LinearLayout gameSingleDigitBulk1 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk1 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk2;
            LinearLayout gameSingleDigitBulk2 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk2 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk3;
            LinearLayout gameSingleDigitBulk3 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk3 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk4;
            LinearLayout gameSingleDigitBulk4 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk4 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk5;
            LinearLayout gameSingleDigitBulk5 = ViewBindings.findChildViewById(rootView, id);
            // Example: if gameSingleDigitBulk5 is absent, lookups 0 to 4 have passed, id holds
            // R.id.gameSingleDigitBulk5, and the thirteen lookups after it never run.
            if (gameSingleDigitBulk5 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk6;
            LinearLayout gameSingleDigitBulk6 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk6 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk7;
            LinearLayout gameSingleDigitBulk7 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk7 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk8;
            LinearLayout gameSingleDigitBulk8 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk8 == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulk9;
            LinearLayout gameSingleDigitBulk9 = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulk9 == null) {
                break missingId;
            }

            // After the ten digits come the nine summary and control views, checked in the same
            // order as the constructor's parameters.
            id = R.id.gameSingleDigitBulkBidCount;
            TextView gameSingleDigitBulkBidCount = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkBidCount == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkBidPoints;
            TextView gameSingleDigitBulkBidPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkBidPoints == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkBidSummary;
            LinearLayout gameSingleDigitBulkBidSummary = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkBidSummary == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkGameType;
            MarqueeTextView gameSingleDigitBulkGameType = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkGameType == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkGameTypeLayout;
            LinearLayout gameSingleDigitBulkGameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkGameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkPoints;
            EditText gameSingleDigitBulkPoints = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkPoints == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkSubmit;
            // The assignment casts to AppCompatButton, so the view under this id must be of that
            // type or a subclass.
            AppCompatButton gameSingleDigitBulkSubmit = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkSubmit == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkTitle;
            MarqueeTextView gameSingleDigitBulkTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameSingleDigitBulkTitle == null) {
                break missingId;
            }

            id = R.id.gameSingleDigitBulkWalletAmount;
            TextView gameSingleDigitBulkWalletAmount = ViewBindings.findChildViewById(rootView, id);
            // The wallet amount view is the last lookup, so its absence is reported only when all
            // eighteen earlier views are present.
            if (gameSingleDigitBulkWalletAmount == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded, so the constructor never receives
            // null.
            return new SingleDigitBulkBinding((RelativeLayout) rootView, gameSingleDigitBulk0, gameSingleDigitBulk1, gameSingleDigitBulk2, gameSingleDigitBulk3, gameSingleDigitBulk4, gameSingleDigitBulk5, gameSingleDigitBulk6, gameSingleDigitBulk7, gameSingleDigitBulk8, gameSingleDigitBulk9, gameSingleDigitBulkBidCount, gameSingleDigitBulkBidPoints, gameSingleDigitBulkBidSummary, gameSingleDigitBulkGameType, gameSingleDigitBulkGameTypeLayout, gameSingleDigitBulkPoints, gameSingleDigitBulkSubmit, gameSingleDigitBulkTitle, gameSingleDigitBulkWalletAmount);
        }
        // getResourceName converts the remembered id into its package:id/entry form for the
        // message; the NullPointerException signals a layout that lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
