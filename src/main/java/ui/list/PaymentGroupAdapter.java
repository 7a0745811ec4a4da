/*
 * Lists payment gateways in a RecyclerView. Each row shows a gateway title and up to six
 * payment-method cards, and a card becomes visible only when the gateway's feature list names it.
 * On every bind, new click listeners are attached to the row, its two inner layouts, the title and
 * all six cards, each built from the same holder and gateway. The selection callback given to the
 * adapter is passed to each holder when it is created.
 */
package ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.SubmitClickListener;

import app.ui.clicks.JackpotClickListener;
import app.ui.listeners.BetActionClickListener;
import app.ui.listeners.BulkActionClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogActionClickListener2;
import app.ui.listeners.MultiActivityClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.SingleDigitActionClickListener;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import models.PayFeature;
import models.PayGateway;

import kotlin.jvm.functions.Function1;

import util.ViewInflater;

public final class PaymentGroupAdapter extends RecyclerView.Adapter {
    public final Function1<PayGateway, Unit> onSelected;
    public final List<PayGateway> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) holder;
        PayGateway payGateway = this.items.get(position);
        paymentGroupViewHolder.titleView.setText(payGateway.getTitle());
        // Every card starts hidden (8) on each bind, since rows are recycled.
        paymentGroupViewHolder.upiCard.setVisibility(8);
        paymentGroupViewHolder.cardCard.setVisibility(8);
        paymentGroupViewHolder.netBankingCard.setVisibility(8);
        paymentGroupViewHolder.paytmCard.setVisibility(8);
        paymentGroupViewHolder.phonePeCard.setVisibility(8);
        paymentGroupViewHolder.googlePayCard.setVisibility(8);
        // Each listed feature turns its matching card visible (0). Nothing here hides a card, so a
        // feature that is not listed stays as the lines above left it, hidden. An empty feature list
        // shows no cards, and a duplicate feature just sets the same card visible again.
        for (PayFeature feature : payGateway.getFeatures()) {
            // Switching on an enum requires non-null elements: a null feature would throw
            // NullPointerException here. A constant with no case below changes no card.
            switch (feature) {
                case UPI:
                    paymentGroupViewHolder.upiCard.setVisibility(0);
                    break;
                case CARD:
                    paymentGroupViewHolder.cardCard.setVisibility(0);
                    break;
                case NET:
                    paymentGroupViewHolder.netBankingCard.setVisibility(0);
                    break;
                case PAYTM:
                    paymentGroupViewHolder.paytmCard.setVisibility(0);
                    break;
                case PHONEPE:
                    paymentGroupViewHolder.phonePeCard.setVisibility(0);
                    break;
                case GPAY:
                    paymentGroupViewHolder.googlePayCard.setVisibility(0);
                    break;
            }
        }
        // Every listener is replaced on each bind, so each view responds for the gateway currently
        // bound to it rather than the one it showed before it was recycled.
        paymentGroupViewHolder.itemView.setOnClickListener(new MultiClickListener(paymentGroupViewHolder, payGateway, 2));
        paymentGroupViewHolder.rowContainer.setOnClickListener(new SingleDigitActionClickListener(paymentGroupViewHolder, payGateway, 2));
        paymentGroupViewHolder.rowLayout.setOnClickListener(new DialogActionClickListener(paymentGroupViewHolder, payGateway, 2));
        paymentGroupViewHolder.titleView.setOnClickListener(new BulkActionClickListener(paymentGroupViewHolder, payGateway, 1));
        // Listeners are set even on cards that stay hidden; a GONE view receives no touches, so
        // only the cards made visible above can be tapped.
        paymentGroupViewHolder.upiCard.setOnClickListener(new SubmitClickListener(paymentGroupViewHolder, payGateway, 5));
        paymentGroupViewHolder.netBankingCard.setOnClickListener(new MultiActivityClickListener(paymentGroupViewHolder, payGateway, 2));
        paymentGroupViewHolder.cardCard.setOnClickListener(new BetActionClickListener(paymentGroupViewHolder, payGateway, 2));
        paymentGroupViewHolder.paytmCard.setOnClickListener(new JackpotClickListener(paymentGroupViewHolder, payGateway, 1));
        paymentGroupViewHolder.phonePeCard.setOnClickListener(new DialogClickListener(paymentGroupViewHolder, payGateway, 1));
        paymentGroupViewHolder.googlePayCard.setOnClickListener(new DialogActionClickListener2(paymentGroupViewHolder, payGateway, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the gateway row layout through the shared helper with false for attaching,
        // because the RecyclerView adds the row itself.
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_pgs, viewGroup, false);
        return new PaymentGroupViewHolder(view, this.onSelected);
    }

    /**
     * Both arguments are stored as given; the gateway list is not copied, so changes made to it
     * appear only after the adapter is notified.
     */
    public PaymentGroupAdapter(List<PayGateway> items, Function1<? super PayGateway, Unit> onSelected) {
        this.items = items;
        this.onSelected = (Function1<PayGateway, Unit>) onSelected;
    }

    public static final class PaymentGroupViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final CardView cardCard;
        public final CardView googlePayCard;
        public final CardView netBankingCard;
        public final Function1<PayGateway, Unit> onSelected;
        public final CardView paytmCard;
        public final CardView phonePeCard;
        public final LinearLayout rowContainer;
        public final LinearLayout rowLayout;
        public final TextView titleView;
        public final CardView upiCard;

        /**
         * Looks up the title, the two layouts and the six cards once per holder; each cast to
         * LinearLayout, TextView or CardView throws ClassCastException if the layout uses that id
         * for another kind of view.
         */
        public PaymentGroupViewHolder(View view, Function1<? super PayGateway, Unit> onSelected) {
            super(view);
            this.onSelected = (Function1<PayGateway, Unit>) onSelected;
            View findViewById = view.findViewById(R.id.pgRow);
            this.rowContainer = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.pgRowLayout);
            this.rowLayout = (LinearLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.pgRowTitle);
            this.titleView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.rowPgUpi);
            this.upiCard = (CardView) findViewById4;
            View findViewById5 = view.findViewById(R.id.rowPgNetBanking);
            this.netBankingCard = (CardView) findViewById5;
            View findViewById6 = view.findViewById(R.id.rowPgCard);
            this.cardCard = (CardView) findViewById6;
            View findViewById7 = view.findViewById(R.id.rowPgPayTm);
            this.paytmCard = (CardView) findViewById7;
            View findViewById8 = view.findViewById(R.id.rowPgPhonePay);
            this.phonePeCard = (CardView) findViewById8;
            View findViewById9 = view.findViewById(R.id.rowPgGooglePay);
            this.googlePayCard = (CardView) findViewById9;
        }
    }
}
