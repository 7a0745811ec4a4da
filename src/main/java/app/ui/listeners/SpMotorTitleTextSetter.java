/*
 * One-argument callback that writes a string into SpMotorActivity's walletAmount view.
 * SpMotorBetCallback gives it to fetchNumericBalance after a successful bet.
 */
package app.ui.listeners;

import ke.ActivitySpMotorBinding;
import good.time.game.activities.games.SpMotorActivity;

public final class SpMotorTitleTextSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SpMotorActivity activity;

    @Override
    public kotlin.Unit invoke(Object obj) {
        // The argument is cast to String and checked for null, so a null or non-string value
        // throws before the view is touched.
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        ActivitySpMotorBinding activitySpMotorBinding = this.activity.binding;
        if (activitySpMotorBinding != null) {
            activitySpMotorBinding.walletAmount.setText(str2);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SpMotorTitleTextSetter(SpMotorActivity spMotorActivity) {
        super(1);
        this.activity = spMotorActivity;
    }
}
