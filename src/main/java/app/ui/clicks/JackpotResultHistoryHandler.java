/*
 * Retrofit callback that fills JackpotResultHistoryActivity's list from one paged response. On
 * success it wraps the page content in a JodiResultAdapter, installs it on the activity's
 * recycler, and signals a data change. On error it shows the shared error dialog with a callback
 * that only returns Unit.
 */
package app.ui.clicks;

import androidx.recyclerview.widget.RecyclerView;

import errors.ApiError;
import common.PageResponse;
import bralatix.UnknownHostContextCallback;
import ke.TitleRecyclerTextBinding;
import app.dialogs.ErrorDialogs;
import good.time.game.activities.history.JackpotResultHistoryActivity;
import app.result.ResultDetails;
import app.results.JodiResultAdapter;

public final class JackpotResultHistoryHandler extends UnknownHostContextCallback<PageResponse<ResultDetails>> {
    public final JackpotResultHistoryActivity activity;

    public JackpotResultHistoryHandler(JackpotResultHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
        // Null is passed as the second argument, and the stateless UnitCallback turns any callback
        // from the dialog into a no-op.
        ErrorDialogs.INSTANCE.showErrorDialog(this.activity, null, UnitCallback.INSTANCE);
    }

    @Override
    public final void onSuccess(retrofit2.Response<PageResponse<ResultDetails>> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The lateinit binding must be set by the activity before a response arrives, or Kotlin's
        // helper throws naming binding.
        TitleRecyclerTextBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recycler;
        JackpotResultHistoryActivity historyActivity = this.activity;
        Object body = response.body();
        // Throws if the successful response carried no body, leaving the previous adapter in
        // place.
        kotlin.jvm.internal.Intrinsics.checkNotNull(body);
        // Each success replaces the adapter with one holding only this page's content, rather than
        // appending.
        recyclerView.setAdapter(new JodiResultAdapter(((PageResponse) body).getContent(), historyActivity));
        // The binding is fetched and checked again rather than reused from the first read.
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
         * Shared singleton, since the class has no fields.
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
