/*
 * Calls the activity's onBackPressed with the odd-even title view; OddEvenBetCallback passes it to
 * the success dialog after a bid is accepted.
 */
package app.ui.listeners;

import databinding.OddEvenBinding;
import good.time.game.activities.games.OddEvenActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OddEvenScrollToTitleAction extends Lambda implements Function0 {

    public final OddEvenActivity activity;

    public OddEvenScrollToTitleAction(OddEvenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        OddEvenActivity activity = this.activity;
        OddEvenBinding binding = activity.binding;
        // Reading binding before the activity sets it throws UninitializedPropertyAccessException
        // rather than going on with null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MarqueeTextView it = binding.gameOddEvenTitle;

        Intrinsics.checkNotNullExpressionValue(it, "binding.gameOddEvenTitle");
        activity.onBackPressed(it);
        return Unit.INSTANCE;
    }
}
