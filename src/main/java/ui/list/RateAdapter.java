/*
 * Shows each SelvoTro item as a single line of text in a RecyclerView, built from its name and its
 * rate. Only the name text view is looked up in the row, and it is the only view set on each bind.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import selvotro.SelvoTro;

import good.time.game.R;

import java.util.List;

import util.ViewInflater;

public final class RateAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<SelvoTro> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RateViewHolder rateViewHolder = (RateViewHolder) holder;
        SelvoTro selvoTro = this.items.get(position);
        // The text is the name, the separator " : - ", then the rate; for a name of "Gold" and a
        // rate of 9 the row reads "Gold : - 9". Concatenation prints "null" for either value that
        // is null.
        rateViewHolder.nameView.setText(selvoTro.getName() + " : - " + selvoTro.getRate());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_rate, viewGroup, false);
        return new RateViewHolder(view, this.context);
    }

    /**
     * The list is kept as given, so the count and rows follow later changes to it once the adapter
     * is notified.
     */
    public RateAdapter(List<SelvoTro> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public static final class RateViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public RateViewHolder(View view, Context context) {
            super(view);
            View findViewById = view.findViewById(R.id.rateNameValue);
            this.nameView = (TextView) findViewById;
        }
    }
}
