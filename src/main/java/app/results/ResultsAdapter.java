/*
 * Shows one row per ResultDetails entry. onCreateViewHolder inflates row_result and caches its two
 * TextViews in a ResultViewHolder, and onBindViewHolder fills them from the entry at the bound
 * position. The item count is read from the list passed in, which is kept as given.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.e1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultDetails;

import good.time.game.R;

import java.util.List;

import util.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class ResultsAdapter extends RecyclerView.Adapter {
    public final List<ResultDetails> results;
    public final Context context;

    public ResultsAdapter(List<ResultDetails> results, Context context) {
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(context, "context");
        this.results = results;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup parent2 = parent;
        // RecyclerView reuses this row view across positions, so all per-entry text is set in
        // onBindViewHolder rather than here.
        View view = ViewInflater.inflate(parent2, "parent", R.layout.row_result, parent2, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ResultViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder resultVH, int position) {
        // The cast holds because onCreateViewHolder creates only ResultViewHolder instances.
        ResultViewHolder viewHolder = (ResultViewHolder) resultVH;
        ResultDetails resultDetails = this.results.get(position);
        Intrinsics.checkNotNullParameter(resultDetails, "details");
        viewHolder.providerName.setText(resultDetails.getProviderName());
        TextView resultText = viewHolder.resultText;
        StringBuilder sb = new StringBuilder();
        // A null close pana becomes "***", so the builder holds the pana and a dash before it goes
        // to e1_2.f. That call also receives the close digit, or "*" when the digit is null, and
        // the result view.
        sb.append(resultDetails.getClosePana() == null ? "***" : resultDetails.getClosePana());
        sb.append('-');
        e1_2.f(sb, resultDetails.getCloseDigit() == null ? "*" : resultDetails.getCloseDigit(), resultText);
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView providerName;
        public final TextView resultText;

        /**
         * context is null-checked but not stored by the holder.
         */
        public ResultViewHolder(View itemView, Context context) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            // The checks that follow throw if row_result lacks either id.
            View findViewById = itemView.findViewById(R.id.resultRowProviderName);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.resultRowProviderName)");
            this.providerName = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.resultRowResult);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.resultRowResult)");
            this.resultText = (TextView) findViewById2;
        }
    }
}
