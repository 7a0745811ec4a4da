/*
 * Confirm handler for the jackpot bid filter dialog: it closes the dialog and then applies the
 * filter by calling the stored function with the captured BidDetails2. All three values are fixed
 * at construction, and the filter passed on is that same object, including any changes made to it
 * since.
 */
package app.ui.clicks;

import android.view.View;

import bid.BidDetails2;
import good.time.game.activities.history.JackpotBidHistoryActivity;
import app.ui.SafeDialog;

public final class JackpotFilterClickListener implements View.OnClickListener {
    public final SafeDialog dialog;
    public final kotlin.jvm.functions.Function1 filterCallback;
    public final BidDetails2 filter;

    public JackpotFilterClickListener(SafeDialog dialog, kotlin.jvm.functions.Function1<? super BidDetails2, kotlin.Unit> filterCallback, BidDetails2 bidFilter) {
        super();
        this.dialog = dialog;
        this.filterCallback = filterCallback;
        this.filter = bidFilter;
    }

    @Override
    public final void onClick(View view) {
                SafeDialog dialog = this.dialog;
                kotlin.jvm.functions.Function1 callback = this.filterCallback;
                BidDetails2 filter = this.filter;
                int i = JackpotBidHistoryActivity.INITIAL_PAGE;
                // Each captured value is checked for null only at click time, so a null given to
                // the constructor fails here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$bidFilterDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onSetFilter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$bidFilter");
                // Because dismissal comes first, the filter callback runs with the dialog already
                // closed.
                dialog.dismiss();
                callback.invoke(filter);
    }
}
