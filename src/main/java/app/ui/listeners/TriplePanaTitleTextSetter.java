/*
 * One-argument callback that writes a string into the titleText view of TriplePanaActivity's
 * binding. TriplePanaBetCallback gives it to fetchNumericBalance after a successful bet.
 */
package app.ui.listeners;

import ke.ActivityTriplePanaBinding;
import good.time.game.activities.games.TriplePanaActivity;

public final class TriplePanaTitleTextSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TriplePanaActivity activity;

    @Override
    public kotlin.Unit invoke(Object obj) {
        // The argument is cast to String and checked for null, so a null or non-string value
        // throws before the view is touched.
        String str2 = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
        ActivityTriplePanaBinding activityTriplePanaBinding = this.activity.binding;
        if (activityTriplePanaBinding != null) {
            activityTriplePanaBinding.titleText.setText(str2);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public TriplePanaTitleTextSetter(TriplePanaActivity triplePanaActivity) {
        super(1);
        this.activity = triplePanaActivity;
    }
}
