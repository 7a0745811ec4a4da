/*
 * Cancel listener for the payment dialog. When the dialog is cancelled, it dismisses the dialog
 * held in the shared Ref box and then runs onCancelled.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.ui.SafeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The box is read when the cancel happens, not at construction, so it must hold the payment
     * dialog by then.
     */
    public final Ref.ObjectRef<SafeDialog> paymentDialog;
    public final Function0 onCancelled;
    public PaymentCancelListener(Ref.ObjectRef<SafeDialog> paymentDialog, Function0 onCancelled) {
        this.paymentDialog = paymentDialog;
        this.onCancelled = onCancelled;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Ref.ObjectRef paymentDialog = this.paymentDialog;
        Function0 onCancelled = this.onCancelled;

        Intrinsics.checkNotNullParameter(paymentDialog, "$paymentDialog");
        Intrinsics.checkNotNullParameter(onCancelled, "$onCancelled");

        ((SafeDialog) paymentDialog.element).dismiss();
        // onCancelled runs after the dismiss, so the caller gets control with the dialog already
        // closed.
        onCancelled.invoke();
    }

}
