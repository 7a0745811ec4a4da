/*
 * OK-button listener that closes its dialog if it is still showing and then runs onOkClick.
 * ErrorDialogs and the update dialog's Continue button both create it with mode 0.
 */
package app.dialogs;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOkClickListener implements View.OnClickListener {

    /**
     * Mode 0 and every other value carry out the same steps: dismiss if showing, then invoke the
     * callback.
     */
    public final int mode;

    public final SafeDialog successDialog;

    public final Function0 onOkClick;

    public DialogOkClickListener(SafeDialog successDialog, Function0 onOkClick, int mode) {
        this.mode = mode;
        this.successDialog = successDialog;
        this.onOkClick = onOkClick;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SafeDialog successDialog = this.successDialog;
                Function0 onOkClick = this.onOkClick;

                Intrinsics.checkNotNullParameter(successDialog, "$successDialog");
                Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");

                // A repeated click after the dialog has closed skips the dismiss but still runs
                // onOkClick again.
                if (successDialog.isShowing())
                    successDialog.dismiss();

                // The callback runs only after the dialog is closed, so it may open another dialog
                // without stacking on this one.
                onOkClick.invoke();
                break;
            default:
                SafeDialog successDialog1 = this.successDialog;
                Function0 onOkClick1 = this.onOkClick;

                Intrinsics.checkNotNullParameter(successDialog1, "$successDialog");
                Intrinsics.checkNotNullParameter(onOkClick1, "$onOkClick");

                if (successDialog1.isShowing())
                    successDialog1.dismiss();

                onOkClick1.invoke();
                break;
        }
    }
}
