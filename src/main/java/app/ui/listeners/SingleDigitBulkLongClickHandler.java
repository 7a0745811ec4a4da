/*
 * Removes a bid from the single digit bulk screen when its view is long-pressed, passing the
 * pressed view to the activity's removeBid.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SingleDigitBulkLongClickHandler implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    public SingleDigitBulkLongClickHandler(SingleDigitBulkActivity singleDigitBulkActivity) {
        this.activity = singleDigitBulkActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        int n = SingleDigitBulkActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(singleDigitBulkActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        singleDigitBulkActivity.removeBid(view);
        // Returning true consumes the long press, so the view does not go on to perform a click
        // for the same touch.
        return true;
    }
}
