/*
 * Moves keyboard focus to the next input when an editor action arrives, on one of two screens
 * chosen by kind. Kind 0 sends focus on the ChoiceSpDpTp screen to its email input. Any other kind
 * sends focus on the DP Motor screen to the points input.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.activity.BaseActivity;
import ke.DpMotorBinding;
import ke.ProfileFormBinding;
import good.time.game.activities.games.ChoiceSpDpTpActivity;
import good.time.game.activities.games.DpMotorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    /**
     * Must be a ChoiceSpDpTpActivity for kind 0 and a DpMotorActivity otherwise, or the cast in
     * onEditorAction fails.
     */
    public final BaseActivity target;

    public EditorActionListener(BaseActivity baseActivity, int n) {
        this.kind = n;
        this.target = baseActivity;
    }

    public EditorActionListener(ChoiceSpDpTpActivity activity) {
        this(activity, 0);
    }

    public EditorActionListener(DpMotorActivity activity) {
        this(activity, 1);
    }

    @Override
    public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0: {
                ChoiceSpDpTpActivity choiceActivity = (ChoiceSpDpTpActivity)this.target;
                int n2 = ChoiceSpDpTpActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(choiceActivity, "this$0");
                // 5 is EditorInfo.IME_ACTION_NEXT; other actions, such as done, leave focus where
                // it is.
                if (n == 5) {
                    ProfileFormBinding profileFormBinding = choiceActivity.binding;
                    // If the activity has not yet assigned its binding, the listener throws
                    // instead of moving focus.
                    if (profileFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    profileFormBinding.emailInput.requestFocus();
                }
                // Returning false leaves the action unconsumed, so the platform may still apply
                // its own handling.
                return false;
            }
            default: {
                DpMotorActivity dpMotorActivity = (DpMotorActivity)this.target;
                int n3 = DpMotorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dpMotorActivity, "this$0");
                if (n == 5) {
                    DpMotorBinding dpMotorBinding = dpMotorActivity.binding;
                    if (dpMotorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dpMotorBinding.pointsInput.requestFocus();
                }
                return false;
            }
        }
    }
}
