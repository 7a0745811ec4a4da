/*
 * Displays the pana bids of one PanaBidRequest as rows of bid number and points plus a delete
 * icon. When showType is true, each row also shows the request's open or close side, colored green
 * or red. The adapter chooses the row layout by showType and builds Bid holders carrying the
 * context, showType and onClick callback. On each bind it writes the current bid into the holder
 * and attaches a fresh delete handler for it.
 */
package app.bid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DialogButtonListener;

import bid.PanaBidRequest;

import good.time.game.R;

import handlers.DismissDialogListener;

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
public final class BidOnListAdapter extends RecyclerView.Adapter {
   /**
    * Not copied: getBids() is read on every bind and count, so row positions index straight into
    * that list.
    */
   public final PanaBidRequest bidRequest;
   /**
    * Decides both the inflated layout and whether the side label is filled; a holder built with
    * false never has a label view.
    */
   public final boolean showType;
   public final Context context;
   public final Function1<PanaBidRequest.PanaBid, Unit> onClick;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      Bid holder = (Bid) viewHolder;
      // The position must lie within getBids(), or the list lookup throws; this holds as long as
      // getItemCount reflects the same list.
      PanaBidRequest.PanaBid bid = (PanaBidRequest.PanaBid) this.bidRequest.getBids().get(position);
      Intrinsics.checkNotNullExpressionValue(bid, "it");
      PanaBidRequest bidRequest = this.bidRequest;
      Intrinsics.checkNotNullParameter(bidRequest, "bidRequest");
      holder.bid = bid;
      holder.digitText.setText(bid.getBidNumber());
      holder.pointsText.setText(String.valueOf(bid.getPoints()));
      if (holder.showType) {
         TextView bidOnText = holder.bidOnText;
         if (bidOnText != null) {
            BidType bidOn = bidRequest.getBidOn();
            // A null side leaves the label text null.
            bidOnText.setText(bidOn != null ? bidOn.name() : null);
         }
         // Only OPEN is green; every other value, and null, takes the red branch.
         if (bidRequest.getBidOn() == BidType.OPEN) {
            TextView openText = holder.bidOnText;
            if (openText != null) {
               openText.setTextColor(holder.context.getColor(R.color.green));
            }
         } else {
            TextView closeText = holder.bidOnText;
            if (closeText != null) {
               closeText.setTextColor(holder.context.getColor(R.color.red));
            }
         }
      }
      // Created anew on each bind with kind 2 and bound to this bid, so a recycled row's icon acts
      // on what the row now shows.
      holder.deleteIcon.setOnClickListener(new DialogButtonListener(holder, bid, 2));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Bid holder;
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view;
      if (this.showType) {
         // row_bid is used only with showType, and the holder then looks up digitBidBidOn in it.
         view = inflater.inflate(R.layout.row_bid, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new BidOnListAdapter.Bid(view, this.showType, this.context, this.onClick);
      } else {
         view = inflater.inflate(R.layout.row_bid_no_type, parent, false);
         Intrinsics.checkNotNullExpressionValue(view, "view");
         holder = new BidOnListAdapter.Bid(view, this.showType, this.context, this.onClick);
      }

      return holder;
   }

   @Override
   public int getItemCount() {
      return this.bidRequest.getBids().size();
   }

   /**
    * Constructs a new BidOnListAdapter with the provided bid request, context, and click listener.
    *
    * @param bidRequest The BidRequest object containing the list of bids.
    * @param context    The context of the application.
    * @param onClick    A lambda function to handle the click action on a bid item.
    */
   public BidOnListAdapter(PanaBidRequest bidRequest, boolean showType, Context context, Function1<? super PanaBidRequest.PanaBid, Unit> onClick) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.bidRequest = bidRequest;
      this.showType = showType;
      this.context = context;
      // Narrows the wildcard type only; the same function object is kept.
      this.onClick = (Function1<PanaBidRequest.PanaBid, Unit>) onClick;
   }

   public static final class Bid extends RecyclerView.ViewHolder {
      public static final int ZERO = 0;
      public final TextView digitText;
      public final TextView pointsText;
      /**
       * Assigned only in the showType branch of the constructor, so it stays null for no-type
       * rows.
       */
      public TextView bidOnText;
      public final ImageView deleteIcon;
      public final boolean showType;
      public final Function1<PanaBidRequest.PanaBid, Unit> onClick;
      /**
       * Null until first bound; each later bind overwrites it.
       */
      public PanaBidRequest.PanaBid bid;
      public final Context context;

      /**
       * Looks up the number, points and delete views, and throws if any of them is missing; the
       * side label is looked up only for showType rows.
       */
      public Bid(final View itemView, boolean showType, Context context, Function1<? super PanaBidRequest.PanaBid, Unit> onClick) {
         super(itemView);
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(onClick, "onClick");
         this.showType = showType;
         this.context = context;
         this.onClick = (Function1<PanaBidRequest.PanaBid, Unit>) onClick;
         View found = itemView.findViewById(R.id.digitBidDigit);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.digitBidDigit)");
         this.digitText = (TextView)found;
         found = itemView.findViewById(R.id.digitBidPoints);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.digitBidPoints)");
         this.pointsText = (TextView)found;
         found = itemView.findViewById(R.id.digitBidDelete);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.digitBidDelete)");
         this.deleteIcon = (ImageView)found;
         if (showType) {
            this.bidOnText = (TextView)itemView.findViewById(R.id.digitBidBidOn);
         }

         // The row click handler is set once at construction with kind 2 and this holder, while
         // the delete handler changes on every bind.
         itemView.setOnClickListener(new DismissDialogListener(this, 2));
      }
   }
}
