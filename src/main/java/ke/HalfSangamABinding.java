/*
 * Binds the half sangam A game screen. inflate builds activity_half_sangam_a, bind finds ten
 * required children by id in a fixed order, and the constructor stores them. Several fields are
 * second names for one view: digitsInput for gameHalfSangamAClosePana, gameHalfSangamAPoints and
 * input for points, gameHalfSangamATitle for title, and subtitleText for walletAmount. A missing
 * view ends binding with a NullPointerException that names its id.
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

/** View binding of layout activity_half_sangam_a. */
public final class HalfSangamABinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names drop the gameHalfSangamA prefix that the ids carry; bidCount is found by
     * gameHalfSangamABidCount, and the same holds for the other short names.
     */
    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    /**
     * An AutoCompleteTextView, unlike the plain EditText used for the open digit.
     */
    @NonNull
    public final AutoCompleteTextView gameHalfSangamAClosePana;
    /**
     * Same object as gameHalfSangamAClosePana, assigned from the same constructor argument.
     */
    public final AutoCompleteTextView digitsInput;

    @NonNull
    public final EditText gameHalfSangamAOpenDigit;

    @NonNull
    public final EditText points;
    /**
     * This field and input both hold the same EditText as points, so one view has three names.
     */
    public final EditText gameHalfSangamAPoints;
    public final EditText input;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final MarqueeTextView title;
    /**
     * Same MarqueeTextView as title.
     */
    public final MarqueeTextView gameHalfSangamATitle;

    @NonNull
    public final TextView walletAmount;
    /**
     * Holds the same TextView as walletAmount.
     */
    public final TextView subtitleText;

    /**
     * Takes the root and ten views; the five alias fields get no parameter and are filled from the
     * matching argument.
     */
    public HalfSangamABinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull AutoCompleteTextView gameHalfSangamAClosePana,
            @NonNull EditText gameHalfSangamAOpenDigit,
            @NonNull EditText points,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatButton submit,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.gameHalfSangamAClosePana = gameHalfSangamAClosePana;
        this.digitsInput = gameHalfSangamAClosePana;
        this.gameHalfSangamAOpenDigit = gameHalfSangamAOpenDigit;
        this.points = points;
        // Both aliases reuse the points argument, so all three names stay on one view.
        this.gameHalfSangamAPoints = points;
        this.input = points;
        this.recycler = recycler;
        this.submit = submit;
        this.title = title;
        this.gameHalfSangamATitle = title;
        this.walletAmount = walletAmount;
        // Assigned the walletAmount argument, so subtitleText and walletAmount are the same
        // widget.
        this.subtitleText = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HalfSangamABinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HalfSangamABinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root; addView attaches it
        // only when asked.
        View root = inflater.inflate(R.layout.activity_half_sangam_a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HalfSangamABinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it still names the
        // missing view.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below, skipping the
        // rest. The return runs only when all ten lookups succeed.
        missingId: {
            id = R.id.gameHalfSangamABidCount;
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamABidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamABidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamAClosePana;
            AutoCompleteTextView gameHalfSangamAClosePana = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamAClosePana == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamAOpenDigit;
            EditText gameHalfSangamAOpenDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameHalfSangamAOpenDigit == null) {
                break missingId;
            }

            // The view found by this id is stored in points, then copied to gameHalfSangamAPoints
            // and input by the constructor.
            id = R.id.gameHalfSangamAPoints;
            EditText points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamARecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamASubmit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamATitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameHalfSangamAWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. bidCount and bidPoints are
            // both TextViews, so swapping them would compile and bind the wrong views. The root
            // must be a RelativeLayout.
            return new HalfSangamABinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, gameHalfSangamAClosePana, gameHalfSangamAOpenDigit, points, recycler, submit, title, walletAmount);
        }
        // Reached only through a break; getResourceName turns the id into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
