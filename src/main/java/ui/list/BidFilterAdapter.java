/*
 * Binds bid entries to checkbox rows in a RecyclerView. Each row shows a provider name and carries
 * that provider's id as its tag. A row starts checked when the id is in the selected list. The
 * callback passed to the adapter is handed to every view holder when it is created.
 */
package ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import common.BidEntry;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import util.ViewInflater;

public final class BidFilterAdapter extends RecyclerView.Adapter {
    public final Function1<CheckBox, Unit> onChecked;
    public final List<BidEntry> items;
    public final List<String> selected;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BidFilterViewHolder bidFilterViewHolder = (BidFilterViewHolder) holder;
        BidEntry bidEntry = this.items.get(position);
        List<String> list = this.selected;
        bidFilterViewHolder.checkBox.setText(bidEntry.getProviderName());
        // The provider id is stored as the checkbox tag, so code that holds only the view can read
        // which provider it belongs to.
        bidFilterViewHolder.checkBox.setTag(bidEntry.getProviderId());
        // The checked state is set on every bind from a membership test, so a recycled checkbox
        // never keeps the state of an earlier row; an empty selected list leaves every row
        // unchecked.
        bidFilterViewHolder.checkBox.setChecked(list.contains(bidEntry.getProviderId()));
        // A new listener is attached on each bind, which replaces the one left from the holder's
        // previous position.
        bidFilterViewHolder.checkBox.setOnClickListener(new ClickListener(bidFilterViewHolder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_bid_filter, viewGroup, false);
        return new BidFilterViewHolder(view, this.onChecked);
    }

    /**
     * Both lists are stored, not copied; changes made to them later appear only after the adapter
     * is notified.
     */
    public BidFilterAdapter(List<BidEntry> items, List<String> selected, Function1<? super CheckBox, Unit> onChecked) {
        this.items = items;
        this.selected = selected;
        this.onChecked = (Function1<CheckBox, Unit>) onChecked;
    }

    public static final class BidFilterViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final Function1<CheckBox, Unit> onChecked;

        public BidFilterViewHolder(View view, Function1<? super CheckBox, Unit> onChecked) {
            super(view);
            this.onChecked = (Function1<CheckBox, Unit>) onChecked;
            View findViewById = view.findViewById(R.id.rowBidFilter);
            this.checkBox = (CheckBox) findViewById;
        }
    }
}
