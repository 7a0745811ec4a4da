/*
 * Click listener with three handlers picked by actionType. Type 0 submits the single digit bulk
 * bid through AppApi, guarded by the busy flag, and type 1 sets SpMotorActivity's bid to OPEN and
 * closes its dialog. Any other value passes a payment row's PayGateway to its holder. The two
 * Object fields are cast inside each branch to the types that handler needs.
 */
package app.ui.listeners;

import android.view.View;

import app.api.AppApi;
import app.ui.SafeDialog;
import bid.DigitBidRequest;
import ud.BidType;
import good.time.game.activities.games.SingleDigitBulkActivity;
import good.time.game.activities.games.SpMotorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.PayGateway;
import ui.list.PaymentGroupAdapter;

public final class SingleDigitActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object t2;
    public final int actionType;

    public SingleDigitActionClickListener(Object target, Object t2, int type) {
        this.actionType = type;
        this.target = target;
        this.t2 = t2;
    }

    /**
     * Shortcut for the SpMotor case: wraps the dialog with DialogRefs.of and fixes actionType to
     * 1, whose branch casts t2 to ObjectRef.
     */
    public SingleDigitActionClickListener(SpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    @Override
    public final void onClick(View v) {
        // actionType selects which screen's click handling runs
        switch (this.actionType) {
            case 0:
                SingleDigitBulkActivity activity = (SingleDigitBulkActivity) target;
                ObjectRef dialog = (ObjectRef) t2;
                int i = SingleDigitBulkActivity.NO_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // busy turns a burst of taps into one request: only the tap that sets it from
                // false to true reaches the API.
                if (activity.busy.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi session = activity.session;
                    DigitBidRequest req = activity.bidSlip;
                    // bidSlip must already be filled in; a null slip fails here before any request
                    // is made.
                    Intrinsics.checkNotNull(req);
                    session.placeDigitBid(req).enqueue(new SingleDigitBulkCallback(activity, dialog));
                    return;
                }
                return;

            case 1:
                SpMotorActivity activity1 = (SpMotorActivity) target;
                ObjectRef dialog2 = (ObjectRef) t2;
                int i1 = SpMotorActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                // The bid side is updated before the dialog closes.
                activity1.updateBidOn(BidType.OPEN);
                ((SafeDialog) dialog2.element).dismiss();
                return;

            default:
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) target;
                PayGateway details = (PayGateway) t2;
                int i2 = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                holder.onSelected.invoke(details);
                return;
        }
    }
}
