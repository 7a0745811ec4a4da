/*
 * Zero-argument action that passes TwoDigitsPanelGroupActivity's title view to its
 * onBackPressed(View). TwoDigitsPanelGroupBetCallback hands it to the success dialog. It returns
 * Unit, and it throws an uninitialized-property exception if the activity's binding is null.
 */
package app.ui.listeners;

import ke.ActivityTwoDigitsPanelGroupBinding;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import good.time.game.componants.MarqueeTextView;

public final class TwoDigitsPanelGroupTitleFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TwoDigitsPanelGroupActivity activity;

    @Override
    public kotlin.Unit invoke() {
        TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity = this.activity;
        ActivityTwoDigitsPanelGroupBinding activityTwoDigitsPanelGroupBinding = twoDigitsPanelGroupActivity.binding;
        // The binding is read when the action runs, not when it is built. A binding that is still
        // unset at that point throws instead of calling onBackPressed.
        if (activityTwoDigitsPanelGroupBinding != null) {
            MarqueeTextView marqueeTextView = activityTwoDigitsPanelGroupBinding.titleView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameTwoDigitsPanelGroupTitle");
            twoDigitsPanelGroupActivity.onBackPressed(marqueeTextView);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public TwoDigitsPanelGroupTitleFocusAction(TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity) {
        super(0);
        this.activity = twoDigitsPanelGroupActivity;
    }
}
