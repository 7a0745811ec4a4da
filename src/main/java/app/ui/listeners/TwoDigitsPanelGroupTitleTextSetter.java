/*
 * One-argument callback that writes a string into the titleText view of
 * TwoDigitsPanelGroupActivity's binding. TwoDigitsPanelGroupBetCallback gives it to
 * fetchNumericBalance after a successful bet.
 */
package app.ui.listeners;

import ke.ActivityTwoDigitsPanelGroupBinding;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;

public final class TwoDigitsPanelGroupTitleTextSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TwoDigitsPanelGroupActivity activity;

    @Override
    public kotlin.Unit invoke(Object obj) {
        // The argument is cast to String and checked for null, so a null or non-string value
        // throws before the binding is read or the view is changed.
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        ActivityTwoDigitsPanelGroupBinding activityTwoDigitsPanelGroupBinding = this.activity.binding;
        if (activityTwoDigitsPanelGroupBinding != null) {
            activityTwoDigitsPanelGroupBinding.titleText.setText(str2);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public TwoDigitsPanelGroupTitleTextSetter(TwoDigitsPanelGroupActivity twoDigitsPanelGroupActivity) {
        super(1);
        this.activity = twoDigitsPanelGroupActivity;
    }
}
