/*
 * Shows game menu items as tiles in a RecyclerView, two to a row, each with an icon, a name and
 * two divider lines. onCreateViewHolder inflates the row layout and passes the click callback to
 * the holder. onBindViewHolder fills in the tile, uses the position and the item count to decide
 * which dividers to hide, and attaches a click listener built from the item and the holder.
 */
package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.RedBracketDialogClickListener;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import menu.GameMenu;

import kotlin.jvm.functions.Function1;

import util.ViewInflater;

public final class GameCardAdapter extends RecyclerView.Adapter {
    public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
    public final Context context;
    public final List<GameMenu.Item<? extends AppCompatActivity>> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameCardViewHolder gameCardViewHolder = (GameCardViewHolder) holder;
        GameMenu.Item<? extends AppCompatActivity> details = this.items.get(position);
        int count = getItemCount();
        // A tile at an odd position sits on the right, so its vertical divider is set to GONE (8).
        // Rows are recycled, so both dividers are shown again before this position hides any.
        gameCardViewHolder.verticalLine.setVisibility(0);
        gameCardViewHolder.horizontalLine.setVisibility(0);
        if (position % 2 == 1) {
            gameCardViewHolder.verticalLine.setVisibility(8);
        }
        // remaining counts this tile and every tile after it, so the last tile has 1.
        int remaining = count - position;
        // With an even count the last row is full, so the last two tiles hide the horizontal
        // divider; with an odd count only the last tile, alone in its row, hides it. For count 4,
        // positions 2 and 3 (remaining 2 and 1) hide it; for count 5, position 3 has remaining 2
        // and keeps it, and only position 4 hides it.
        if (count % 2 == 0 && remaining <= 2) {
            gameCardViewHolder.horizontalLine.setVisibility(8);
        } else {
            if (remaining <= 1) {
                gameCardViewHolder.horizontalLine.setVisibility(8);
            }
        }
        // The listener is created fresh on each bind, so a recycled card acts on the item now
        // bound to it and not on an earlier one.
        gameCardViewHolder.cardView.setOnClickListener(new RedBracketDialogClickListener(details, gameCardViewHolder, 1));
        gameCardViewHolder.imageView.setImageResource(details.icon);
        gameCardViewHolder.nameView.setText(details.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_game, viewGroup, false);
        return new GameCardViewHolder(view, this.context, this.onClick);
    }

    /**
     * The items and the callback are stored as given; the casts only adjust the generic types for
     * the fields and neither copy nor check the elements.
     */
    public GameCardAdapter(List<? extends GameMenu.Item<? extends AppCompatActivity>> items, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
        this.items = (List<GameMenu.Item<? extends AppCompatActivity>>) (List) items;
        this.context = context;
        this.onClick = (Function1<Class<? extends AppCompatActivity>, Unit>) (Function1) onClick;
    }

    public static final class GameCardViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final CardView cardView;
        public final View horizontalLine;
        public final ImageView imageView;
        public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
        public final TextView nameView;
        public final View verticalLine;

        /**
         * Finds each child view once, when the holder is created, so each later bind only touches
         * fields; the casts throw ClassCastException if an id points at a different kind of view.
         */
        public GameCardViewHolder(View view, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
            super(view);
            this.onClick = (Function1<Class<? extends AppCompatActivity>, Unit>) (Function1) onClick;
            View findViewById = view.findViewById(R.id.gameRowCardView);
            this.cardView = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.gameRowImage);
            this.imageView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.gameRowName);
            this.nameView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.gameRowVerticalLine);
            this.verticalLine = findViewById4;
            View findViewById5 = view.findViewById(R.id.gameRowHorizontalLine);
            this.horizontalLine = findViewById5;
        }
    }
}
