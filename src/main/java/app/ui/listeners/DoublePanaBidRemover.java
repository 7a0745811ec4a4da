/*
 * Removes one pana bid from the activity's current bid session and then refreshes the bid display.
 * refreshBids runs even when there is no session or list, or when the bid is not in the list.
 */
package app.ui.listeners;

import bid.PanaBidRequest;
import good.time.game.activities.games.DoublePanaBulkActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaBidRemover extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DoublePanaBulkActivity activity;

    public DoublePanaBidRemover(DoublePanaBulkActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object p1) {
        PanaBidRequest.PanaBid it = (PanaBidRequest.PanaBid) p1;

        Intrinsics.checkNotNullParameter(it, "it");
        PanaBidRequest bidSession = activity.bidSession;

        if (bidSession != null) {
            ArrayList<PanaBidRequest.PanaBid> bids = bidSession.getBids();
            // ArrayList.remove matches by equals and drops only the first equal entry, so two
            // equal bids need two calls.
            if (bids != null) bids.remove(it);
        }

        activity.refreshBids();
        return Unit.INSTANCE;
    }
}
