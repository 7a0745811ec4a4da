/*
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its views in a
 * TransactionViewHolder, then onBindViewHolder to fill that holder from the transaction at a
 * position. The list is kept as passed and not copied, so getItemCount reports its size at each
 * call. The context is used only to resolve the amount's colour.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.prefs.CurrencyKt;
import app.wallet.Transaction;
import good.time.game.R;
import util.ViewInflater;

/**
 * Binds each wallet transaction to a row_transaction_history row: date, description, reason,
 * the amount signed and coloured by CREDIT/DEBIT, and the balance before and after.
 */
public final class TransactionHistoryAdapter extends RecyclerView.Adapter {
   public final List<Transaction> transactions;
   public final Context context;

   public TransactionHistoryAdapter(List<Transaction> transactions, Context context) {
      this.transactions = transactions;
      this.context = context;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds only because onCreateViewHolder always returns a TransactionViewHolder; a
      // new row type would have to change both methods.
      TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
      Transaction details = this.transactions.get(position);
      // Any type other than CREDIT counts as a debit, so it gets "- " and red.
      boolean credit = details.getType() == Transaction.TransactionType.CREDIT;
      holder.dateTimeView.setText(details.getCreatedAt());
      holder.descriptionView.setText(details.getDescription());
      // The reason's enum name is shown with underscores turned into spaces and its case kept, so
      // a name A_B reads "A B".
      holder.reasonView.setText(details.getReason().name().replace('_', ' '));
      // The sign is put in front of the formatted amount, so formatBalance is given the amount as
      // stored and the sign comes only from the type.
      holder.amountView.setText((credit ? "+ " : "- ") + CurrencyKt.formatBalance(details.getAmount()));
      holder.amountView.setTextColor(this.context.getColor(credit ? R.color.green : R.color.red));
      holder.oldBalanceView.setText(CurrencyKt.formatBalance(details.getOldBalance()));
      holder.newBalanceView.setText(CurrencyKt.formatBalance(details.getNewBalance()));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, "parent", R.layout.row_transaction_history, parent, false);
      return new TransactionViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.transactions.size();
   }

   public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
      public final TextView dateTimeView;
      public final TextView descriptionView;
      public final TextView reasonView;
      public final TextView amountView;
      public final TextView oldBalanceView;
      public final TextView newBalanceView;

      /**
       * Each view is looked up once per holder, so rebinding on scroll does not search the row's
       * view tree again.
       */
      public TransactionViewHolder(View view) {
         super(view);
         this.dateTimeView = view.findViewById(R.id.transactionHistoryDateTime);
         this.descriptionView = view.findViewById(R.id.transactionHistoryDescription);
         this.reasonView = view.findViewById(R.id.transactionHistoryReason);
         this.amountView = view.findViewById(R.id.transactionHistoryAmount);
         this.oldBalanceView = view.findViewById(R.id.transactionHistoryOldBalance);
         this.newBalanceView = view.findViewById(R.id.transactionHistoryNewBalance);
      }
   }
}
