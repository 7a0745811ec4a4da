/*
 * Reacts to the keyboard's Next action on a text field, for one of two screens chosen by kind. For
 * kind 0 it moves focus to JodiActivity's input field. For any other kind it calls
 * SignupMpinActivity's onSetMpin with the binding's button. Both branches return false, so the
 * event is not consumed.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import databinding.ActivityJodiBinding;
import ke.ScrollFormBinding;
import good.time.game.activities.games.JodiActivity;
import good.time.game.activities.init.SignupMpinActivity;

public final class MultiEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                JodiActivity jodiActivity = (JodiActivity) this.activity;
                int i2 = JodiActivity.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jodiActivity, "this$0");
                // 5 is EditorInfo.IME_ACTION_NEXT. Any other action, such as Done, falls through
                // with no effect.
                if (i == 5) {
                    ActivityJodiBinding activityBinding = jodiActivity.binding;
                    if (activityBinding != null) {
                        // A null binding means the activity's views were never bound, and the
                        // Kotlin helper below throws in that case.
                        activityBinding.input.requestFocus();
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return false;
            default:
                SignupMpinActivity signupMpinActivity = (SignupMpinActivity) this.activity;
                int i3 = SignupMpinActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(signupMpinActivity, "this$0");
                if (i == 5) {
                    ScrollFormBinding scrollFormBinding = signupMpinActivity.binding;
                    if (scrollFormBinding != null) {
                        Button button = scrollFormBinding.button;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "binding.setMpin");
                        // The binding's button is passed as the View argument of onSetMpin.
                        signupMpinActivity.onSetMpin(button);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Returning false leaves the event unconsumed, so the platform's default handling
                // for the action still runs.
                return false;
        }
    }

    /**
     * hostActivity must match kind: a JodiActivity for 0 and a SignupMpinActivity otherwise. A
     * mismatch makes the cast fail on the first editor action.
     */
    public MultiEditorActionListener(AppCompatActivity hostActivity, int i) {
        this.kind = i;
        this.activity = hostActivity;
    }
}
