/*
 * Shows the bids of one FullSangamBidRequest as list rows and hands row clicks back to the caller.
 * The adapter reads the request's bid list live, both for the count and for each bind, so the list
 * must not change without the adapter being notified. Each holder keeps the callback given at
 * construction and the bid last bound to it. Binding refreshes the row text and the delete button
 * listener together, so a recycled row never keeps an earlier bid.
 */
package app.bid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bid.FullSangamBidRequest;

import good.time.game.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.listeners.ErrorDialogClickListener;

import util.ViewInflater;

public final class BidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final FullSangamBidRequest bidRequest;

    public final Function1<FullSangamBidRequest.FullSangamBid, Unit> onClick;

    /**
     * The callback is cast from its wildcard type to the field's exact Function1 type so it can be
     * stored and passed on to each holder.
     */
    public BidAdapter(FullSangamBidRequest fullSangamBidRequest, Context context, Function1<? super FullSangamBidRequest.FullSangamBid, Unit> onClick) {
        this.bidRequest = fullSangamBidRequest;
        this.context = context;
        this.onClick = (Function1) onClick;
    }

    @Override
    public BidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is, because the adapter has only one
        // kind of row.
        return new BidViewHolder(ViewInflater.inflate(parent, "parent", R.layout.row_bid_no_type, parent, false), this.context, this.onClick);
    }

    public static final class BidViewHolder extends RecyclerView.ViewHolder {

        public final Function1<FullSangamBidRequest.FullSangamBid, Unit> onClick;

        public final TextView numberText;

        public final TextView pointsText;

        public final ImageView deleteButton;

        public FullSangamBidRequest.FullSangamBid bid;

        public final static int viewType = 0;

        public BidViewHolder(View view, Context context, Function1<? super FullSangamBidRequest.FullSangamBid, Unit> onClick) {
            super(view);
            this.onClick = (Function1) onClick;
            // The three views are looked up once here and reused every time this holder is bound.
            View findViewById = view.findViewById(R.id.digitBidDigit);
            this.numberText = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.digitBidPoints);
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.digitBidDelete);
            this.deleteButton = (ImageView) findViewById3;
            view.setOnClickListener(new SearchClickListener(this, 0));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        BidViewHolder bidViewHolder = (BidViewHolder) viewHolder;
        FullSangamBidRequest.FullSangamBid fullSangamBid = this.bidRequest.getBids().get(i10);
        bidViewHolder.bid = fullSangamBid;
        // The open and close numbers are joined with a hyphen, so open 137 and close 5 show as
        // 137-5.
        bidViewHolder.numberText.setText(fullSangamBid.getBidNumberOpen() + "-" + fullSangamBid.getBidNumberClose());
        bidViewHolder.pointsText.setText(String.valueOf(fullSangamBid.getPoints()));
        // A new listener is built on each bind with the current bid, because recycled holders are
        // rebound to other positions.
        bidViewHolder.deleteButton.setOnClickListener(new ErrorDialogClickListener(bidViewHolder, fullSangamBid, 1));
    }

    @Override
    public int getItemCount() {
        return this.bidRequest.getBids().size();
    }
}
