/*
 * Retrofit callback that fills GameResultHistoryActivity's results list from one paged response.
 * On success it builds a ResultAdapter over the page content, installs it on the activity's
 * recycler, and then signals a data change. On error it shows the shared error dialog with a
 * callback that only returns Unit.
 */
package app.ui.clicks;

import androidx.recyclerview.widget.RecyclerView;

import errors.ApiError;
import common.PageResponse;
import bralatix.UnknownHostContextCallback;
import app.dialogs.ErrorDialogs;
import good.time.game.activities.history.GameResultHistoryActivity;
import app.result.ResultDetails;
import app.results.ResultAdapter;
import databinding.ActivityGameResultHistoryBinding;

public final class GameResultHistoryHandler extends UnknownHostContextCallback<PageResponse<ResultDetails>> {
    public final GameResultHistoryActivity activity;

    public GameResultHistoryHandler(GameResultHistoryActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onError(ApiError error) {
        // Null is passed as the second argument, and the singleton UnitCallback makes anything the
        // dialog invokes a no-op.
        ErrorDialogs.INSTANCE.showErrorDialog(this.activity, null, UnitCallback.INSTANCE);
    }

    @Override
    public final void onSuccess(retrofit2.Response<PageResponse<ResultDetails>> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // The binding is a lateinit property on the activity; if it is still unset, Kotlin's
        // helper throws naming binding.
        ActivityGameResultHistoryBinding binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.recycler;
        GameResultHistoryActivity historyActivity = this.activity;
        Object body = response.body();
        // Throws if the response has no body, so a success without a body stops here before the
        // adapter is replaced.
        kotlin.jvm.internal.Intrinsics.checkNotNull(body);
        // Each success swaps in a new adapter holding only this page's content, rather than
        // appending to the old list.
        recyclerView.setAdapter(new ResultAdapter(((PageResponse) body).getContent(), historyActivity));
        // The binding is read from the activity again rather than reused, and gets the same
        // uninitialized check.
        binding = this.activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        recyclerView = (RecyclerView) binding.recycler;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // refresh the list with the new content
            adapter.notifyDataSetChanged();
        }

    }

    // No-op callback for the error dialog.
    public static final class UnitCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        /**
         * One shared instance is enough because the class keeps no state.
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
