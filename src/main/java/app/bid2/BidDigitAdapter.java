/*
 * Shows each bid of a HalfSangamBidRequest as one row of a RecyclerView list. getItemCount reports
 * the request's bid count. onCreateViewHolder inflates the no-type summary row and wraps it in a
 * BidDigitHolder. onBindViewHolder takes the bid at the row's position and hands it to the holder,
 * which writes the digit-number pair and the points into its two text views.
 */
package app.bid2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import good.time.game.R;

import bid.HalfSangamBidRequest;

import util.ViewInflater;

public final class BidDigitAdapter extends RecyclerView.Adapter {

    /**
     * Source of every row. Bids are read from it on each bind and count, so the rows follow
     * whatever getBids returns at that moment.
     */
    public final HalfSangamBidRequest request;

    public final Context context;

    public BidDigitAdapter(HalfSangamBidRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        BidDigitHolder holder = (BidDigitHolder)viewHolder;
        // RecyclerView keeps index below getItemCount, which is getBids().size(). The element is
        // cast to HalfSangamBid, so the list must hold only that type.
        HalfSangamBidRequest.HalfSangamBid bid = (HalfSangamBidRequest.HalfSangamBid)this.request.getBids().get(index);
        HalfSangamBidRequest request = this.request;
        holder.bind(bid, request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row whatever viewType is, because this adapter has a single kind
        // of row.
        View view = ViewInflater.inflate(parent, "parent", good.time.game.R.layout.row_bid_summary_no_type, parent, false);
        return new BidDigitHolder(view, this.context);
    }

    @Override
    public final int getItemCount() {
        return this.request.getBids().size();
    }

    public static final class BidDigitHolder extends RecyclerView.ViewHolder {

        public final TextView digitView;

        public final TextView pointsView;

        public BidDigitHolder(View view, Context context) {
            super(view);
            // Both ids must exist in the inflated row and be TextViews, or the casts here or the
            // later setText calls fail.
            View digit = view.findViewById(R.id.digitBidDigit);
            digitView = (TextView)digit;
            View points = view.findViewById(R.id.digitBidPoints);
            pointsView = (TextView)points;
        }

        public final void bind(HalfSangamBidRequest.HalfSangamBid bid, HalfSangamBidRequest request) {
            // Digit comes first, then number: digit 5 with number 123 shows "5-123".
            this.digitView.setText(bid.getBidDigit() + "-" + bid.getBidNumber());

            // String.valueOf turns the points into text, so a numeric value is never sent to
            // setText's int resource-id overload.
            this.pointsView.setText(String.valueOf(bid.getPoints()));
        }
    }
}
