/*
 * Dispatches a click by actionType to one of three handlers. Type 0 sets the double pana bulk
 * screen's bid to CLOSE and closes its dialog, and type 1 passes a payment row's PayGateway to the
 * holder. Any other value passes a support channel's name to its holder. target and t2 are cast
 * per branch, so they must match the chosen type.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import ud.BidType;
import good.time.game.activities.games.DoublePanaBulkActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.PayGateway;
import support.SupportChannel;
import ui.adapters.SupportChannelAdapter;
import ui.list.PaymentGroupAdapter;

public final class BulkActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object t2;
    public final int actionType;

    public BulkActionClickListener(Object target, Object t2, int type) {
        this.actionType = type;
        this.target = target;
        this.t2 = t2;
    }

    @Override
    public final void onClick(View v) {
        // actionType selects which screen's click handling runs
        switch (this.actionType) {
            case 0:
                DoublePanaBulkActivity activity = (DoublePanaBulkActivity) target;
                ObjectRef dialog = (ObjectRef) t2;
                int i = DoublePanaBulkActivity.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The selection is applied before the dialog is dismissed; the dialog is read from
                // the ref at click time, so it must have been stored in element by then.
                activity.selectBidOn(BidType.CLOSE);
                ((SafeDialog) dialog.element).dismiss();
                return;

            case 1:
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) target;
                PayGateway details = (PayGateway) t2;
                int i1 = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");
                holder.onSelected.invoke(details);
                return;

            default:
                SupportChannelAdapter.SupportChannelViewHolder holder1 = (SupportChannelAdapter.SupportChannelViewHolder) target;
                SupportChannel details1 = (SupportChannel) t2;
                int i2 = SupportChannelAdapter.SupportChannelViewHolder.viewType;
                Intrinsics.checkNotNullParameter(holder1, "this$0");
                Intrinsics.checkNotNullParameter(details1, "$details");
                // Only the channel's name string reaches the callback, not the SupportChannel
                // itself.
                holder1.onClick.invoke(details1.getName());
                return;
        }
    }
}
