/*
 * Lists half-sangam bids from one HalfSangamBidRequest, each row showing the digit and the number
 * joined by a hyphen, the points and a delete icon. Holders receive the adapter's onClick
 * callback, and tapping a bound row passes its bid to that callback through BidClickListener kind
 * 0. The delete icon gets a handler rebuilt with the current bid on every bind.
 */
package app.bid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActivityDialogProceedClickListener;

import bid.HalfSangamBidRequest;

import good.time.game.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.ViewInflater;

public final class DigitBidAdapter extends RecyclerView.Adapter {
    /**
     * Used as given; getBids() supplies both the row count and the item for each position.
     */
    public final HalfSangamBidRequest bidRequest;
    public final Context context;

    public DigitBidAdapter(
            HalfSangamBidRequest bidRequest,
            Context context,
            Function1<? super HalfSangamBidRequest.HalfSangamBid, Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bidRequest = bidRequest;
        this.context = context;
        // Stored cast to the exact bid type; this same function object is passed to every holder.
        this.onClick = (Function1<HalfSangamBidRequest.HalfSangamBid, Unit>) onClick;
    }

    // The onClick handler for the DigitBidAdapter.
    public final Function1<HalfSangamBidRequest.HalfSangamBid, Unit> onClick;

    /**
     * viewType is unused; all rows come from row_bid_no_type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int i) {
        View view = ViewInflater.inflate(parent,
                "parent",
                R.layout.row_bid_no_type,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DigitBidAdapter.DigitBidViewHolder(view, this.context, this.onClick);
    }

    @Override
    public int getItemCount() {
        return this.bidRequest.getBids().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DigitBidViewHolder holder2 = (DigitBidAdapter.DigitBidViewHolder) holder;
        HalfSangamBidRequest.HalfSangamBid item = (HalfSangamBidRequest.HalfSangamBid) this.bidRequest.getBids().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "it");
        HalfSangamBidRequest bidRequest = this.bidRequest;
        Intrinsics.checkNotNullParameter(bidRequest, "bidRequest");
        // Must be set for row taps to reach the callback, because the row handler skips a holder
        // whose bid is still null.
        holder2.bid = item;
        HalfSangamBidRequest.HalfSangamBid halfSangamBid = item;
        TextView textView = holder2.digitText;

        // The digit comes first: a digit of 5 and a number of 123 produce "5-123".
        StringBuilder sb = new StringBuilder();
        sb.append(halfSangamBid.getBidDigit());
        sb.append("-");

        sb.append(halfSangamBid.getBidNumber());
        textView.setText(sb.toString());
        holder2.pointsText.setText(String.valueOf(item.getPoints()));
        // Rebuilt on each bind with kind 3 and the current bid, so a recycled holder never keeps
        // its old item's handler.
        holder2.deleteIcon.setOnClickListener(new ActivityDialogProceedClickListener(holder2, item, 3));
    }

    /**
     * ViewHolder for the DigitBidAdapter.
     */
    public static final class DigitBidViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;
        public final TextView pointsText;
        public final ImageView deleteIcon;
        /**
         * Null until the first bind; BidClickListener treats a null here as nothing to report.
         */
        public HalfSangamBidRequest.HalfSangamBid bid;
        public final Function1<HalfSangamBidRequest.HalfSangamBid, Unit> onClick;
        // The TextView for the digit in the digit bid item.
        public final TextView digitText;

        public DigitBidViewHolder(
                View itemView,
                Context context,
                Function1<? super HalfSangamBidRequest.HalfSangamBid, Unit> onClick
        ) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            // Narrows the wildcard type; this is the function BidClickListener calls with the
            // bound bid.
            this.onClick = (Function1<HalfSangamBidRequest.HalfSangamBid, Unit>) onClick;
            // Each of these lookups throws if the view is missing from the layout.
            View findViewById = itemView.findViewById(R.id.digitBidDigit);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.digitBidDigit)");
            this.digitText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.digitBidPoints);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.digitBidPoints)");
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.digitBidDelete);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.digitBidDelete)");

            this.deleteIcon = (ImageView) findViewById3;
            // Set once per holder; kind 0 makes a row click invoke onClick with the bound bid.
            itemView.setOnClickListener(new BidClickListener(this, 0));
        }
    }
}
