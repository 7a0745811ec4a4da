/*
 * Calls the activity's onBackPressed with the double pana title view. DoublePanaBetCallback passes
 * it to the success dialog shown after a bid is placed.
 */
package app.ui.listeners;

import ke.MarqueeFormBinding;
import good.time.game.activities.games.DoublePanaBulkActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaScrollToTitleAction extends Lambda implements Function0 {

    public final DoublePanaBulkActivity activity;

    public DoublePanaScrollToTitleAction(DoublePanaBulkActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        DoublePanaBulkActivity activity = this.activity;
        MarqueeFormBinding binding = activity.binding;
        // binding is read as a late-initialized property, so reading it before the activity sets
        // it throws UninitializedPropertyAccessException instead of going on with null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MarqueeTextView it = binding.gameDoublePanaBulkTitle;

        Intrinsics.checkNotNullExpressionValue(it, "binding.gameDoublePanaBulkTitle");
        activity.onBackPressed(it);
        return Unit.INSTANCE;
    }
}
