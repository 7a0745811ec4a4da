/*
 * A zero-argument callback that, when invoked, passes the JodiBulk screen's title view to the
 * activity's onBackPressed and then returns Unit. JodiBulkRequestCallback hands it to the success
 * dialog.
 */
package app.ui.listeners;

import kotlin.Unit;
import databinding.ActivityJodiBulkBinding;
import kotlin.jvm.functions.Function0;
import good.time.game.activities.games.JodiBulkActivity;
import good.time.game.componants.MarqueeTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearTitleFocusAction
extends Lambda
implements Function0 {
    public final JodiBulkActivity $activity;

    public ClearTitleFocusAction(JodiBulkActivity jodiBulkActivity) {
        super(0);
        this.$activity = jodiBulkActivity;
    }

    @Override
    public final Object invoke() {
        JodiBulkActivity jodiBulkActivity = this.$activity;
        ActivityJodiBulkBinding binding = jodiBulkActivity.binding;
        // binding is read at invoke time. If it was never assigned, this throws Kotlin's
        // uninitialized-property exception, and the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MarqueeTextView title = binding.gameJodiBulkTitle;
        Intrinsics.checkNotNullExpressionValue(title, "binding.gameJodiBulkTitle");
        jodiBulkActivity.onBackPressed(title);
        return Unit.INSTANCE;
    }
}
