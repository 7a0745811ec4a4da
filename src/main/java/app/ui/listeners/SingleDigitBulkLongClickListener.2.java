/*
 * Long-pressing a bid view on the single digit bulk screen removes that bid through the activity's
 * removeBid. The class is package-private, and its behaviour matches
 * SingleDigitBulkLongClickHandler.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

final class SingleDigitBulkLongClickListener4 implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    public SingleDigitBulkLongClickListener4(SingleDigitBulkActivity singleDigitBulkActivity) {
        this.activity = singleDigitBulkActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        int n = SingleDigitBulkActivity.NO_INDEX;
        Intrinsics.checkNotNullParameter(singleDigitBulkActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        singleDigitBulkActivity.removeBid(view);
        // true marks the long press as handled, so the view does not treat the same touch as a
        // click.
        return true;
    }
}
