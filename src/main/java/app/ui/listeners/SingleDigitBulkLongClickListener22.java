/*
 * Long-press handler identical to SingleDigitBulkLongClickListener2: it passes the pressed view to
 * removeBid and returns true, so the regular click does not fire as well.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SingleDigitBulkLongClickListener22 implements View.OnLongClickListener {

    public final SingleDigitBulkActivity activity;

    public SingleDigitBulkLongClickListener22(SingleDigitBulkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View it) {
        SingleDigitBulkActivity activity = this.activity;

        // Throws on a null activity or view before removeBid is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");

        activity.removeBid(it);
        return true;
    }
}
