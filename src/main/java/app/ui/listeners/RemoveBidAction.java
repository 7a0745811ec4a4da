/*
 * Callback that removes one bid from the activity's bid slip and then asks the activity to refresh
 * its bids.
 */
package app.ui.listeners;

import bid.PanaBidRequest;
import good.time.game.activities.games.SinglePanaBulkActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveBidAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SinglePanaBulkActivity activity;

    public RemoveBidAction(SinglePanaBulkActivity singlePanaBulkActivity) {
        super(1);
        this.activity = singlePanaBulkActivity;
    }

    @Override
    public final Unit invoke(Object item) {
        PanaBidRequest.PanaBid it = (PanaBidRequest.PanaBid) item;
        Intrinsics.checkNotNullParameter(it, "it");
        PanaBidRequest panaBidRequest = this.activity.bidSlip;
        if (panaBidRequest != null) {
            ArrayList<PanaBidRequest.PanaBid> bids = panaBidRequest.getBids();
            if (bids != null) {
                // remove(Object) drops only the first element equal to it. A bid that is not
                // present leaves the list unchanged.
                bids.remove(it);
            }
        }
        // Runs even when there is no slip or no list, so the refresh happens in every case.
        this.activity.refreshBids();
        return Unit.INSTANCE;
    }
}
