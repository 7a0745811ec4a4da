/*
 * Lists the bids of a JodiBidRequest in a RecyclerView, one row per bid. getItemCount gives the
 * bid count. onCreateViewHolder builds a BidNumberHolder around the no-type summary row.
 * onBindViewHolder fetches the bid at the row's position and lets the holder fill in its number
 * and points.
 */
package app.bid2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import good.time.game.R;

import bid.JodiBidRequest;

import util.ViewInflater;

public final class BidNumberAdapter extends RecyclerView.Adapter {

    /**
     * Holds the bids shown. They are read on every count and bind rather than copied, so rows
     * reflect the current getBids list.
     */
    public final JodiBidRequest request;

    public final Context context;

    public BidNumberAdapter(JodiBidRequest request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        BidNumberHolder holder = (BidNumberHolder)viewHolder;
        // The position stays below getBids().size(), as reported by getItemCount. Each element
        // must be a JodiBid for the cast to succeed.
        JodiBidRequest.JodiBid bid = (JodiBidRequest.JodiBid)this.request.getBids().get(index);
        JodiBidRequest request = this.request;
        holder.bind(bid, request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares this layout, so viewType plays no part.
        View view = ViewInflater.inflate(parent, "parent", good.time.game.R.layout.row_bid_summary_no_type, parent, false);
        return new BidNumberHolder(view, this.context);
    }

    @Override
    public final int getItemCount() {
        return this.request.getBids().size();
    }

    public static final class BidNumberHolder extends RecyclerView.ViewHolder {

        public final TextView digitView;

        public final TextView pointsView;

        public BidNumberHolder(View view, Context context) {
            super(view);
            // Looks up the two ids inside the row once, so bind only sets text.
            View digit = view.findViewById(R.id.digitBidDigit);
            digitView = (TextView)digit;
            View points = view.findViewById(R.id.digitBidPoints);
            pointsView = (TextView)points;
        }

        public final void bind(JodiBidRequest.JodiBid bid, JodiBidRequest request) {
            // Only the bid number is shown here, with no second value joined to it.
            this.digitView.setText(bid.getBidNumber());

            // Points are converted with String.valueOf so a number is displayed as text rather
            // than taken as a resource id.
            this.pointsView.setText(String.valueOf(bid.getPoints()));
        }
    }
}
