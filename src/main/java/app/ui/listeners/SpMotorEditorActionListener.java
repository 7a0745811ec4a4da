/*
 * When the keyboard reports action id 5, Android's EditorInfo.IME_ACTION_NEXT, this moves focus to
 * the input field in the SP Motor activity's binding.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import good.time.game.activities.games.SpMotorActivity;

/** On IME action 5 (next), moves focus to the binding's input field. */
public final class SpMotorEditorActionListener implements TextView.OnEditorActionListener {
    public final SpMotorActivity activity;

    public SpMotorEditorActionListener(SpMotorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 5) {
            activity.getBinding().input.requestFocus();
            // Both branches return false, so the action is never marked as consumed and the
            // default editor handling still runs.
            return false;
        }
        return false;
    }
}
