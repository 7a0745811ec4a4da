/*
 * Shows saved bank accounts in a RecyclerView. onCreateViewHolder inflates a row, and
 * BankHistoryViewHolder looks up its eight views once. onBindViewHolder then fills those views
 * from the account at the given position, and getItemCount reports the list's size.
 */
package withdrawals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.wallet.BankDetails;
import good.time.game.R;
import ud.BankDetailStatus;
import util.ViewInflater;

/**
 * Binds each saved bank account to a row_bank_history row: account, IFSC, bank, holder, date,
 * whether it is the active one, and its verification status.
 */
public final class BankHistoryAdapter extends RecyclerView.Adapter {
   /**
    * The caller's list itself is read on each bind and count, with no copy taken. A change to it
    * shows only once RecyclerView is told of it.
    */
   public final List<BankDetails> banks;
   /**
    * Resolves the active/inactive and status strings and the status colors.
    */
   public final Context context;

   public BankHistoryAdapter(List<BankDetails> banks, Context context) {
      this.banks = banks;
      this.context = context;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever makes BankHistoryViewHolder.
      BankHistoryViewHolder holder = (BankHistoryViewHolder) viewHolder;
      BankDetails details = this.banks.get(position);
      holder.accountNoView.setText(details.getAccountNo());
      holder.ifscView.setText(details.getIfsc());
      holder.bankNameView.setText(details.getBankname());
      holder.holderNameView.setText(details.getAccountHolder());
      holder.dateTimeView.setText(details.getCreatedAt());
      // The active flag picks one of two strings: true shows R.string.active, false shows
      // R.string.inactive.
      holder.activeView.setText(this.context.getString(details.getActive() ? R.string.active : R.string.inactive));
      // No status yet counts as PENDING.
      BankDetailStatus status = details.getStatus() == null ? BankDetailStatus.PENDING : details.getStatus();
      // SUCCESS shows the success icon with green "verified" text, and FAILED the failed icon with
      // red text. PENDING, including a missing status, takes the default branch: the processing
      // icon with yellow "pending" text.
      switch (status) {
         case SUCCESS:
            holder.statusIconView.setImageResource(R.drawable.ic_success);
            holder.statusView.setText(this.context.getString(R.string.verified));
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
      // The row is inflated against parent for its layout params but not attached, since
      // RecyclerView attaches rows itself. "parent" is the name reported if parent is null.
      View view = ViewInflater.inflate(parent, "parent", R.layout.row_bank_history, parent, false);
      return new BankHistoryViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.banks.size();
   }

   public static final class BankHistoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView accountNoView;
      public final TextView ifscView;
      public final TextView bankNameView;
      public final TextView holderNameView;
      public final TextView dateTimeView;
      public final TextView activeView;
      public final ImageView statusIconView;
      public final TextView statusView;

      /**
       * Each view is found once here, so binding a recycled row does no lookups.
       */
      public BankHistoryViewHolder(View view) {
         super(view);
         this.accountNoView = view.findViewById(R.id.bankHistoryAccountNo);
         this.ifscView = view.findViewById(R.id.bankHistoryIfscCode);
         this.bankNameView = view.findViewById(R.id.bankHistoryBankName);
         this.holderNameView = view.findViewById(R.id.bankHistoryHolderName);
         this.dateTimeView = view.findViewById(R.id.bankHistoryDateTime);
         this.activeView = view.findViewById(R.id.bankHistoryActive);
         this.statusIconView = view.findViewById(R.id.bankHistoryStatusIcon);
         this.statusView = view.findViewById(R.id.bankHistoryStatus);
      }
   }
}
