/*
 * Routes clicks from several game screens through one listener whose int kind, fixed at
 * construction, decides how owner and payload are cast and what a click does. Kind 0 submits a
 * PanelGroupActivity bid slip once, guarded by the screen's busy flag, and hands the reply to
 * PanelGroupCallback. Kinds 1 and 2 pick the close bid type and dismiss a dialog held in a
 * Ref.ObjectRef. Any other kind passes a HalfSangamBid to a view holder's onClick.
 */
package app.ui.listeners;

import android.view.View;

import app.api.AppApi;
import app.bid.ReverseDigitBidAdapter;
import app.ui.SafeDialog;
import bid.HalfSangamBidRequest;
import bid.PanaBidRequest;
import good.time.game.activities.games.PanelGroupActivity;
import good.time.game.activities.games.SinglePanaBulkActivity;
import good.time.game.activities.games.TwoDigitsPanelGroupActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ud.BidType;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // kind picks the screen this handler belongs to
        switch (this.kind) {
            case 0: {
                PanelGroupActivity activity = (PanelGroupActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                // Only the first tap gets through while a request is pending; PanelGroupCallback
                // sets busy back to false on every outcome.
                if (activity.busy.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi api = activity.session;
                    PanaBidRequest bidSlip = activity.bidSlip;
                    Intrinsics.checkNotNull(bidSlip);
                    // enqueue returns at once, and the dialog ref goes with the request so the
                    // callback can dismiss that dialog on success.
                    api.placePanaBid(bidSlip).enqueue(new PanelGroupCallback(activity, dialog));
                }
                return;
            }
            case 1: {
                SinglePanaBulkActivity activity = (SinglePanaBulkActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                activity.setBidType(BidType.CLOSE);
                ((SafeDialog) dialog.element).dismiss();
                return;
            }
            case 2: {
                TwoDigitsPanelGroupActivity activity = (TwoDigitsPanelGroupActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                activity.selectBidType(BidType.CLOSE);
                ((SafeDialog) dialog.element).dismiss();
                return;
            }
            // Any kind other than 0, 1 or 2, negative ones included, lands here.
            default: {
                ReverseDigitBidAdapter.ReverseDigitBidViewHolder holder = (ReverseDigitBidAdapter.ReverseDigitBidViewHolder) this.owner;
                HalfSangamBidRequest.HalfSangamBid details = (HalfSangamBidRequest.HalfSangamBid) this.payload;
                holder.onClick.invoke(details);
                return;
            }
        }
    }

    public ActivityClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * The DialogRefs.of result becomes the payload that onClick reads as a Ref.ObjectRef holding
     * the dialog.
     */
    public ActivityClickListener(SinglePanaBulkActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    public ActivityClickListener(TwoDigitsPanelGroupActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 2);
    }
}
