/*
 * Lays out registered games as tiles in a RecyclerView, two to a row, with an icon, a name and two
 * divider lines. The adapter inflates the shared row layout, passes its click callback to every
 * holder, and on each bind hides dividers based on the tile's position and the total count, then
 * attaches a click listener built from the game data and the holder.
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

import app.ui.listeners.GameRegistry;
import app.ui.listeners.SpMotorClickListener;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import util.ViewInflater;

public final class GameRowAdapter extends RecyclerView.Adapter {
    public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
    public final Context context;
    public final List<GameRegistry.GameData<? extends AppCompatActivity>> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameRowViewHolder gameRowViewHolder = (GameRowViewHolder) holder;
        GameRegistry.GameData<? extends AppCompatActivity> gameData = this.items.get(position);
        int count = getItemCount();
        // Odd positions are the right-hand tile of a row, so their vertical divider is hidden (8
        // is View.GONE).
        // Rows are recycled, so both dividers are shown again before this position hides any.
        gameRowViewHolder.verticalLine.setVisibility(View.VISIBLE);
        gameRowViewHolder.horizontalLine.setVisibility(View.VISIBLE);
        if (position % 2 == 1) {
            gameRowViewHolder.verticalLine.setVisibility(8);
        }
        // remaining is the number of tiles from this one to the end, so the last tile has 1 and
        // the one before it has 2.
        int remaining = count - position;
        // With an even count the last two tiles form a full bottom row and both hide the
        // horizontal divider. With an odd count only the final tile does. Example: count 6 hides
        // it at positions 4 and 5; count 7 keeps it at position 5 (remaining 2) and hides it only
        // at position 6.
        if (count % 2 == 0 && remaining <= 2) {
            gameRowViewHolder.horizontalLine.setVisibility(8);
        } else {
            if (remaining <= 1) {
                gameRowViewHolder.horizontalLine.setVisibility(8);
            }
        }
        // A fresh listener is made on each bind so that a recycled card responds for the game now
        // bound to it.
        gameRowViewHolder.cardView.setOnClickListener(new SpMotorClickListener(gameData, gameRowViewHolder, 1));
        gameRowViewHolder.imageView.setImageResource(gameData.icon);
        gameRowViewHolder.nameView.setText(gameData.name);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, "parent", R.layout.row_game, viewGroup, false);
        return new GameRowViewHolder(view, this.context, this.onClick);
    }

    /**
     * The list and the callback are kept as given, not copied; the casts only change the generic
     * types, and the elements are not checked at runtime.
     */
    public GameRowAdapter(List<? extends GameRegistry.GameData<? extends AppCompatActivity>> items, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
        this.items = (List<GameRegistry.GameData<? extends AppCompatActivity>>) (List) items;
        this.context = context;
        this.onClick = (Function1<Class<? extends AppCompatActivity>, Unit>) (Function1) onClick;
    }

    public static final class GameRowViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final CardView cardView;
        public final View horizontalLine;
        public final ImageView imageView;
        public final Function1<Class<? extends AppCompatActivity>, Unit> onClick;
        public final TextView nameView;
        public final View verticalLine;

        /**
         * Resolves all child views once per holder so binding is only field access; each cast
         * throws ClassCastException if the layout gives an id to a different view type.
         */
        public GameRowViewHolder(View view, Context context, Function1<? super Class<? extends AppCompatActivity>, Unit> onClick) {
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
