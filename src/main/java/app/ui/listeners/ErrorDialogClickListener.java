/*
 * Dispatches a click to one of three actions by kind. Kind 0 sets a panel-group screen's bet type
 * to OPEN and closes its dialog. Kind 1 passes a full sangam bid to a list row's click callback.
 * Any other kind closes an error dialog if it is shown and then runs its OK action.
 */
package app.ui.listeners;

import android.view.View;

import bid.FullSangamBidRequest;
import ud.BidType;
import good.time.game.activities.games.PanelGroupActivity;
import app.bid.BidAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;

public final class ErrorDialogClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * first and second hold different types for each kind, so callers must pair them with the
     * matching kind; the casts in onClick check this only when a click arrives.
     */
    public final Object first;
    public final Object second;

    public ErrorDialogClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PanelGroupActivity panelGroupActivity = (PanelGroupActivity)this.first;
                Ref.ObjectRef objectRef = (Ref.ObjectRef)this.second;
                int n = PanelGroupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(panelGroupActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // Mirrors the CLOSE branch of DialogOkClickListener but with OPEN; the dialog
                // element must already be set, or dismiss throws.
                panelGroupActivity.setBetType(BidType.OPEN);
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
            case 1: {
                BidAdapter.BidViewHolder bidViewHolder = (BidAdapter.BidViewHolder)this.first;
                FullSangamBidRequest.FullSangamBid bidDetails = (FullSangamBidRequest.FullSangamBid)this.second;
                int n = BidAdapter.BidViewHolder.viewType;
                Intrinsics.checkNotNullParameter(bidViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(bidDetails, "$details");
                // The row's onClick function decides what to do with the bid; this listener only
                // forwards it.
                bidViewHolder.onClick.invoke(bidDetails);
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog)this.first;
                Function0 function0 = (Function0)this.second;
                Intrinsics.checkNotNullParameter(safeDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(function0, "$onOkClick");
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                // The OK action runs even if the dialog was no longer showing.
                function0.invoke();
                return;
            }
        }
    }
}
