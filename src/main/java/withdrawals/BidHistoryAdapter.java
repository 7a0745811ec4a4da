/*
 * Shows placed bids in a RecyclerView. onCreateViewHolder inflates a row, and BidHistoryViewHolder
 * looks up its eleven views once. onBindViewHolder fills them from the bid at the given position,
 * and getItemCount reports the list's size. The caller's list is read directly, so changes show
 * only once RecyclerView is told of them.
 */
package withdrawals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import bid.BidDetails;
import good.time.game.R;
import ud.BidResult;
import util.ViewInflater;

/**
 * Binds each placed bid (game, starline or jackpot) to a row_bid_history row: market, play type,
 * open/close, digits, points, dates and the result (WAIT until the market's result is declared).
 */
public final class BidHistoryAdapter extends RecyclerView.Adapter {
   /**
    * Read on every bind and count; the adapter takes no copy.
    */
   public final List<BidDetails> bids;
   public final Context context;

   public BidHistoryAdapter(List<BidDetails> bids, Context context) {
      this.bids = bids;
      this.context = context;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because onCreateViewHolder only ever makes BidHistoryViewHolder.
      BidHistoryViewHolder holder = (BidHistoryViewHolder) viewHolder;
      BidDetails details = this.bids.get(position);
      holder.providerNameView.setText(details.getProviderName());
      // Underscores become spaces, e.g. HALF_SANGAM_A shows as "HALF SANGAM A". getGamePlayType()
      // must be non-null, as name() is called on it.
      holder.playTypeView.setText(details.getGamePlayType().name().replace('_', ' '));
      // Shows OPEN or CLOSE as the enum's name; getBidOn() must likewise be non-null.
      holder.bidOnView.setText(details.getBidOn().name());
      holder.digitsView.setText(details.getBidDigits());
      // Points go through String.valueOf because setText given a plain int would treat it as a
      // string resource id.
      holder.pointsView.setText(String.valueOf(details.getPoints()));
      holder.winningPointsView.setText(String.valueOf(details.getWinningPoints()));
      holder.dateView.setText(details.getDate());
      holder.dateTimeView.setText(details.getTransactionDateTime());
      holder.bidIdView.setText(details.getBidId());
      // No result yet counts as WAIT.
      BidResult result = details.getResult() == null ? BidResult.WAIT : details.getResult();
      // WON shows the success icon with green text, and LOST the failed icon with red. WAIT,
      // including a missing result, takes the default branch: the processing icon with yellow
      // "pending" text.
      switch (result) {
         case WON:
            holder.statusIconView.setImageResource(R.drawable.ic_success);
            holder.statusView.setText(this.context.getString(R.string.won));
            holder.statusView.setTextColor(this.context.getColor(R.color.green));
            break;
         case LOST:
            holder.statusIconView.setImageResource(R.drawable.ic_bid_failed);
            holder.statusView.setText(this.context.getString(R.string.lost));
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
      // Inflated against parent for layout params but not attached, since RecyclerView attaches
      // rows itself; "parent" is the name reported if parent is null.
      View view = ViewInflater.inflate(parent, "parent", R.layout.row_bid_history, parent, false);
      return new BidHistoryViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.bids.size();
   }

   public static final class BidHistoryViewHolder extends RecyclerView.ViewHolder {
      public final TextView providerNameView;
      public final TextView playTypeView;
      public final TextView bidOnView;
      public final TextView digitsView;
      public final TextView pointsView;
      public final TextView winningPointsView;
      public final TextView dateView;
      public final TextView dateTimeView;
      public final TextView bidIdView;
      public final ImageView statusIconView;
      public final TextView statusView;

      /**
       * All eleven views are found once here, so rebinding a recycled row does no lookups.
       */
      public BidHistoryViewHolder(View view) {
         super(view);
         this.providerNameView = view.findViewById(R.id.bidHistoryProviderName);
         this.playTypeView = view.findViewById(R.id.bidHistoryPlayType);
         this.bidOnView = view.findViewById(R.id.bidHistoryBidOn);
         this.digitsView = view.findViewById(R.id.bidHistoryDigits);
         this.pointsView = view.findViewById(R.id.bidHistoryPoints);
         this.winningPointsView = view.findViewById(R.id.bidHistoryWinningPoints);
         this.dateView = view.findViewById(R.id.bidHistoryDate);
         this.dateTimeView = view.findViewById(R.id.bidHistoryDateTime);
         this.bidIdView = view.findViewById(R.id.bidHistoryBidId);
         this.statusIconView = view.findViewById(R.id.bidHistoryStatusIcon);
         this.statusView = view.findViewById(R.id.bidHistoryStatus);
      }
   }
}
