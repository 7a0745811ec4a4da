/*
 * Removes a bid on long press by passing the pressed view to SingleDigitBulkActivity.removeBid.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;

public final class SingleDigitBulkLongClickListener6 implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    @Override
    public boolean onLongClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        int i = SingleDigitBulkActivity.NO_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(singleDigitBulkActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        singleDigitBulkActivity.removeBid(view);
        // Returning true marks the long press as handled, so the view does not also fire a normal
        // click.
        return true;
    }

    public SingleDigitBulkLongClickListener6(SingleDigitBulkActivity singleDigitBulkActivity) {
        this.activity = singleDigitBulkActivity;
    }
}
