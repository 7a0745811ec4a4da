/*
 * Binds the views of activity_red_bracket to typed final fields, looking up nine children whose
 * ids carry a gameRedBracket prefix that the matching fields drop. bind checks each id in order
 * and throws a NullPointerException naming the first one missing. Three fields,
 * gameRedBracketPoints, gameRedBracketTitle and footerText, refer to the same views as points,
 * title and walletAmount.
 */
package ke;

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

/** View binding of layout activity_red_bracket. */
public final class RedBracketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    @NonNull
    public final AutoCompleteTextView digit;

    @NonNull
    public final EditText points;
    /**
     * Same EditText object as points, the view found under R.id.gameRedBracketPoints; it is set
     * only in the constructor.
     */
    public final EditText gameRedBracketPoints;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final MarqueeTextView title;
    /**
     * Same MarqueeTextView object as title.
     */
    public final MarqueeTextView gameRedBracketTitle;

    @NonNull
    public final TextView walletAmount;
    /**
     * Same TextView object as walletAmount, the view found under R.id.gameRedBracketWalletAmount.
     */
    public final TextView footerText;

    /**
     * Accepts the nine looked-up views in bind's order; the three alias fields are filled from
     * points, title and walletAmount rather than from extra arguments.
     */
    public RedBracketBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull AutoCompleteTextView digit,
            @NonNull EditText points,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatButton submit,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.digit = digit;
        this.points = points;
        this.gameRedBracketPoints = points;
        this.recycler = recycler;
        this.submit = submit;
        this.title = title;
        this.gameRedBracketTitle = title;
        this.walletAmount = walletAmount;
        this.footerText = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedBracketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedBracketBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the return value the layout root instead of parent;
        // parent, if given, only lends layout parameters until addView attaches the root.
        View root = inflater.inflate(R.layout.activity_red_bracket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedBracketBinding bind(@NonNull View rootView) {
        // Records the id being looked up, so the code after the labeled block can report which
        // view was absent.
        int id;
        missingId: {
            id = R.id.gameRedBracketBidCount;
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameRedBracketBidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameRedBracketBidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameRedBracketDigit;
            // The digit field is an AutoCompleteTextView, so bind fails with ClassCastException
            // rather than the missing-view error if the layout declares this id on a plain
            // EditText.
            AutoCompleteTextView digit = ViewBindings.findChildViewById(rootView, id);
            if (digit == null) {
                break missingId;
            }

            id = R.id.gameRedBracketPoints;
            EditText points = ViewBindings.findChildViewById(rootView, id);
            // Example: if gameRedBracketPoints is absent, four lookups have succeeded, id still
            // holds R.id.gameRedBracketPoints, and the remaining four lookups never run.
            if (points == null) {
                break missingId;
            }

            id = R.id.gameRedBracketRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameRedBracketSubmit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.gameRedBracketTitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameRedBracketWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // Reached only after all nine views were found; the root must be a RelativeLayout for
            // the cast to succeed.
            return new RedBracketBinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, digit, points, recycler, submit, title, walletAmount);
        }
        // getResourceName gives the full package:id/entry name of the id left by the failed
        // lookup, which becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
