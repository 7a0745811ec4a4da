/*
 * Shows a list of VideoLanguage items as cards with English and local names, drawn two to a row
 * with divider lines between the cells. onCreateViewHolder inflates a row and hands it the
 * adapter's click callback. onBindViewHolder fills in the names, sets the dividers for the
 * position and attaches a click listener to the card. The list is stored as given, so later
 * changes to it appear only after the adapter is notified.
 */
package ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.BetActionClickListener;
import util.ViewInflater;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import video.VideoLanguage;

public final class LanguageAdapter
extends RecyclerView.Adapter {
    public final List<VideoLanguage> items;

    public final Function1<VideoLanguage, Unit> onClick;

    public static final class LanguageViewHolder
    extends RecyclerView.ViewHolder {
        public static final int viewType;

        public final Function1<VideoLanguage, Unit> onClick;

        public final CardView cardView;

        public final TextView engName;

        public final TextView localName;

        public final View verticalLine;

        public final View horizontalLine;

        static {
            viewType = 0;
        }

        /**
         * Each row view is looked up once per holder. A missing id leaves its field null and
         * breaks the first bind; a different view class makes the cast throw ClassCastException.
         */
        public LanguageViewHolder(@NonNull View itemView, @NonNull Function1<? super VideoLanguage, Unit> onClick) {
            super(itemView);
            // The cast is unchecked but holds, because a function that accepts a supertype of
            // VideoLanguage also accepts a VideoLanguage.
            this.onClick = (Function1<VideoLanguage, Unit>) onClick;
            View findViewById = itemView.findViewById(R.id.langRowId);
            LinearLayout linearLayout = (LinearLayout)findViewById;
            View findViewById2 = itemView.findViewById(R.id.langRowCardView);
            this.cardView = (CardView)findViewById2;
            View findViewById3 = itemView.findViewById(R.id.langRowEngName);
            this.engName = (TextView)findViewById3;
            View findViewById4 = itemView.findViewById(R.id.langRowLocalName);
            this.localName = (TextView)findViewById4;
            View findViewById5 = itemView.findViewById(R.id.langRowVerticalLine);
            this.verticalLine = findViewById5;
            View findViewById6 = itemView.findViewById(R.id.langRowHorizontalLine);
            this.horizontalLine = findViewById6;
        }

    }

    public LanguageAdapter(@NonNull List<VideoLanguage> items, @NonNull Function1<? super VideoLanguage, Unit> onClick) {
        this.items = items;
        this.onClick = (Function1<VideoLanguage, Unit>) onClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_language, parent, false);
        return new LanguageViewHolder(view, this.onClick);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LanguageViewHolder instances.
        LanguageViewHolder holder2 = (LanguageViewHolder)holder;
        VideoLanguage details = this.items.get(position);
        int total = getItemCount();
        // two items per row: odd positions drop the vertical divider, the last row drops the horizontal one
        // Rows are recycled, so both dividers are shown again before this position hides any.
        holder2.verticalLine.setVisibility(View.VISIBLE);
        holder2.horizontalLine.setVisibility(View.VISIBLE);
        if (position % 2 == 1) {
            holder2.verticalLine.setVisibility(View.GONE);
        }
        // With five items, position 3 has rem 2 and keeps its line, while position 4 has rem 1 and
        // loses it. With four items, positions 2 and 3 both have rem of at most 2 and lose the
        // line, since they share the last row.
        int rem = total - position;
        if (total % 2 == 0 && rem <= 2) {
            holder2.horizontalLine.setVisibility(View.GONE);
        } else if (rem <= 1) {
            holder2.horizontalLine.setVisibility(View.GONE);
        }
        // A new listener built from this holder and item replaces the one from the holder's
        // previous position, so a recycled card never acts on an old language.
        holder2.cardView.setOnClickListener(new BetActionClickListener(holder2, details, 3));
        holder2.engName.setText(details.getEngName());
        holder2.localName.setText(details.getLocalName());
    }
}
