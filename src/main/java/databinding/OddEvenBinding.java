/*
 * Binds the views of the activity_odd_even layout into one object of final fields. inflate builds
 * the view tree from the layout and hands its root to bind, which looks up each required child by
 * id and passes them all to the constructor. getRoot returns the tree's RelativeLayout root for
 * setContentView or for a parent. If the layout lacks any looked-up id, bind throws a
 * NullPointerException naming that id instead of building a binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import good.time.game.R;
import good.time.game.componants.MarqueeTextView;

/** View binding of layout activity_odd_even. */
public final class OddEvenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    @NonNull
    public final RadioButton evenButton;

    @NonNull
    public final MarqueeTextView gameType;

    @NonNull
    public final LinearLayout gameTypeLayout;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView headerType;

    @NonNull
    public final RadioButton oddButton;

    @NonNull
    public final EditText points;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final MarqueeTextView title;
    public final MarqueeTextView gameOddEvenTitle;

    @NonNull
    public final TextView walletAmount;
    /**
     * The constructor assigns this the same TextView as walletAmount, so text set through either
     * field shows in one view.
     */
    public final TextView footerText;

    /**
     * Public, so a binding can also be built from views found elsewhere; its fifteen parameters
     * fill seventeen fields, because the title and wallet views each fill two.
     */
    public OddEvenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull RadioButton evenButton,
            @NonNull MarqueeTextView gameType,
            @NonNull LinearLayout gameTypeLayout,
            @NonNull LinearLayout header,
            @NonNull TextView headerType,
            @NonNull RadioButton oddButton,
            @NonNull EditText points,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatButton submit,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.evenButton = evenButton;
        this.gameType = gameType;
        this.gameTypeLayout = gameTypeLayout;
        this.header = header;
        this.headerType = headerType;
        this.oddButton = oddButton;
        this.points = points;
        this.recycler = recycler;
        this.submit = submit;
        this.title = title;
        this.gameOddEvenTitle = title;
        this.walletAmount = walletAmount;
        this.footerText = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OddEvenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OddEvenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its LayoutParams can be generated for the root, but the inflater
        // does not attach it. Attaching happens below, so bind always receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.activity_odd_even, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OddEvenBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup failed, which the message below names.
        int id;
        // Each lookup sets id first and breaks out of missingId on a null result, so the first
        // absent view in this order is the one reported. For example, if only gameOddEvenPoints
        // and gameOddEvenSubmit were absent, the message names gameOddEvenPoints.
        missingId: {
            id = R.id.gameOddEvenBidCount;
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameOddEvenBidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameOddEvenBidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameOddEvenEven;
            RadioButton evenButton = ViewBindings.findChildViewById(rootView, id);
            if (evenButton == null) {
                break missingId;
            }

            id = R.id.gameOddEvenGameType;
            MarqueeTextView gameType = ViewBindings.findChildViewById(rootView, id);
            if (gameType == null) {
                break missingId;
            }

            id = R.id.gameOddEvenGameTypeLayout;
            LinearLayout gameTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeLayout == null) {
                break missingId;
            }

            id = R.id.gameOddEvenHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.gameOddEvenHeaderType;
            TextView headerType = ViewBindings.findChildViewById(rootView, id);
            if (headerType == null) {
                break missingId;
            }

            id = R.id.gameOddEvenOdd;
            RadioButton oddButton = ViewBindings.findChildViewById(rootView, id);
            if (oddButton == null) {
                break missingId;
            }

            id = R.id.gameOddEvenPoints;
            EditText points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.gameOddEvenRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameOddEvenSubmit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.gameOddEvenTitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameOddEvenWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast throws ClassCastException
            // if the given root is not a RelativeLayout.
            return new OddEvenBinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, evenButton, gameType, gameTypeLayout, header, headerType, oddButton, points, recycler, submit, title, walletAmount);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // text says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
