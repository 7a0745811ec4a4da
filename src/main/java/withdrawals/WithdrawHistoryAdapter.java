/*
 * Fills a RecyclerView with one row per Withdraw from the list given at construction.
 * onCreateViewHolder inflates the row layout and wraps it in a WithdrawHistoryViewHolder, which
 * looks up its child views once. onBindViewHolder copies the withdrawal's ids, dates, bank details
 * and formatted amount into those views. It then picks an icon, a label and a text colour from the
 * withdrawal's status.
 */
package withdrawals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import good.time.game.R;

import java.util.List;

import util.ViewInflater;

import app.wallet.Withdraw;

import status.WithdrawStatus;

import app.prefs.CurrencyKt;

public final class WithdrawHistoryAdapter extends RecyclerView.Adapter {
   /**
    * Read by index in onBindViewHolder and by size in getItemCount, so it must not change without
    * the adapter being notified.
    */
   public final List<Withdraw> withdraws;
   public final Context context;

   public WithdrawHistoryAdapter(List<Withdraw> results, Context context) {
      super();
      this.withdraws = results;
      this.context = context;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      WithdrawHistoryAdapter.WithdrawHistoryViewHolder holder = (WithdrawHistoryAdapter.WithdrawHistoryViewHolder)viewHolder;
      Withdraw details = this.withdraws.get(position);
      holder.fundIdView.setText(details.getWithdrawId());
      holder.dateTimeView.setText(details.getCreatedAt());
      holder.accountNoView.setText(details.getAccountNo());
      holder.ifscView.setText(details.getIfsc());
      holder.bankNameView.setText(details.getBankname());
      holder.holderNameView.setText(details.getAccountHolder());
      // The amount is passed through CurrencyKt.formatBalance, not shown raw.
      holder.amountView.setText(CurrencyKt.formatBalance(details.getAmount()));
      WithdrawStatus iconStatus = details.getWithdrawStatus();
      // DECLINED or FAILED shows the failed icon and PROCESSED the success icon. Any other status,
      // null included, shows the processing icon.
      holder.statusIconView.setImageResource(iconStatus == WithdrawStatus.DECLINED || iconStatus == WithdrawStatus.FAILED ? R.drawable.ic_bid_failed : (iconStatus == WithdrawStatus.PROCESSED ? R.drawable.ic_success : R.drawable.ic_processing));
      TextView statusText = holder.statusView;
      String statusLabel;
      // APPROVED and PENDING share the processing label with the default case, so only three
      // labels are distinct.
      switch(details.getWithdrawStatus()) {
      case DECLINED:
         statusLabel = holder.context.getString(R.string.declined);
         break;
      case FAILED:
         statusLabel = holder.context.getString(R.string.failed);
         break;
      case APPROVED:
         statusLabel = holder.context.getString(R.string.processing);
         break;
      case PROCESSED:
         statusLabel = holder.context.getString(R.string.processed);
         break;
      case PENDING:
         statusLabel = holder.context.getString(R.string.processing);
         break;
      default:
         statusLabel = holder.context.getString(R.string.processing);
      }

      statusText.setText(statusLabel);
      TextView statusColorView = holder.statusView;
      WithdrawStatus colorStatus = details.getWithdrawStatus();
      int statusColor;
      // A null status is coloured yellow like the in-progress statuses. DECLINED and FAILED are
      // red and PROCESSED is green.
      if (colorStatus == null) {
         statusColor = holder.context.getColor(R.color.yellow);
      } else {
         switch(colorStatus) {
         case DECLINED:
            statusColor = holder.context.getColor(R.color.red);
            break;
         case FAILED:
            statusColor = holder.context.getColor(R.color.red);
            break;
         case APPROVED:
            statusColor = holder.context.getColor(R.color.yellow);
            break;
         case PROCESSED:
            statusColor = holder.context.getColor(R.color.green);
            break;
         case PENDING:
            statusColor = holder.context.getColor(R.color.yellow);
            break;
         default:
            statusColor = holder.context.getColor(R.color.yellow);
         }
      }

      statusColorView.setTextColor(statusColor);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is not attached to parent here, because the RecyclerView adds it itself.
      View view = ViewInflater.inflate(parent, "parent", R.layout.row_withdraw_history, parent, false);
      Context context = this.context;
      return new WithdrawHistoryAdapter.WithdrawHistoryViewHolder(view, context);
   }

   @Override
   public final int getItemCount() {
      return this.withdraws.size();
   }

   /**
    * Caches the row's child views, found by id once when the holder is built, so binding does no
    * lookups. The casts require the row layout to use a TextView or ImageView for each id.
    */
   public static final class WithdrawHistoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView fundIdView;
      public final TextView dateTimeView;
      public final TextView accountNoView;
      public final TextView ifscView;
      public final TextView bankNameView;
      public final TextView holderNameView;
      public final TextView amountView;
      public final ImageView statusIconView;
      public final TextView statusView;
      public final Context context;

      public WithdrawHistoryViewHolder(View view, Context context) {
         super(view);
         this.context = context;
         View child = view.findViewById(R.id.withdrawHistoryFundId);
         this.fundIdView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryDateTime);
         this.dateTimeView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryAccountNo);
         this.accountNoView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryIfscCode);
         this.ifscView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryBankName);
         this.bankNameView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryHolderName);
         this.holderNameView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryAmount);
         this.amountView = (TextView)child;
         child = view.findViewById(R.id.withdrawHistoryStatusIcon);
         this.statusIconView = (ImageView)child;
         child = view.findViewById(R.id.withdrawHistoryStatus);
         this.statusView = (TextView)child;
      }
   }
}
