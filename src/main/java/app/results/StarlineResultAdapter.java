/*
 * Shows starline results, which use only the close half of a result: a provider name, the close
 * pana and digit, and an open or closed status with its icon. onBindViewHolder stores the result
 * on the holder before styling the row. The holder hands itself to a MultiActionClickListener for
 * row clicks and keeps the adapter's onClick callback.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultDetails;
import app.ui.clicks.MultiActionClickListener;
import util.ViewInflater;

import good.time.game.R;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StarlineResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference and indexed directly by position; context and onClick are not checked
     * until a holder is built.
     */
    public final List<ResultDetails> results;
    public final Function1<ResultDetails, Unit> onClick;

    public StarlineResultAdapter(List<ResultDetails> results,
                                 Context context,
                                 Function1<? super ResultDetails, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(results, "results");
        this.results = results;
        this.context = context;
        this.onClick = (Function1<ResultDetails, Unit>) onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_starline_result, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StarlineViewHolder(view, context, onClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StarlineViewHolder starlineViewHolder = (StarlineViewHolder) holder;
        ResultDetails details = results.get(position);
        Intrinsics.checkNotNullParameter(details, "details");
        // Reassigned on each bind because holders are recycled, so the holder carries the result
        // now shown.
        starlineViewHolder.details = details;
        starlineViewHolder.providerNameView.setText(details.getProviderName());
        // A close pana shows as pana-digit, e.g. pana 250 and digit 7 give "250-7"; a null pana
        // shows "***-*" even if a digit is set.
        starlineViewHolder.resultView.setText(details.getClosePana() != null ? details.getClosePana() + "-" + details.getCloseDigit() : "***-*");
        // Running only while the close session is active and no close pana is set, with an empty
        // pana counting as none: closeActive true with pana "" is running, and closeActive false
        // is closed whatever the pana.
        if (details.getCloseActive() && (details.getClosePana() == null || details.getClosePana().length() == 0)) {
            starlineViewHolder.statusIcon.setImageResource(R.drawable.ic_bidopen);
            starlineViewHolder.statusView.setText(starlineViewHolder.context.getString(R.string.running_now));
            starlineViewHolder.statusView.setTextColor(starlineViewHolder.context.getColor(R.color.green));
            // The early return keeps the closed styling below from replacing the running styling;
            // both branches set icon, text and color, so recycled rows are fully restyled.
            return;
        }
        starlineViewHolder.statusView.setText(starlineViewHolder.context.getString(R.string.closed_for_today));
        starlineViewHolder.statusIcon.setImageResource(R.drawable.ic_bidclosed);
        starlineViewHolder.statusView.setTextColor(starlineViewHolder.context.getColor(R.color.red));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class StarlineViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX;
        public final TextView providerNameView;
        public final TextView statusView;
        public final TextView resultView;
        public final ImageView statusIcon;
        /**
         * Null until the first bind.
         */
        public ResultDetails details;
        public final Context context;
        public final Function1<ResultDetails, Unit> onClick;

        static {
            DEFAULT_INDEX = 0;
        }

        public StarlineViewHolder(View view, Context context, Function1<? super ResultDetails, Unit> onClick) {
            super(view);
            Intrinsics.checkNotNullParameter(context, "context");
            // A null callback passed in by the adapter fails here, when the row is created.
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.context = context;
            this.onClick = (Function1<ResultDetails, Unit>) onClick;
            View foundStatusIcon = view.findViewById(R.id.gameStatusIco);
            Intrinsics.checkNotNullExpressionValue(foundStatusIcon, "itemView.findViewById(R.id.gameStatusIco)");
            this.statusIcon = (ImageView) foundStatusIcon;
            View foundProviderName = view.findViewById(R.id.starlineProviderName);
            Intrinsics.checkNotNullExpressionValue(foundProviderName, "itemView.findViewById(R.id.starlineProviderName)");
            this.providerNameView = (TextView) foundProviderName;
            View foundStatus = view.findViewById(R.id.starlineStatus);
            Intrinsics.checkNotNullExpressionValue(foundStatus, "itemView.findViewById(R.id.starlineStatus)");
            this.statusView = (TextView) foundStatus;
            View foundResult = view.findViewById(R.id.starlineResult);
            Intrinsics.checkNotNullExpressionValue(foundResult, "itemView.findViewById(R.id.starlineResult)");
            this.resultView = (TextView) foundResult;
            view.setOnClickListener(new MultiActionClickListener(this, 1));
        }
    }
}
