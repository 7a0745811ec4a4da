/*
 * Zero-argument action that passes TriplePanaActivity's title view to its onBackPressed(View).
 * TriplePanaBetCallback hands it to the success dialog. It returns Unit, and it throws an
 * uninitialized-property exception if the activity's binding is null.
 */
package app.ui.listeners;

import ke.ActivityTriplePanaBinding;
import good.time.game.activities.games.TriplePanaActivity;
import good.time.game.componants.MarqueeTextView;

public final class TriplePanaTitleFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final TriplePanaActivity activity;

    @Override
    public kotlin.Unit invoke() {
        TriplePanaActivity triplePanaActivity = this.activity;
        ActivityTriplePanaBinding activityTriplePanaBinding = triplePanaActivity.binding;
        // The binding is read when the action runs, not when it is built, so the view it uses is
        // the one bound at that moment.
        if (activityTriplePanaBinding != null) {
            MarqueeTextView marqueeTextView = activityTriplePanaBinding.titleView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(marqueeTextView, "binding.gameTriplePanaTitle");
            triplePanaActivity.onBackPressed(marqueeTextView);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public TriplePanaTitleFocusAction(TriplePanaActivity triplePanaActivity) {
        super(0);
        this.activity = triplePanaActivity;
    }
}
