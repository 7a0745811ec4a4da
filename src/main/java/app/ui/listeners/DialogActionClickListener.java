/*
 * Dispatches a click by action to five handlers. Actions 0 and 1 set a bid side on a double pana
 * or SP motor activity and dismiss the dialog held in an ObjectRef. Actions 2 and 3 forward a
 * payment gateway or a notification to a view holder's callback. Any other value closes a dialog
 * when showing and runs an OK callback. Only action 1 has a typed constructor, so callers of the
 * general one must pair each action with matching target and argument types.
 */
package app.ui.listeners;

import android.view.View;

import app.notice.Notification2;
import app.ui.SafeDialog;
import ud.BidType;
import good.time.game.activities.games.DoublePanaBulkActivity;
import good.time.game.activities.games.SpMotorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.PayGateway;
import ui.adapters.NotificationAdapter.NotificationViewHolder;
import ui.list.PaymentGroupAdapter.PaymentGroupViewHolder;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Values above 3 or below 0 reach the maintenance handler.
     */
    public final int action;

    public final Object target, argument;

    public DialogActionClickListener(Object target, Object argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Action 1: the SP motor activity gets the CLOSE side.
     */
    public DialogActionClickListener(SpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 1);
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                DoublePanaDialogActionClick(target, argument);
                break;
            case 1:
                SpMotorDialogActionClick(target, argument);
                break;
            case 2:
                PaymentGroupDialogActionClick(target, argument);
                break;
            case 3:
                NotificationDialogActionClick(target, argument);
                break;
            default:
                MaintenanceDialogActionClick(target, argument);
                break;
        }
    }

    /**
     * Despite the parameter name, the target must be a DoublePanaBulkActivity or the cast throws.
     */
    private void DoublePanaDialogActionClick(Object singleDigitBulkActivity, Object dialog) {
        DoublePanaBulkActivity activity = (DoublePanaBulkActivity) singleDigitBulkActivity;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        activity.selectBidOn(BidType.OPEN);
        safeDialog.element.dismiss();
    }

    private void SpMotorDialogActionClick(Object target, Object dialog) {
        SpMotorActivity activity = (SpMotorActivity) target;
        ObjectRef<SafeDialog> safeDialog = (ObjectRef<SafeDialog>) dialog;

        // SP motor sets CLOSE, whereas the double pana handler sets OPEN.
        activity.updateBidOn(BidType.CLOSE);
        safeDialog.element.dismiss();
    }

    private void PaymentGroupDialogActionClick(Object target, Object details) {
        PaymentGroupViewHolder viewHolder = (PaymentGroupViewHolder) target;
        PayGateway gateway = (PayGateway) details;

        // The chosen gateway goes straight to onSelected, and nothing is stored here.
        viewHolder.onSelected.invoke(gateway);
    }

    private void NotificationDialogActionClick(Object target, Object details) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) target;
        Notification2 notification = (Notification2) details;

        viewHolder.onClick.invoke(notification);
    }

    private void MaintenanceDialogActionClick(Object target, Object argument) {
        SafeDialog maintenanceDialog = (SafeDialog) target;
        Function0<Unit> onOkClick = (Function0<Unit>) argument;

        // The isShowing guard lets this run even when the dialog was already closed; onOkClick is
        // invoked in both cases.
        if (maintenanceDialog.isShowing()) maintenanceDialog.dismiss();
        onOkClick.invoke();
    }
}
