/*
 * Click listener whose behaviour depends on mode, with two untyped fields whose real types also
 * depend on mode. Modes 0 and 1 treat first as a SafeDialog and second as a no-argument callback:
 * they close the dialog if it is showing and then run the callback. Any other mode treats first as
 * a BidOnListAdapter.Bid row and second as a PanaBid, and passes the bid to the row's onClick.
 */
package app.dialogs;

import android.view.View;

import app.bid.BidOnListAdapter;
import app.ui.SafeDialog;
import bid.PanaBidRequest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;

    public final Object first;

    public final Object second;

    /**
     * first and second must match the mode given here; otherwise the casts in onClick throw
     * ClassCastException on the first click.
     */
    public DialogButtonListener(Object first,Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SafeDialog errorDialog = (SafeDialog) this.first;
                Function0 onOkClick = (Function0) this.second;

                Intrinsics.checkNotNullParameter(errorDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(onOkClick, "$onOkClick");

                // The dialog is closed before the callback runs, so the callback runs with the
                // dialog already gone.
                if (errorDialog.isShowing())
                    errorDialog.dismiss();

                onOkClick.invoke();
                break;
            case 1:
                SafeDialog successDialog = (SafeDialog) this.first;
                Function0 onOkClick1 = (Function0) this.second;

                Intrinsics.checkNotNullParameter(successDialog, "$successDialog");
                Intrinsics.checkNotNullParameter(onOkClick1, "$onOkClick");

                if (successDialog.isShowing())
                    successDialog.dismiss();

                onOkClick1.invoke();
                break;
            // Every mode other than 0 and 1 lands here, for example mode 2 used for a bid row.
            default:
                BidOnListAdapter.Bid holder = (BidOnListAdapter.Bid) this.first;
                PanaBidRequest.PanaBid details = (PanaBidRequest.PanaBid) this.second;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(details, "$details");

                // The row's own click handler receives the bid details; nothing is dismissed on
                // this path.
                holder.onClick.invoke(details);
                break;
        }
    }

}
