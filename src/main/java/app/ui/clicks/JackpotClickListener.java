/*
 * Click listener whose branch is chosen by kind. Kind 0 dismisses a bid filter dialog and then
 * runs a no-argument cancel callback. Any other kind treats target as a payment group row holder
 * and reports the PayGateway held in second through its onSelected function. Both fields are
 * untyped, so each branch relies on the creator passing the matching pair.
 */
package app.ui.clicks;

import android.view.View;

import good.time.game.activities.history.JackpotBidHistoryActivity;
import ui.list.PaymentGroupAdapter;
import models.PayGateway;
import app.ui.SafeDialog;

public final class JackpotClickListener implements View.OnClickListener{
    public final  Object target;
    public final  Object second;
    public final int kind;

    public JackpotClickListener(Object target, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // The default branch is written first, but Java still tests case 0 first, so every
        // non-zero kind takes the payment branch.
        switch (kind){
            default:{
                PaymentGroupAdapter.PaymentGroupViewHolder this$0 = (PaymentGroupAdapter.PaymentGroupViewHolder) target;
                PayGateway details = (PayGateway) this.second;
                int i = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(details, "$details");
                // onSelected gets the gateway captured when the listener was created, not anything
                // read from the clicked view.
                this$0.onSelected.invoke(details);
                return;
            }
            case 0:{
                SafeDialog dialog = (SafeDialog) target;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.second;
                int i = JackpotBidHistoryActivity.INITIAL_PAGE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$bidFilterDialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onCancel");
                // The dialog closes before the cancel callback runs.
                dialog.dismiss();
                callback.invoke();
                break;
            }
        }
    }
}
