/*
 * On the Sangam screen, moves keyboard focus to nextInput when the IME Next action fires, and
 * returns false so the action is never marked as consumed.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ke.SangamBinding;
import good.time.game.activities.games.SangamActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SangamNextFieldListener implements TextView.OnEditorActionListener {
    public final SangamActivity activity;

    public SangamNextFieldListener(SangamActivity typeGameActivity) {
        this.activity = typeGameActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SangamActivity activity = this.activity;
        int i = SangamActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Other action ids leave focus unchanged.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            SangamBinding sangamBinding = activity.binding;
            // Throws if binding was never assigned.
            if (sangamBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                sangamBinding = null;
            }
            sangamBinding.nextInput.requestFocus();
        }
        return false;
    }
}
