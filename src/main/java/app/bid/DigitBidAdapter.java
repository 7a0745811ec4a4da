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

import hf.t_2;

import sf.l_2;

import tf.i_2;

import views.ViewInflater;

/**
 * Lists half sangam bids as digit and number pairs, always in the row layout without a type.
 */
public final class DigitBidAdapter extends RecyclerView.Adapter {
    public final HalfSangamBidRequest bidRequest;
    public final Context context;

    public DigitBidAdapter(
            HalfSangamBidRequest bidRequest,
            Context context,
            l_2<? super HalfSangamBidRequest.HalfSangamBid, t_2> onClick
    ) {
        i_2.f(context, "context");
        this.bidRequest = bidRequest;
        this.context = context;
        this.onClick = (l_2<HalfSangamBidRequest.HalfSangamBid, t_2>) onClick;
    }

    // The onClick handler for the DigitBidAdapter.
    public final l_2<HalfSangamBidRequest.HalfSangamBid, t_2> onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int i) {
        // Always inflates row_bid_no_type, so this adapter never shows a bid type.
        View view = ViewInflater.inflate(parent,
                "parent",
                R.layout.row_bid_no_type,
                parent,
                false);
        i_2.e(view, "view");
        return new DigitBidAdapter.DigitBidViewHolder(view, this.context, this.onClick);
    }

    @Override
    public int getItemCount() {
        return this.bidRequest.getBids().size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DigitBidViewHolder holder2 = (DigitBidAdapter.DigitBidViewHolder) holder;
        // The position must lie within getBids(), and every element must be a HalfSangamBid.
        HalfSangamBidRequest.HalfSangamBid item = (HalfSangamBidRequest.HalfSangamBid) this.bidRequest.getBids().get(position);
        i_2.e(item, "it");
        HalfSangamBidRequest bidRequest = this.bidRequest;
        i_2.f(bidRequest, "bidRequest");
        // Holders are recycled, so the bound bid is replaced on every bind.
        holder2.bid = item;
        HalfSangamBidRequest.HalfSangamBid halfSangamBid = item;
        TextView textView = holder2.digitText;

        // The digit comes first, then the number, joined by a dash. For example, digit 5 and
        // number 123 show as "5-123". ReverseDigitBidAdapter uses the opposite order.
        StringBuilder sb = new StringBuilder();
        sb.append(halfSangamBid.getBidDigit());
        sb.append("-");

        sb.append(halfSangamBid.getBidNumber());
        textView.setText(sb.toString());
        holder2.pointsText.setText(String.valueOf(item.getPoints()));
        // A new delete listener is attached on each bind, so it holds the bid currently in this
        // row.
        holder2.deleteIcon.setOnClickListener(new ActivityDialogProceedClickListener(holder2, item, 3));
    }

    /**
     * ViewHolder for the DigitBidAdapter.
     */
    public static final class DigitBidViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;
        public final TextView pointsText;
        public final ImageView deleteIcon;
        public HalfSangamBidRequest.HalfSangamBid bid;
        public final l_2<HalfSangamBidRequest.HalfSangamBid, t_2> onClick;
        // The TextView for the digit in the digit bid item.
        public final TextView digitText;

        /**
         * The layout must contain digitBidDigit, digitBidPoints and digitBidDelete, or the casts
         * below fail.
         */
        public DigitBidViewHolder(
                View itemView,
                Context context,
                l_2<? super HalfSangamBidRequest.HalfSangamBid, t_2> onClick
        ) {
            super(itemView);
            i_2.f(context, "context");
            i_2.f(onClick, "onClick");
            this.onClick = (l_2<HalfSangamBidRequest.HalfSangamBid, t_2>) onClick;
            View findViewById = itemView.findViewById(R.id.digitBidDigit);
            i_2.e(findViewById, "itemView.findViewById(R.id.digitBidDigit)");
            this.digitText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.digitBidPoints);
            i_2.e(findViewById2, "itemView.findViewById(R.id.digitBidPoints)");
            this.pointsText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.digitBidDelete);
            i_2.e(findViewById3, "itemView.findViewById(R.id.digitBidDelete)");

            this.deleteIcon = (ImageView) findViewById3;
            // Kind 0 calls onClick with the bound bid and ignores taps that arrive before binding.
            itemView.setOnClickListener(new BidClickListener(this, 0));
        }
    }
}
