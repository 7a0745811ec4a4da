/*
 * A long-click listener that asks SingleDigitBulkActivity to remove the bid tied to the pressed
 * view.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SingleDigitBulkLongClickListener
implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    public SingleDigitBulkLongClickListener(SingleDigitBulkActivity singleDigitBulkActivity) {
        this.activity = singleDigitBulkActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        Intrinsics.checkNotNullParameter(singleDigitBulkActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        singleDigitBulkActivity.removeBid(view);
        // Returning true marks the long press as consumed, so no click is delivered for it.
        return true;
    }
}
