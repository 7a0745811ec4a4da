/*
 * Shows one row per jackpot result, with its provider name, its two jodi digits and an open or
 * closed state. onBindViewHolder stores the result on the holder and styles the status text, the
 * status icon, the play area and the play label. The holder's row click goes through
 * DispatchingClickListener kind 0, which passes the stored result to the onClick callback given to
 * the adapter.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultDetails;
import util.ViewInflater;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class JackpotResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept by reference rather than copied; getItemCount and onBindViewHolder read it directly, so
     * the caller must notify the adapter after changing it.
     */
    public final List<ResultDetails> results;
    public final Function1<ResultDetails, Unit> onClick;

    public JackpotResultAdapter(List<ResultDetails> results,
                                Context context,
                                Function1<? super ResultDetails, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
        // context and onClick are not null-checked here; JackpotViewHolder's constructor checks
        // them when the first row is created.
        this.context = context;
        this.onClick = (Function1<ResultDetails, Unit>) onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_jackpot_result, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new JackpotViewHolder(view, context, onClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JackpotViewHolder jackpotViewHolder = (JackpotViewHolder) holder;
        ResultDetails details = results.get(position);
        Intrinsics.checkNotNullParameter(details, "details");
        // Stored so that a click on this row reports the result now bound to it, not one from an
        // earlier position of this recycled holder.
        jackpotViewHolder.details = details;
        jackpotViewHolder.providerNameView.setText(details.getProviderName());
        TextView textView = jackpotViewHolder.resultView;
        // Only a null jodi shows the "**" placeholder; an empty string is shown as is.
        textView.setText(details.getJodiDigits() == null ? "**" : details.getJodiDigits());
        // Closed when the close session is inactive or a jodi is already set, e.g. closeActive
        // true with jodi "47" is closed, while closeActive true with a null or empty jodi is
        // running.
        if (!details.getCloseActive() || (details.getJodiDigits() != null && details.getJodiDigits().length() != 0)) {
            jackpotViewHolder.statusIcon.setImageResource(R.drawable.ic_bidclosed);
            jackpotViewHolder.statusView.setText(jackpotViewHolder.context.getString(R.string.closed_for_today));
            jackpotViewHolder.statusView.setTextColor(jackpotViewHolder.context.getColor(R.color.red));
            LinearLayout linearLayout = jackpotViewHolder.playLayout;
            linearLayout.setBackgroundColor(jackpotViewHolder.context.getColor(R.color.icoGrayDark));
            jackpotViewHolder.playButton.setTextColor(jackpotViewHolder.context.getColor(R.color.secondary_light));
            // Returning here keeps the running styling below from overwriting the closed styling.
            return;
        }
        // Both branches set the same status text, status color, icon, play background and play
        // text color, so a recycled row never keeps the styling of the result it showed before.
        jackpotViewHolder.statusView.setText(jackpotViewHolder.context.getString(R.string.running_now));
        jackpotViewHolder.statusIcon.setImageResource(R.drawable.ic_bidopen);
        jackpotViewHolder.statusView.setTextColor(jackpotViewHolder.context.getColor(R.color.green));
        LinearLayout linearLayout2 = jackpotViewHolder.playLayout;
        linearLayout2.setBackgroundColor(jackpotViewHolder.context.getColor(R.color.yellow));
        jackpotViewHolder.playButton.setTextColor(jackpotViewHolder.context.getColor(R.color.secondary_dark));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class JackpotViewHolder extends RecyclerView.ViewHolder {
        public final TextView providerNameView;
        public final TextView statusView;
        public final TextView resultView;
        public final LinearLayout playLayout;
        public final TextView playButton;
        public final ImageView statusIcon;
        /**
         * Null until the first bind; DispatchingClickListener skips the callback while it is null.
         */
        public ResultDetails details;
        public final Context context;
        public final Function1<ResultDetails, Unit> onClick;

        public JackpotViewHolder(View view, Context context, Function1<? super ResultDetails, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.context = context;
            this.onClick = (Function1<ResultDetails, Unit>) onClick;
            View foundStatusIcon = view.findViewById(R.id.jackpotStatusIco);
            Intrinsics.checkNotNullExpressionValue(foundStatusIcon, "itemView.findViewById(R.id.jackpotStatusIco)");
            this.statusIcon = (ImageView) foundStatusIcon;
            View foundProviderName = view.findViewById(R.id.jackpotProviderName);
            Intrinsics.checkNotNullExpressionValue(foundProviderName, "itemView.findViewById(R.id.jackpotProviderName)");
            this.providerNameView = (TextView) foundProviderName;
            View foundStatus = view.findViewById(R.id.jackpotStatus);
            Intrinsics.checkNotNullExpressionValue(foundStatus, "itemView.findViewById(R.id.jackpotStatus)");
            this.statusView = (TextView) foundStatus;
            View foundResult = view.findViewById(R.id.jackpotResult);
            Intrinsics.checkNotNullExpressionValue(foundResult, "itemView.findViewById(R.id.jackpotResult)");
            this.resultView = (TextView) foundResult;
            View foundPlayLayout = view.findViewById(R.id.jackpotPlayLayout);
            Intrinsics.checkNotNullExpressionValue(foundPlayLayout, "itemView.findViewById(R.id.jackpotPlayLayout)");
            this.playLayout = (LinearLayout) foundPlayLayout;
            View foundPlay = view.findViewById(R.id.jackpotPlay);
            Intrinsics.checkNotNullExpressionValue(foundPlay, "itemView.findViewById(R.id.jackpotPlay)");
            this.playButton = (TextView) foundPlay;
            // Kind 0 makes DispatchingClickListener cast the target back to JackpotViewHolder.
            view.setOnClickListener(new DispatchingClickListener(this, 0));
        }
    }
}
