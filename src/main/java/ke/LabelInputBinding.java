/*
 * Inflates R.layout.activity_idea, whose root must be a LinearLayout, and keeps that root, a label
 * TextView and an EditText. The only entry point is an inflate that takes no parent and does the
 * lookups inline, so the root it returns is always detached. ideaInput and input refer to one
 * view.
 */
package ke;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import good.time.game.R;

public final class LabelInputBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final EditText input;
    /** Same view as input (the name IdeaActivity uses). */
    @NonNull
    public final EditText ideaInput;

    /**
     * Stores the root in the public root field and fills both input and ideaInput from the same
     * argument.
     */
    public LabelInputBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
                             @NonNull EditText input) {
        this.root = rootView;
        this.labelText = labelText;
        this.input = input;
        this.ideaInput = input;
    }

    /** Inflates activity_idea: the length label and the idea input. */
    @NonNull
    public static LabelInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means layout params from the XML root are dropped and the view is
        // not attached.
        View rootView = inflater.inflate(R.layout.activity_idea, null, false);
        // id tracks the lookup in progress. If the label is missing, id stays ideaLabel; if the
        // input is missing, id has been moved to ideaInput. The throw below names whichever one it
        // holds.
        int id = R.id.ideaLabel;
        TextView labelText = ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            id = R.id.ideaInput;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input != null) {
                // Reached only when both views were found. The cast requires a LinearLayout root.
                return new LabelInputBinding((LinearLayout) rootView, labelText, input);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

}
