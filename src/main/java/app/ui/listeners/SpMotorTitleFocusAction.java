/*
 * Zero-argument action that passes SpMotorActivity's title view to its onBackPressed(View).
 * SpMotorBetCallback hands it to the success dialog. It returns Unit, and it throws an
 * uninitialized-property exception if the activity's binding is null.
 */
package app.ui.listeners;

import ke.ActivitySpMotorBinding;
import good.time.game.activities.games.SpMotorActivity;
import good.time.game.componants.MarqueeTextView;

public final class SpMotorTitleFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SpMotorActivity activity;

    @Override
    public kotlin.Unit invoke() {
        SpMotorActivity spMotorActivity = this.activity;
        ActivitySpMotorBinding activitySpMotorBinding = spMotorActivity.binding;
        // The binding is read when the action runs, not when it is built, so it reflects the
        // activity's state at that moment.
        if (activitySpMotorBinding != null) {
            MarqueeTextView marqueeTextView = activitySpMotorBinding.titleView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameSpMotorTitle");
            spMotorActivity.onBackPressed(marqueeTextView);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SpMotorTitleFocusAction(SpMotorActivity spMotorActivity) {
        super(0);
        this.activity = spMotorActivity;
    }
}
