/*
 * Presents catalog items as two-column tiles in a RecyclerView. Each tile has an icon, a name, a
 * vertical divider and a horizontal divider. The adapter inflates the shared row layout and gives
 * each holder its click callback; each bind hides dividers according to position and item count
 * and attaches a click listener built from the catalog item and the holder.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.DetailsContactClickListener;

import catalog.GameCatalog;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import util.ViewInflater;

public final class GameRowIdAdapter extends RecyclerView.Adapter {
    public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
    public final Context context;
    public final List<GameCatalog.Item<? extends AppCompatActivity>> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameRowIdViewHolder gameRowIdViewHolder = (GameRowIdViewHolder) holder;
        GameCatalog.Item<? extends AppCompatActivity> details = this.items.get(position);
        int count = getItemCount();
        // Right-hand tiles (odd positions) hide their vertical divider; 8 is View.GONE.
        // Rows are recycled, so both dividers are shown again before this position hides any.
        gameRowIdViewHolder.verticalLine.setVisibility(View.VISIBLE);
        gameRowIdViewHolder.horizontalLine.setVisibility(View.VISIBLE);
        if (position % 2 == 1) {
            gameRowIdViewHolder.verticalLine.setVisibility(8);
        }
        // remaining is the count of tiles from this position through the last one, so the last
        // tile has 1.
        int remaining = count - position;
        // An even count means the bottom row holds two tiles, so both of them hide the horizontal
        // divider; an odd count leaves the last tile alone in its row, so only that tile does. For
        // count 2 both positions hide it; for count 3 only position 2 does, since position 1 has
        // remaining 2.
        if (count % 2 == 0 && remaining <= 2) {
            gameRowIdViewHolder.horizontalLine.setVisibility(8);
        } else {
            if (remaining <= 1) {
                gameRowIdViewHolder.horizontalLine.setVisibility(8);
            }
        }
        // Each bind attaches a new listener, replacing whatever the recycled card held for its
        // previous item.
        gameRowIdViewHolder.cardView.setOnClickListener(new DetailsContactClickListener(details, gameRowIdViewHolder, 1));
        gameRowIdViewHolder.imageView.setImageResource(details.icon);
        gameRowIdViewHolder.nameView.setText(details.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_game, viewGroup, false);
        return new GameRowIdViewHolder(view, this.context, this.onClick);
    }

    /**
     * The list and the callback are stored without copying; the unchecked casts only change the
     * generic types of the fields.
     */
    public GameRowIdAdapter(List<? extends GameCatalog.Item<? extends AppCompatActivity>> items, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
        this.items = (List<GameCatalog.Item<? extends AppCompatActivity>>) (List) items;
        this.context = context;
        this.onClick = (Function1<Class<? extends AppCompatActivity>, Unit>) (Function1) onClick;
    }

    public static final class GameRowIdViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final CardView cardView;
        public final View horizontalLine;
        public final ImageView imageView;
        public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
        public final TextView nameView;
        public final View verticalLine;

        /**
         * Child views are looked up once when the holder is built; every lookup, including the one
         * for gameRowId, is cast, and a cast throws ClassCastException if the layout uses that id
         * for another type of view.
         */
        public GameRowIdViewHolder(View view, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
            super(view);
            this.onClick = (Function1<Class<? extends AppCompatActivity>, Unit>) (Function1) onClick;
            View findViewById = view.findViewById(R.id.gameRowId);
            LinearLayout linearLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.gameRowCardView);
            this.cardView = (CardView) findViewById2;
            View findViewById3 = view.findViewById(R.id.gameRowImage);
            this.imageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.gameRowName);
            this.nameView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.gameRowVerticalLine);
            this.verticalLine = findViewById5;
            View findViewById6 = view.findViewById(R.id.gameRowHorizontalLine);
            this.horizontalLine = findViewById6;
        }
    }
}
