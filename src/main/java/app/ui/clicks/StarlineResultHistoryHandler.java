/*
 * Retrofit callback that fills StarlineResultHistoryActivity's list from one paged response. On
 * success it builds a ResultsAdapter over the page content, installs it on the activity's
 * recycler, and signals a data change. On error it shows the shared error dialog with a callback
 * that only returns Unit.
 */
package app.ui.clicks;

import androidx.recyclerview.widget.RecyclerView;

import errors.ApiError;
import common.PageResponse;
import bralatix.UnknownHostContextCallback;
import ke.TitleRecyclerFooterBinding;
import app.dialogs.ErrorDialogs;
import good.time.game.activities.history.StarlineResultHistoryActivity;
import app.result.ResultDetails;
import app.results.ResultsAdapter;

public final class StarlineResultHistoryHandler extends UnknownHostContextCallback<PageResponse<ResultDetails>> {
    public final StarlineResultHistoryActivity activity;

    public StarlineResultHistoryHandler(StarlineResultHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
        // Null is passed as the second argument, and the stateless UnitCallback singleton makes
        // the dialog's callback a no-op.
        ErrorDialogs.INSTANCE.showErrorDialog(this.activity, null, UnitCallback.INSTANCE);
    }

    @Override
    public final void onSuccess(retrofit2.Response<PageResponse<ResultDetails>> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The activity's lateinit binding must already be assigned; otherwise Kotlin's helper
        // throws naming binding.
        TitleRecyclerFooterBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recycler;
        StarlineResultHistoryActivity historyActivity = this.activity;
        Object body = response.body();
        // Throws if the response has no body, so the old adapter stays in place.
        kotlin.jvm.internal.Intrinsics.checkNotNull(body);
        // Each success installs a new adapter over just this page's content instead of appending
        // to the existing list.
        recyclerView.setAdapter(new ResultsAdapter(((PageResponse) body).getContent(), historyActivity));
        // The binding is read again and checked the same way before the adapter is fetched back.
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = binding.recycler;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // refresh the list with the new content
            adapter.notifyDataSetChanged();
        }

    }

    // No-op callback for the error dialog.
    public static final class UnitCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * A single instance serves every error dialog because the class holds no state.
         */
        public static final UnitCallback INSTANCE = new UnitCallback();

        public UnitCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }

}
