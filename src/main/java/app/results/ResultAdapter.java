/*
 * Shows each result as a provider name plus a full open-and-close result line, with no status and
 * no click handling. Each null part of the line is replaced by an asterisk placeholder, so a row
 * shows the line's shape before any number is known.
 */
package app.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.e1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultDetails;
import util.ViewInflater;

import good.time.game.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference, not copied; positions index it directly, so changes need an adapter
     * notification.
     */
    public final List<ResultDetails> results;

    public ResultAdapter(List<ResultDetails> results, Context context) {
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
        return new ResultViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultViewHolder = (ResultViewHolder) holder;
        ResultDetails details = results.get(position);
        Intrinsics.checkNotNullParameter(details, "details");
        resultViewHolder.providerNameView.setText(details.getProviderName());
        TextView textView = resultViewHolder.resultView;
        // Builds the open pana, a dash, the open digit, the close digit and a second dash, e.g.
        // open pana 123, open digit 6 and close digit 4 give "123-64-"; with all three null the
        // builder holds "***-**-".
        StringBuilder sb = new StringBuilder();
        StringBuilder builder = sb.append(details.getOpenPana() != null ? details.getOpenPana() : "***").append('-');
        builder.append(details.getOpenDigit() != null ? details.getOpenDigit() : "*");
        builder.append(details.getCloseDigit() != null ? details.getCloseDigit() : "*").append('-');
        // The close pana, or "***" when it is null, is passed to e1_2.f together with the builder
        // and the result view.
        e1_2.f(builder, details.getClosePana() != null ? details.getClosePana() : "***", textView);
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final TextView providerNameView;
        public final TextView resultView;

        public ResultViewHolder(View view, Context context) {
            super(view);
            // context is checked but not stored; this holder and JodiResultViewHolder look up the
            // same two ids in row_result.
            Intrinsics.checkNotNullParameter(context, "context");
            View foundProviderName = view.findViewById(R.id.resultRowProviderName);
            Intrinsics.checkNotNullExpressionValue(foundProviderName, "itemView.findViewById(R.id.resultRowProviderName)");
            this.providerNameView = (TextView) foundProviderName;
            View foundResult = view.findViewById(R.id.resultRowResult);
            Intrinsics.checkNotNullExpressionValue(foundResult, "itemView.findViewById(R.id.resultRowResult)");
            this.resultView = (TextView) foundResult;
        }
    }
}
