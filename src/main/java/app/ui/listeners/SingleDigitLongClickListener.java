/*
 * Long-press handler for SingleDigitBulkActivity that passes the pressed view to the activity's
 * removeBid.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SingleDigitLongClickListener implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    public SingleDigitLongClickListener(SingleDigitBulkActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View it) {
        SingleDigitBulkActivity this$0 = this.activity;
        int i = SingleDigitBulkActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.removeBid(it);
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }
}
