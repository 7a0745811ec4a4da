/*
 * Moves keyboard focus to the next input when the IME Next action fires on one of two jodi entry
 * screens, with mode choosing which screen's binding to use. Both paths return false, so the
 * action is not consumed and the text view's default handling still runs.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.activity.BaseActivity;
import ke.ActivityGroupJodiBinding;
import databinding.ActivityDigitBasedJodiBinding;
import good.time.game.activities.games.DigitBasedJodiActivity;
import good.time.game.activities.games.GroupJodiActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NextFieldEditorListener implements TextView.OnEditorActionListener {
    public final BaseActivity host;
    public final int mode;

    /**
     * Mode 0 treats host as a DigitBasedJodiActivity. Any other mode casts it to
     * GroupJodiActivity, so a mismatched host fails on the first editor action.
     */
    public NextFieldEditorListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public NextFieldEditorListener(DigitBasedJodiActivity activity) {
        this(activity, 0);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (mode == 0) {
            return mode_0((DigitBasedJodiActivity) this.host, v, actionId, event);
        } else {

            return mode_0((GroupJodiActivity) this.host, v, actionId, event);
        }

    }


    boolean mode_0(DigitBasedJodiActivity activity, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            ActivityDigitBasedJodiBinding binding = activity.binding;
            // Throws UninitializedPropertyAccessException if the binding was never assigned,
            // before the field access below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Only the Next action moves focus, here to suggestionInput. Done and other actions
            // leave focus where it is.
            binding.suggestionInput.requestFocus();
        }
        return false;

    }

    boolean mode_0(GroupJodiActivity activity, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            ActivityGroupJodiBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // On this screen Next moves focus to rightDigits.
            binding.rightDigits.requestFocus();
        }
        return false;

    }
}
