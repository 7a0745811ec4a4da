package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.SingleDigitBulkActivity;

/**
 * A long press on a bid view removes that bid from SingleDigitBulkActivity.
 */
public final class SingleDigitBulkLongClickAlt implements View.OnLongClickListener {
    public final SingleDigitBulkActivity activity;

    @Override
    public boolean onLongClick(View view) {
        SingleDigitBulkActivity singleDigitBulkActivity = this.activity;
        int i = SingleDigitBulkActivity.NO_INDEX;
        tf.i_2.f(singleDigitBulkActivity, "this$0");
        tf.i_2.e(view, "it");
        singleDigitBulkActivity.removeBid(view);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    public SingleDigitBulkLongClickAlt(SingleDigitBulkActivity singleDigitBulkActivity) {
        this.activity = singleDigitBulkActivity;
    }
}
