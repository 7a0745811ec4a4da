/*
 * Holds typed references to the views of the group-jodi layout. inflate builds the view tree and
 * passes it to bind, which looks up each required child by id in a fixed order and passes the
 * results to the constructor. The first id not found ends the lookup with an exception that names
 * it. Several public fields are extra names for view objects already held by another field.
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

/** View binding of layout activity_group_jodi. */
public final class ActivityGroupJodiBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the view with id gameGroupJodiBidCount; the field names here drop the id's
     * prefix.
     */
    @NonNull
    public final TextView bidCount;

    @NonNull
    public final TextView bidPoints;

    @NonNull
    public final LinearLayout bidSummary;

    @NonNull
    public final AutoCompleteTextView gameGroupJodiDigit;

    @NonNull
    public final EditText points;
    /**
     * rightDigits and gameGroupJodiPoints get no argument of their own: the constructor sets both
     * to the points EditText, so all three names reach one widget.
     */
    public final EditText rightDigits;
    public final EditText gameGroupJodiPoints;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final MarqueeTextView title;
    /**
     * Set to the same view as title.
     */
    public final MarqueeTextView gameGroupJodiTitle;

    @NonNull
    public final TextView walletAmount;
    /**
     * Set from the walletAmount argument, so titleText and walletAmount are one TextView and text
     * set through either shows in the same place.
     */
    public final TextView titleText;

    /**
     * Ten arguments fill fourteen fields, because four fields repeat an argument.
     */
    public ActivityGroupJodiBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView bidCount,
            @NonNull TextView bidPoints,
            @NonNull LinearLayout bidSummary,
            @NonNull AutoCompleteTextView gameGroupJodiDigit,
            @NonNull EditText points,
            @NonNull RecyclerView recycler,
            @NonNull AppCompatButton submit,
            @NonNull MarqueeTextView title,
            @NonNull TextView walletAmount) {
        this.rootView = rootView;
        this.bidCount = bidCount;
        this.bidPoints = bidPoints;
        this.bidSummary = bidSummary;
        this.gameGroupJodiDigit = gameGroupJodiDigit;
        this.points = points;
        this.rightDigits = points;
        this.gameGroupJodiPoints = points;
        this.recycler = recycler;
        this.submit = submit;
        this.title = title;
        this.gameGroupJodiTitle = title;
        this.walletAmount = walletAmount;
        this.titleText = walletAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupJodiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupJodiBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies the
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_group_jodi, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupJodiBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the shared throw after it.
        missingId: {
            id = R.id.gameGroupJodiBidCount;
            TextView bidCount = ViewBindings.findChildViewById(rootView, id);
            if (bidCount == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiBidPoints;
            TextView bidPoints = ViewBindings.findChildViewById(rootView, id);
            if (bidPoints == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiBidSummary;
            LinearLayout bidSummary = ViewBindings.findChildViewById(rootView, id);
            if (bidSummary == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiDigit;
            AutoCompleteTextView gameGroupJodiDigit = ViewBindings.findChildViewById(rootView, id);
            if (gameGroupJodiDigit == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiPoints;
            EditText points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiRecycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiSubmit;
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiTitle;
            MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gameGroupJodiWalletAmount;
            TextView walletAmount = ViewBindings.findChildViewById(rootView, id);
            if (walletAmount == null) {
                break missingId;
            }

            // Reached only when all nine children are found; a root that isn't a RelativeLayout
            // throws ClassCastException at the cast.
            return new ActivityGroupJodiBinding((RelativeLayout) rootView, bidCount, bidPoints, bidSummary, gameGroupJodiDigit, points, recycler, submit, title, walletAmount);
        }
        // Turns the failed id into its resource name; for example, a missing submit button gives a
        // message ending in id/gameGroupJodiSubmit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
