/*
 * Lists the jodi bids of one JodiBidRequest, one row per bid showing its number and points with a
 * delete icon, always in the no-type row layout. Each BidNumberViewHolder keeps the adapter's
 * onClick callback and a bid field that onBindViewHolder fills. A row click handler is set on each
 * holder when it is created, and a delete handler carrying the current bid is set on each bind.
 */
package app.bid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.HalfSangamDialogClickListener;

import bid.JodiBidRequest;

import good.time.game.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.ViewInflater;

/**
 * Adapter for displaying a list of Bid Numbers.
 *
 * @param bidRequest   The JodiBidRequest object containing the list of Bid Numbers.
 * @param context      The context of the application.
 */
public final class BidNumberAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given; getBids() is indexed on every bind and sized in getItemCount, so changes to
     * its list appear only after the adapter is notified.
     */
    public final JodiBidRequest bidRequest;
    /**
     * Passed to each holder, where it is only null-checked and not kept.
     */
    public final Context context;


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BidNumberViewHolder holder2 = (BidNumberViewHolder) holder;
        JodiBidRequest.JodiBid it = (JodiBidRequest.JodiBid) this.bidRequest.getBids().get(position);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        JodiBidRequest bidRequest = this.bidRequest;
        Intrinsics.checkNotNullParameter(bidRequest, "bidRequest");
        // Recorded on the holder so that anything built from the holder can reach the item now
        // shown; a recycled holder has its old value overwritten here.
        holder2.bid = it;
        JodiBidRequest.JodiBid receiver = it;
        holder2.numberText.setText(receiver.getBidNumber());
        // Points are rendered with String.valueOf, so 25 points show as "25".
        holder2.pointsText.setText(String.valueOf(it.getPoints()));
        // The delete handler is rebuilt on each bind with the current bid and kind 3, replacing
        // the one left from the holder's previous item.
        holder2.deleteIcon.setOnClickListener(new HalfSangamDialogClickListener(holder2, it, 3));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int i
    ) {
        // Every row uses row_bid_no_type whatever the viewType, which this adapter ignores.
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_bid_no_type, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BidNumberAdapter.BidNumberViewHolder(view, this.context, onClick);
    }

    @Override
    public int getItemCount() {
        return this.bidRequest.getBids().size();
    }

    /**
     * Constructs a new BidNumberAdapter with the provided bid request, context, and click listener.
     *
     * @param bidRequest The JodiBidRequest object containing the list of Bid Numbers.
     * @param context    The context of the application.
     * @param onClick    A lambda function to handle the click action on a Bid Number item.
     */
    public BidNumberAdapter(
            JodiBidRequest bidRequest,
            Context context,
            Function1<? super JodiBidRequest.JodiBid, Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bidRequest = bidRequest;
        this.context = context;
        this.onClick = (Function1<JodiBidRequest.JodiBid, Unit>) onClick;
    }

    /**
     * Handed to every holder; a null callback makes the holder constructor throw at the first
     * onCreateViewHolder.
     */
    public final Function1<JodiBidRequest.JodiBid, Unit> onClick;

    /**
     * ViewHolder for the BidNumberAdapter to display a single bid item.
     */
    public static final class BidNumberViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;
        public final TextView pointsText;
        public final ImageView deleteIcon;
        /**
         * Null until the holder is first bound.
         */
        public JodiBidRequest.JodiBid bid;
        public final Function1<JodiBidRequest.JodiBid, Unit> onClick;
        public final TextView numberText;

        public BidNumberViewHolder(
                View itemView,
                Context context,
                Function1<? super JodiBidRequest.JodiBid, Unit> onClick
        ) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.onClick = (Function1<JodiBidRequest.JodiBid, Unit>) onClick;
            View findViewById = itemView.findViewById(R.id.digitBidDigit);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.digitBidDigit)");
            this.numberText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.digitBidPoints);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.digitBidPoints)");
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.digitBidDelete);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.digitBidDelete)");

            this.deleteIcon = (ImageView) findViewById3;
            // Installed once per holder at creation with kind 3; unlike the delete handler, it is
            // not replaced on bind.
            itemView.setOnClickListener(new ActionClickListener(this, 3));
        }


    }
}
