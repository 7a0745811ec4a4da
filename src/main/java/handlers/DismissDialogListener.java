package handlers;

import android.view.View;

import app.bid.BidOnListAdapter;
import bid.PanaBidRequest;

/**
 * Row tap of the pana bid list (BidOnListAdapter): hands the row's bid to the list's callback, as
 * the delete icon does. A row with no bid bound yet ignores the tap. kind marks the list it serves.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BidOnListAdapter.Bid holder = (BidOnListAdapter.Bid) target;
        PanaBidRequest.PanaBid bid = holder.bid;
        if (bid != null) {
            holder.onClick.invoke(bid);
        }
    }
}
