/*
 * Passes the long-pressed view to the activity's removeBid and returns true. This marks the long
 * press as handled, so Android fires no click for it.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

/** Hands the long-pressed view to the activity and consumes the long click. */
public final class SingleDigitBulkLongClickListener5 implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    public SingleDigitBulkLongClickListener5(SingleDigitBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View it) {
        // Throws if Android passes a null view.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        activity.removeBid(it);
        return true;
    }
}
