/*
 * When the keyboard's next action fires on a text field, moves focus on a panel group screen to
 * its next input field.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import ke.PanelGroupBinding;
import good.time.game.activities.games.PanelGroupActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOnEnterListener implements TextView.OnEditorActionListener {
    public final PanelGroupActivity activity;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PanelGroupActivity activity = this.activity;
        // 5 is the IME "next" action
        if (i == 5) {
            PanelGroupBinding binding = activity.binding;
            if (binding == null) {
                // A null binding throws UninitializedPropertyAccessException instead of moving
                // focus.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.nextInput.requestFocus();
        }
        // Returning false leaves the event unconsumed, so the system still runs its own handling
        // for every action, including next.
        return false;
    }

    public FocusOnEnterListener(PanelGroupActivity panelGroupActivity) {
        this.activity = panelGroupActivity;
    }
}
