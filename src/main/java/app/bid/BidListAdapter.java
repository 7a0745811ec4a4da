/*
 * Shows the digit bids of one DigitBidRequest as rows, each with the bid number, its points and a
 * delete icon, and optionally a label naming the request's open or close side. The adapter picks a
 * row layout from showType and creates Bid holders that carry the context, showType and onClick
 * callback. On bind it stores the current bid on the holder, so the row and delete click handlers
 * built from that holder act on that item. Row count and contents are read from the request's bid
 * list each time.
 */
package app.bid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.BidHistoryClickListener;

import app.ui.listeners.ActivityDialogClickListener;

import bid.DigitBidRequest;

import good.time.game.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ud.BidType;

/**
 * Adapter for displaying a list of bids.
 *
 * @param bidRequest   The BidRequest object containing the list of bids.
 * @param context      The context of the application.
 */
public final class BidListAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given; getBids() is indexed on every bind and sized on every count, so the two
     * must agree when the list changes.
     */
    public final DigitBidRequest bidRequest;
    public final boolean showType;
    public final Context context;

    /**
     * Binds in a fixed order: the bid goes onto the holder first, then the number and points
     * texts, then the optional side label, then a fresh delete handler.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Bid bidHolder = (Bid) holder;
        DigitBidRequest.Bid it = (DigitBidRequest.Bid) this.bidRequest.getBids().get(position);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        DigitBidRequest bidRequest = this.bidRequest;
        Intrinsics.checkNotNullParameter(bidRequest, "bidRequest");
        bidHolder.bid = it;
        bidHolder.digitText.setText(it.getBidNumber());
        bidHolder.pointsText.setText(String.valueOf(it.getPoints()));
        if (bidHolder.showType) {
            TextView bidOnText = bidHolder.bidOnText;
            if (bidOnText != null) {
                BidType bidOn = bidRequest.getBidOn();
                bidOnText.setText(bidOn != null ? bidOn.name() : null);
            }
            // Any side other than OPEN, including a null side, takes the red color; with OPEN the
            // label reads "OPEN" and is green.
            if (bidRequest.getBidOn() == BidType.OPEN) {
                TextView openText = bidHolder.bidOnText;
                if (openText != null) {
                    openText.setTextColor(bidHolder.context.getColor(R.color.green));
                }
            } else {
                TextView closeText = bidHolder.bidOnText;
                if (closeText != null) {
                    closeText.setTextColor(bidHolder.context.getColor(R.color.red));
                }
            }
        }
        // A new listener is built on each bind with the bid just bound, so a recycled holder's
        // delete icon acts on its current bid and not on an earlier one.
        bidHolder.deleteIcon.setOnClickListener(new ActivityDialogClickListener(bidHolder, it, 6));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext())
                ;
        View view;
        // Only showType rows use row_bid, and only those holders look up the digitBidBidOn view.
        if (showType) {
            view = inflater.inflate(R.layout.row_bid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new Bid(view, showType, this.context, onClick);
        } else {
            view = inflater.inflate(R.layout.row_bid_no_type, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new Bid(view, showType, this.context, onClick);
        }

    }

    @Override
    public int getItemCount() {
        return bidRequest.getBids().size();
    }

    /**
     * Constructs a new BidListAdapter with the provided bid request, context, and click listener.
     *
     * @param bidRequest The BidRequest object containing the list of bids.
     * @param context    The context of the application.
     * @param onClick    A lambda function to handle the click action on a bid item.
     */
    public BidListAdapter(
            DigitBidRequest bidRequest,
            boolean showType,
            Context context,
            Function1<? super DigitBidRequest.Bid, Unit> onClick
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.bidRequest = bidRequest;
        this.showType = showType;
        this.context = context;
        // The unchecked cast only narrows the declared wildcard type; the same function object is
        // kept.
        this.onClick = (Function1<DigitBidRequest.Bid, Unit>) onClick;
    }

    /**
     * Shared by every holder this adapter creates; the Bid constructor throws if it is null, so a
     * null callback fails at the first onCreateViewHolder.
     */
    public final Function1<DigitBidRequest.Bid, Unit> onClick;

    /**
     * A ViewHolder class representing a single bid item.
     */
    public static final class Bid extends RecyclerView.ViewHolder {
        public static final int ZERO = 0;
        public final TextView digitText;
        public final TextView pointsText;
        /**
         * Not final because it is assigned only when showType is true; otherwise it stays null,
         * and every bind-time use checks for that.
         */
        public TextView bidOnText;
        public final ImageView deleteIcon;
        public final boolean showType;
        public final Function1<DigitBidRequest.Bid, Unit> onClick;
        /**
         * Null until the first onBindViewHolder, and replaced on each later bind of a recycled
         * holder.
         */
        public DigitBidRequest.Bid bid;
        public final Context context;

        public Bid(
                View itemView,
                boolean showType,
                Context context,
                Function1<? super DigitBidRequest.Bid, Unit> onClick

        ) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.showType = showType;
            this.context = context;
            this.onClick = (Function1<DigitBidRequest.Bid, Unit>) onClick;
            View findViewById = itemView.findViewById(R.id.digitBidDigit);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.digitBidDigit)");

            digitText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.digitBidPoints);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.digitBidPoints)");
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.digitBidDelete);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.digitBidDelete)");

            this.deleteIcon = (ImageView) findViewById3;
            if (showType) {
                this.bidOnText = (TextView) itemView.findViewById(R.id.digitBidBidOn);
            }
            // The whole row gets one click handler built from this holder with kind 1; it is set
            // once here, while the delete handler is reset on every bind.
            itemView.setOnClickListener(new BidHistoryClickListener(this, 1));
        }

    }

}
