/*
 * One click listener shared by several screens: mode picks the branch in onClick, and target and
 * argument are cast to whatever that branch expects. Pairing a mode with other objects therefore
 * fails with ClassCastException only when the view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.l_2;
import app.ui.SafeDialog;
import models.PayGateway;
import bid.HalfSangamBidRequest;
import good.time.game.activities.games.HalfSangamBActivity;
import good.time.game.activities.history.BidHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.list.PaymentGroupAdapter;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Its meaning depends on mode: a bid activity, a filter dialog, a payment view holder or a
     * cancel callback.
     */
    public final Object target;
    public final Object argument;
    public final int mode;

    /**
     * General constructor. The caller must supply the target and argument types that mode's branch
     * casts to.
     */
    public MultiClickListener(Object t, Object arg, int mode) {
        this.mode = mode;
        this.target = t;
        this.argument = arg;
    }


    // mode 0: place a half sangam B bid, 1: close the bid filter dialog,
    // 2: select a payment gateway, otherwise: cancel the payment dialog
    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            HalfSangamBActivity activity = (HalfSangamBActivity) this.target;
            Ref.ObjectRef<SafeDialog> dialog = (Ref.ObjectRef) this.argument;
            int i = HalfSangamBActivity.START_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(dialog, "$dialog");
            // Only the click that flips busy from false to true sends a request. Clicks while it
            // is already true do nothing, so a double tap cannot place the bid twice. Nothing in
            // this branch sets busy back to false.
            if (activity.busy.compareAndSet(false, true)) {
                l_2.n(activity);
                HalfSangamBidRequest bidSession = activity.bidSession;
                // Throws if no bid request has been prepared on the activity yet.
                Intrinsics.checkNotNull(bidSession);
                activity.session.placeSangamBBid(bidSession).enqueue(new HalfSangamBBetCallback(activity, dialog));
            }
        } else if (mode == 1) {
            SafeDialog bidFilterDialog = (SafeDialog) this.target;
            Function0<Unit> onCancel = (Function0) this.argument;
            int INITIAL_PAGE = BidHistoryActivity.INITIAL_PAGE;
            Intrinsics.checkNotNullParameter(bidFilterDialog, "$bidFilterDialog");
            Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
            // The filter dialog is dismissed before onCancel runs.
            bidFilterDialog.dismiss();
            onCancel.invoke();
        } else if (mode == 2) {
            PaymentGroupAdapter.PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupAdapter.PaymentGroupViewHolder) this.target;
            PayGateway details=(PayGateway)this.argument;
            int i = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
            Intrinsics.checkNotNullParameter(paymentGroupViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(details, "$details");
            // Hands this row's gateway to the holder's selection callback.
            paymentGroupViewHolder.onSelected.invoke(details);
        } else {
            // Reached for mode 3 and for any mode other than 0, 1 or 2.
            Function0<Unit> onCancelled = (Function0)this.target;
            Ref.ObjectRef<SafeDialog> paymentDialog=(Ref.ObjectRef)this.argument;
            Intrinsics.checkNotNullParameter(paymentDialog, "$paymentDialog");
            Intrinsics.checkNotNullParameter(onCancelled, "$onCancelled");
            ((SafeDialog) paymentDialog.element).dismiss();
            onCancelled.invoke();
        }

    }

    /**
     * Convenience constructor for cancelling the payment dialog. It fixes mode at 3, which onClick
     * sends to its final branch, and stores the arguments in swapped roles: the callback as target
     * and the dialog box as argument.
     */
    public MultiClickListener(Ref.ObjectRef paymentDialog, Function0 onCancelled) {
        this.mode = 3;
        this.argument = paymentDialog;
        this.target = onCancelled;
    }
}
