/*
 * Shows one row per game result, after dropping any result whose provider id is listed in
 * HiddenProviders.blockedMarkets. The constructor builds that filtered list once.
 * onCreateViewHolder inflates a row whose holder looks up five text views, and onBindViewHolder
 * fills them from the result at that position. Each holder keeps the bound result and the click
 * callback, and passes itself to the row's click listener.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.v0_2;
import androidx.recyclerview.widget.RecyclerView;

import me.HiddenProviders;
import app.result.ResultDetails;
import app.strings.StringBuilders;
import app.ui.listeners.ActionClickListener2;
import util.ViewInflater;

import good.time.game.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class GameResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * A new list holding only the unblocked results, so later changes to the list passed in never
     * show here; positions and getItemCount refer to this list.
     */
    public final ArrayList<ResultDetails> visibleResults;
    public final Function1<ResultDetails, Unit> onClick;

    public GameResultAdapter(List<ResultDetails> results,
                             Context context,
                             Function1<? super ResultDetails, Unit> onClick) {
        super();
        this.context = context;
        this.onClick = (Function1<ResultDetails, Unit>) onClick;
        this.visibleResults = new ArrayList<>();
        // A null results list throws here; filtering keeps the input order.
        for (ResultDetails details : results) {
            if (!HiddenProviders.blockedMarkets.contains(details.getProviderId())) {
                this.visibleResults.add(details);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_game_result, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GameResultViewHolder(view, context, onClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameResultViewHolder gameResultViewHolder = (GameResultViewHolder) holder;
        ResultDetails details = visibleResults.get(position);
        Intrinsics.checkNotNullParameter(details, "details");
        gameResultViewHolder.details = details;
        gameResultViewHolder.providerNameView.setText(details.getProviderName());
        // Open half: the pana and digit joined by a dash, or the placeholder "***-*" while the
        // open pana is still null.
        String openResult = details.getOpenPana() != null ? details.getOpenPana() + "-" + details.getOpenDigit() : "***-*";
        // With a close pana, the close digit, a dash and the close pana follow the open half, e.g.
        // open pana 123, open digit 6, close digit 4 and close pana 158 give 123-64-158; a null
        // close pana instead passes the open half and a placeholder to v0_2.a.
        gameResultViewHolder.resultView.setText(details.getClosePana() != null
                ? StringBuilders.of(openResult).append(details.getCloseDigit()).append('-').append(details.getClosePana()).toString()
                : v0_2.a(openResult, "*-***"));
        gameResultViewHolder.openTimeView.setText(details.getOpenBidTime());
        gameResultViewHolder.closeTimeView.setText(details.getCloseBidTime());
        // Three states, checked in order: the open session is active with no open pana yet
        // (running now, green); else the close session is inactive or already has a close pana
        // (closed for today, red); else it waits for its close (running for close, green). Here an
        // empty pana counts as missing, while the result text above treats only null as missing.
        if (details.getOpenActive() && (details.getOpenPana() == null || details.getOpenPana().length() == 0)) {
            gameResultViewHolder.statusView.setText(gameResultViewHolder.context.getString(R.string.running_now));
            gameResultViewHolder.statusView.setTextColor(gameResultViewHolder.context.getColor(R.color.green));
        } else if (!details.getCloseActive() || (details.getClosePana() != null && details.getClosePana().length() != 0)) {
            gameResultViewHolder.statusView.setText(gameResultViewHolder.context.getString(R.string.closed_for_today));
            gameResultViewHolder.statusView.setTextColor(gameResultViewHolder.context.getColor(R.color.red));
        } else {
            gameResultViewHolder.statusView.setText(gameResultViewHolder.context.getString(R.string.running_for_close));
            gameResultViewHolder.statusView.setTextColor(gameResultViewHolder.context.getColor(R.color.green));
        }
    }

    @Override
    public int getItemCount() {
        return this.visibleResults.size();
    }

    public static final class GameResultViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX;
        public final TextView providerNameView;
        public final TextView resultView;
        public final TextView openTimeView;
        public final TextView closeTimeView;
        public final TextView statusView;
        /**
         * Reassigned on every bind because holders are recycled across positions; null until the
         * first bind.
         */
        public ResultDetails details;
        public final Context context;
        public final Function1<ResultDetails, Unit> onClick;

        static {
            DEFAULT_INDEX = 0;
        }

        public GameResultViewHolder(View view, Context context, Function1<? super ResultDetails, Unit> onClick) {
            super(view);
            // The adapter itself does not check onClick, so a null callback first fails here, when
            // a row is created.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.context = context;
            this.onClick = (Function1<ResultDetails, Unit>) onClick;
            View foundProviderName = view.findViewById(R.id.gameProviderName);
            Intrinsics.checkNotNullExpressionValue(foundProviderName, "itemView.findViewById(R.id.gameProviderName)");
            this.providerNameView = (TextView) foundProviderName;
            View foundResult = view.findViewById(R.id.gameResult);
            Intrinsics.checkNotNullExpressionValue(foundResult, "itemView.findViewById(R.id.gameResult)");
            this.resultView = (TextView) foundResult;
            View foundOpenTime = view.findViewById(R.id.openTime);
            Intrinsics.checkNotNullExpressionValue(foundOpenTime, "itemView.findViewById(R.id.openTime)");
            this.openTimeView = (TextView) foundOpenTime;
            View foundCloseTime = view.findViewById(R.id.closeTime);
            Intrinsics.checkNotNullExpressionValue(foundCloseTime, "itemView.findViewById(R.id.closeTime)");
            this.closeTimeView = (TextView) foundCloseTime;
            View foundStatus = view.findViewById(R.id.gameStatus);
            Intrinsics.checkNotNullExpressionValue(foundStatus, "itemView.findViewById(R.id.gameStatus)");
            this.statusView = (TextView) foundStatus;
            view.setOnClickListener(new ActionClickListener2(this, 1));
        }
    }
}
