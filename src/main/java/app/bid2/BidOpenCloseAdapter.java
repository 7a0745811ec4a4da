/*
 * Displays the bids of a FullSangamBidRequest as RecyclerView rows. getItemCount gives the number
 * of bids. onCreateViewHolder wraps the no-type summary row in a BidOpenCloseHolder.
 * onBindViewHolder fetches the bid at each position for the holder, which shows the open and close
 * numbers joined by a dash alongside the points.
 */
package app.bid2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import good.time.game.R;

import bid.FullSangamBidRequest;

import util.ViewInflater;

public final class BidOpenCloseAdapter extends RecyclerView.Adapter {

    /**
     * Read on every count and bind, so the list drawn tracks the current contents of getBids.
     */
    public final FullSangamBidRequest request;

    public final Context context;

    public BidOpenCloseAdapter(FullSangamBidRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        BidOpenCloseHolder holder = (BidOpenCloseHolder)viewHolder;
        // The position is bounded by getItemCount, i.e. getBids().size(). Each element must be a
        // FullSangamBid to pass the cast.
        FullSangamBidRequest.FullSangamBid bid = (FullSangamBidRequest.FullSangamBid)this.request.getBids().get(index);
        FullSangamBidRequest request = this.request;
        holder.bind(bid, request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same layout, so viewType is not consulted.
        View view = ViewInflater.inflate(parent, "parent", good.time.game.R.layout.row_bid_summary_no_type, parent, false);
        return new BidOpenCloseHolder(view, this.context);
    }

    @Override
    public final int getItemCount() {
        return this.request.getBids().size();
    }

    public static final class BidOpenCloseHolder extends RecyclerView.ViewHolder {

        public final TextView digitView;

        public final TextView pointsView;

        public BidOpenCloseHolder(View view, Context context) {
            super(view);

            // Finds the row's two TextViews once so each rebind only changes their text.
            View digit = view.findViewById(R.id.digitBidDigit);
            digitView = (TextView)digit;
            View points = view.findViewById(R.id.digitBidPoints);
            pointsView = (TextView)points;
        }

        public final void bind(FullSangamBidRequest.FullSangamBid bid, FullSangamBidRequest request) {
            // Open number, dash, close number: open 123 and close 456 show "123-456".
            this.digitView.setText(bid.getBidNumberOpen() + "-" + bid.getBidNumberClose());

            // String.valueOf makes the points plain text, avoiding setText's resource-id overload
            // for a numeric value.
            this.pointsView.setText(String.valueOf(bid.getPoints()));
        }
    }
}
