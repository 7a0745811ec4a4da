/*
 * Lists a PanaBidRequest's bids in a RecyclerView, one row per bid, with an optional column for
 * the request's bid type. showBidOn is set at construction and chooses the row layout in
 * onCreateViewHolder. It is also passed into each BidTypeSummaryHolder so the holder only looks up
 * and fills the bid-type view when that layout provides it. getItemCount and onBindViewHolder both
 * read the request's bid list directly.
 */
package app.bid2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import good.time.game.R;

import bid.PanaBidRequest;

import ud.BidType;

public final class BidTypeSummaryAdapter extends RecyclerView.Adapter {

    public final PanaBidRequest request;

    /**
     * Final, so one adapter never mixes layouts. It controls both the inflated row and whether the
     * holder fills the bid-type view.
     */
    public final boolean showBidOn;

    public final Context context;

    public BidTypeSummaryAdapter(PanaBidRequest request, boolean showBidOn, Context context) {
        this.request = request;
        this.showBidOn = showBidOn;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        BidTypeSummaryHolder holder = (BidTypeSummaryHolder)viewHolder;
        // RecyclerView keeps index under getItemCount, i.e. getBids().size(). The element must be
        // a PanaBid for the cast to succeed.
        PanaBidRequest.PanaBid bid = (PanaBidRequest.PanaBid)this.request.getBids().get(index);
        PanaBidRequest request = this.request;
        holder.bind(bid, request);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The with-type layout is inflated only when the bid-type column is wanted. Otherwise the
        // no-type row is used.
        if (this.showBidOn) {
            View view = LayoutInflater.from(parent.getContext()).inflate(good.time.game.R.layout.row_bid_summary, parent, false);
            // Passing the same flag keeps the holder from searching the no-type layout for a view
            // it lacks.
            return new BidTypeSummaryHolder(view, this.showBidOn, this.context);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(good.time.game.R.layout.row_bid_summary_no_type, parent, false);
            return new BidTypeSummaryHolder(view, this.showBidOn, this.context);
        }
    }

    @Override
    public final int getItemCount() {
        return this.request.getBids().size();
    }

    public static final class BidTypeSummaryHolder extends RecyclerView.ViewHolder {

        public final boolean showBidOn;

        public final TextView digitView;

        public final TextView pointsView;

        /**
         * Stays null unless showBidOn is true, which is why bind checks it before use.
         */
        public TextView bidOnView;

        public BidTypeSummaryHolder(View view, boolean showBidOn, Context context) {
            super(view);

            this.showBidOn = showBidOn;
            View digit = view.findViewById(R.id.digitBidDigit);
            this.digitView = (TextView)digit;
            View points = view.findViewById(R.id.digitBidPoints);
            this.pointsView = (TextView)points;
            if (this.showBidOn) {
                // Looked up only for the with-type layout.
                this.bidOnView = (TextView)view.findViewById(R.id.digitBidBidOn);
            }

        }

        public final void bind(PanaBidRequest.PanaBid bid, PanaBidRequest request) {
            // The bid number fills the first column for every row.
            this.digitView.setText(bid.getBidNumber());

            this.pointsView.setText(String.valueOf(bid.getPoints()));

            // Both conditions must hold: the column is enabled and its view was found in the
            // inflated row.
            if (this.showBidOn) {
                TextView bidOnText = this.bidOnView;
                if (bidOnText != null) {
                    // One bid type, taken from the request, labels every row alike.
                    BidType bidOn = request.getBidOn();
                    // name() gives the enum constant's text. A missing type passes null, which
                    // TextView shows as empty text.
                    bidOnText.setText(bidOn != null ? bidOn.name() : null);
                }
            }

        }
    }
}
