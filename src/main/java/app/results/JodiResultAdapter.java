/*
 * Shows a plain list of provider names with their jodi digits, with no status and no click
 * handling. It reuses the row_result layout and the same two view ids that ResultAdapter binds.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultDetails;
import util.ViewInflater;

import good.time.game.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JodiResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference; positions index it directly, so it must not change without notifying the
     * adapter.
     */
    public final List<ResultDetails> results;

    public JodiResultAdapter(List<ResultDetails> results, Context context) {
        super();
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(context, "context");
        this.results = results;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.row_result, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new JodiResultViewHolder(view, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JodiResultViewHolder resultViewHolder = (JodiResultViewHolder) holder;
        ResultDetails details = results.get(position);
        Intrinsics.checkNotNullParameter(details, "details");
        resultViewHolder.providerNameView.setText(details.getProviderName());
        TextView textView = resultViewHolder.resultView;
        // A null jodi shows "**"; an empty one leaves the text empty.
        textView.setText(details.getJodiDigits() == null ? "**" : details.getJodiDigits());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static final class JodiResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView providerNameView;
        public final TextView resultView;

        public JodiResultViewHolder(View view, Context context) {
            super(view);
            // context is only null-checked and then not kept; a null context throws here when a
            // row is created.
            Intrinsics.checkNotNullParameter(context, "context");
            // Both lookups must find views in row_result; a missing id throws at the check below
            // rather than later at bind time.
            View foundProviderName = view.findViewById(R.id.resultRowProviderName);
            Intrinsics.checkNotNullExpressionValue(foundProviderName, "itemView.findViewById(R.id.resultRowProviderName)");
            this.providerNameView = (TextView) foundProviderName;
            View foundResult = view.findViewById(R.id.resultRowResult);
            Intrinsics.checkNotNullExpressionValue(foundResult, "itemView.findViewById(R.id.resultRowResult)");
            this.resultView = (TextView) foundResult;
        }
    }
}
