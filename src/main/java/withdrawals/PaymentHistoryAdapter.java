/*
 * Shows add-fund payments in a RecyclerView. onCreateViewHolder inflates a row, and
 * PaymentHistoryViewHolder looks up its six views once. onBindViewHolder fills them from the
 * payment at the given position, and getItemCount reports the list's size. The caller's list is
 * read directly, with no copy.
 */
package withdrawals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.prefs.CurrencyKt;
import app.wallet.Payment;
import good.time.game.R;
import util.ViewInflater;

/**
 * Binds each add-fund payment to a row_payment_history row: order id, date, amount, transaction id
 * and the payment status.
 */
public final class PaymentHistoryAdapter extends RecyclerView.Adapter {
   /**
    * Read on every bind and count, so later changes show only once RecyclerView is told of them.
    */
   public final List<Payment> payments;
   public final Context context;

   public PaymentHistoryAdapter(List<Payment> payments, Context context) {
      this.payments = payments;
      this.context = context;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever makes PaymentHistoryViewHolder.
      PaymentHistoryViewHolder holder = (PaymentHistoryViewHolder) viewHolder;
      Payment details = this.payments.get(position);
      holder.orderIdView.setText(details.getOrderId());
      holder.dateTimeView.setText(details.getCreatedAt());
      // The amount is formatted by formatBalance rather than shown raw.
      holder.amountView.setText(CurrencyKt.formatBalance(details.getAmount()));
      // A payment with no transaction id yet shows "-".
      holder.transactionIdView.setText(details.getTransactionId() == null ? "-" : details.getTransactionId());
      // Unlike the bank and bid adapters, there is no null fallback here. getPaymentStatus() must
      // be non-null, since switching on a null enum throws NullPointerException. PENDING takes the
      // default branch: the processing icon with yellow text.
      switch (details.getPaymentStatus()) {
         case SUCCESS:
            holder.statusIconView.setImageResource(R.drawable.ic_success);
            holder.statusView.setText(this.context.getString(R.string.success));
            holder.statusView.setTextColor(this.context.getColor(R.color.green));
            break;
         case FAILED:
            holder.statusIconView.setImageResource(R.drawable.ic_bid_failed);
            holder.statusView.setText(this.context.getString(R.string.failed));
            holder.statusView.setTextColor(this.context.getColor(R.color.red));
            break;
         default:
            holder.statusIconView.setImageResource(R.drawable.ic_processing);
            holder.statusView.setText(this.context.getString(R.string.pending));
            holder.statusView.setTextColor(this.context.getColor(R.color.yellow));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated against parent for layout params but not attached, as RecyclerView attaches rows
      // itself; "parent" is the name reported if parent is null.
      View view = ViewInflater.inflate(parent, "parent", R.layout.row_payment_history, parent, false);
      return new PaymentHistoryViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.payments.size();
   }

   public static final class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView orderIdView;
      public final TextView dateTimeView;
      public final TextView amountView;
      public final TextView transactionIdView;
      public final ImageView statusIconView;
      public final TextView statusView;

      /**
       * Views are found once per holder, so rebinding a recycled row does no lookups.
       */
      public PaymentHistoryViewHolder(View view) {
         super(view);
         this.orderIdView = view.findViewById(R.id.paymentHistoryOrderId);
         this.dateTimeView = view.findViewById(R.id.paymentHistoryDateTime);
         this.amountView = view.findViewById(R.id.paymentHistoryAmount);
         this.transactionIdView = view.findViewById(R.id.paymentHistoryTransactionId);
         this.statusIconView = view.findViewById(R.id.paymentHistoryStatusIcon);
         this.statusView = view.findViewById(R.id.paymentHistoryStatus);
      }
   }
}
