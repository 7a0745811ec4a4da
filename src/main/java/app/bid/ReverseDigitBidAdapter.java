/*
 * Lists half-sangam bids from one HalfSangamBidRequest in reverse form, each row showing the
 * number and then the digit joined by a hyphen, with the points and a delete icon. Every
 * ReverseDigitBidViewHolder holds the onClick callback and the bid most recently bound to it. A
 * row click handler is fixed when the holder is created, and a delete handler carrying the current
 * bid is set on each bind.
 */
package app.bid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.PaymentHistoryClickListener;

import app.ui.listeners.ActivityClickListener;

import bid.HalfSangamBidRequest;

import good.time.game.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.ViewInflater;

public final class ReverseDigitBidAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given; getBids() is read for the size and for each bound position.
     */
    public final HalfSangamBidRequest bidRequest;
    public final Context context;


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ReverseDigitBidViewHolder holder2 = (ReverseDigitBidAdapter.ReverseDigitBidViewHolder) holder;
        HalfSangamBidRequest.HalfSangamBid it = (HalfSangamBidRequest.HalfSangamBid) this.bidRequest.getBids().get(position);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        HalfSangamBidRequest bidRequest = this.bidRequest;
        Intrinsics.checkNotNullParameter(bidRequest, "bidRequest");
        // Stored on the holder so it names the bid now shown; a recycled holder has its old value
        // replaced here.
        holder2.bid = it;
        HalfSangamBidRequest.HalfSangamBid receiver = it;
        TextView textView = holder2.digitText;
        // Number first, then digit: number 123 with digit 5 shows "123-5", the reverse of
        // DigitBidAdapter's "5-123".
        StringBuilder sb = new StringBuilder();
        sb.append(receiver.getBidNumber());
        sb.append("-");
        sb.append(receiver.getBidDigit());
        textView.setText(sb.toString());
        // String.valueOf turns points of 40 into "40".
        holder2.pointsText.setText(String.valueOf(it.getPoints()));
        // Replaced on every bind with kind 3 and the current bid, so the icon never carries the
        // previous item.
        holder2.deleteIcon.setOnClickListener(new ActivityClickListener(holder2, it, 3));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int i
    ) {
        // One row layout serves all items; the view type argument is ignored.
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_bid_no_type, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ReverseDigitBidAdapter.ReverseDigitBidViewHolder(view, this.context, onClick);
    }

    @Override
    public int getItemCount() {
        return this.bidRequest.getBids().size();
    }

    /**
     * Constructs a new ReverseDigitBidAdapter with the provided bid request, context, and click listener.
     *
     * @param bidRequest The HalfSangamBidRequest object containing the list of bids.
     * @param context    The context of the application.
     * @param onClick    A lambda function to handle the click action on a bid item.
     */
    public ReverseDigitBidAdapter(
            HalfSangamBidRequest bidRequest,
            Context context,
            Function1<? super HalfSangamBidRequest.HalfSangamBid, Unit> onClick
    ) {
        // Only context is checked here; the callback is checked later, in each holder constructor.
        Intrinsics.checkNotNullParameter(context, "context");
        this.bidRequest = bidRequest;
        this.context = context;
        this.onClick = (Function1<HalfSangamBidRequest.HalfSangamBid, Unit>) onClick;
    }

    /**
     * One callback shared by all holders; a null callback makes holder creation throw.
     */
    public final Function1<HalfSangamBidRequest.HalfSangamBid, Unit> onClick;

    /**
     * ViewHolder for the ReverseDigitBidAdapter to display a single Reverse Digit Bid item.
     */
    public static final class ReverseDigitBidViewHolder extends RecyclerView.ViewHolder {
        public static final int ZERO = 0;
        /**
         * Null before the first bind.
         */
        public HalfSangamBidRequest.HalfSangamBid bid;
        public final Function1<HalfSangamBidRequest.HalfSangamBid, Unit> onClick;
        public final TextView digitText;
        public final TextView pointsText;
        public final ImageView deleteIcon;

        public ReverseDigitBidViewHolder(
                View itemView,
                Context context,
                Function1<? super HalfSangamBidRequest.HalfSangamBid, Unit> onClick
        ) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            // Throws when onClick is null, before any view lookup runs.
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onClick = (Function1<HalfSangamBidRequest.HalfSangamBid, Unit>) onClick;
            // Each of the three lookups throws if its id is absent from the inflated row.
            View findViewById = itemView.findViewById(R.id.digitBidDigit);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.digitBidDigit)");
            this.digitText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.digitBidPoints);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.digitBidPoints)");
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.digitBidDelete);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.digitBidDelete)");
            this.deleteIcon = (ImageView) findViewById3;
            // The row click handler is set once, with kind 2 and this holder.
            itemView.setOnClickListener(new PaymentHistoryClickListener(this, 2));
        }


    }
}
