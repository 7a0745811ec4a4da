/*
 * Lists SupportChannel items, showing each description in a row_support_channel row and making the
 * whole row clickable. The adapter keeps a callback typed on String rather than on SupportChannel
 * and passes it to every holder it creates. The click listener attached at bind time is built from
 * the holder and the channel.
 */
package ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BulkActionClickListener;
import util.ViewInflater;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import support.SupportChannel;

public final class SupportChannelAdapter
extends RecyclerView.Adapter {
    public final List<SupportChannel> items;

    public final Context context;

    public final Function1<String, Unit> onClick;

    public static final class SupportChannelViewHolder
    extends RecyclerView.ViewHolder {
        public static final int viewType;

        public final Function1<String, Unit> onClick;

        public final TextView description;

        static {
            viewType = 0;
        }

        /**
         * The holder keeps only the callback and the description view. A missing
         * supportChannelDesc id leaves description null, and the first bind fails.
         */
        public SupportChannelViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull Function1<? super String, Unit> onClicked) {
            super(itemView);
            this.onClick = (Function1<String, Unit>) onClicked;
            View findViewById = itemView.findViewById(R.id.supportChannelDesc);
            this.description = (TextView) findViewById;
        }

    }

    public SupportChannelAdapter(@NonNull List<SupportChannel> items, @NonNull Context context, @NonNull Function1<? super String, Unit> onClick) {
        super();
        this.items = items;
        this.context = context;
        this.onClick = (Function1<String, Unit>) onClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_support_channel, parent, false);
        return new SupportChannelViewHolder(view, this.context, this.onClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SupportChannelViewHolder
        // instances.
        SupportChannelViewHolder holder2 = (SupportChannelViewHolder)holder;
        SupportChannel details = this.items.get(position);
        // The listener goes on itemView, so a tap anywhere in the row counts. Rebinding replaces
        // the listener of the holder's previous channel.
        holder2.itemView.setOnClickListener(new BulkActionClickListener(holder2, details, 2));
        holder2.description.setText(details.getDescription());
    }
}
