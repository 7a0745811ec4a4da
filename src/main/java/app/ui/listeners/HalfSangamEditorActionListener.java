/*
 * Watches keyboard actions on a HalfSangamAActivity text field and, on the next action, sends
 * focus to binding.input.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import good.time.game.activities.games.HalfSangamAActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Moves focus to the next input when the keyboard's "next" action is pressed.
 */
public final class HalfSangamEditorActionListener implements TextView.OnEditorActionListener {

    public final HalfSangamAActivity activity;

    public HalfSangamEditorActionListener(HalfSangamAActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final HalfSangamAActivity activity = (HalfSangamAActivity) this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.binding.input.requestFocus();
        }
        // Returning false, even after moving focus, reports the action as not consumed, so the
        // platform's default handling still runs.
        return false;
    }
}
