/*
 * No-argument function run from the success dialog after a double pana bid; it calls the
 * activity's onBackPressed with the gameDoublePanaTitle view from its binding.
 */
package app.ui.listeners;

import ke.AutoCompleteMarqueeBinding;
import good.time.game.activities.games.DoublePanaActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaTitleScroller extends Lambda implements Function0 {
    public final DoublePanaActivity activity;

    public DoublePanaTitleScroller(DoublePanaActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        DoublePanaActivity activity = this.activity;
        AutoCompleteMarqueeBinding binding = activity.binding;
        // The binding must be initialized before the dialog action runs, or this throws Kotlin's
        // uninitialized property error.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MarqueeTextView title = binding.gameDoublePanaTitle;
        Intrinsics.checkNotNullExpressionValue(title, "binding.gameDoublePanaTitle");
        // The title view is the argument, the same shape as the call in the Jodi screen's
        // TitleScroller.
        activity.onBackPressed(title);
        return Unit.INSTANCE;
    }
}
