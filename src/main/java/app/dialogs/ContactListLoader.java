/*
 * Network callback that fills a dialog's RecyclerView with support channels. On success the
 * response body, treated as a List, becomes a SupportChannelAdapter, and item clicks on it go
 * through ContactItemClickLambda, which closes the dialog and reports the choice. On error it
 * shows the generic error dialog and then runs onClosed.
 */
package app.dialogs;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import errors.ApiError;
import app.ui.SafeDialog;
import bralatix.UnknownHostContextCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import ui.adapters.SupportChannelAdapter;

import java.util.List;

public final class ContactListLoader extends UnknownHostContextCallback
{
    public final RecyclerView recyclerView;

    public final Function1<String, Unit> onItemSelected;

    public final Function0<Unit> onClosed;

    public final SafeDialog dialog;

    public ContactListLoader(Context context, RecyclerView recyclerView, SafeDialog safeDialog, Function1<? super String, Unit> onItemSelected, Function0<Unit> onClosed) {
        super(context);
        // The context is kept in its own field so that the adapter and the error dialog can use it
        // after construction.
        this.context2 = context;
        this.recyclerView = recyclerView;
        dialog = safeDialog;
        this.onItemSelected = (Function1<String, Unit>) onItemSelected;
        this.onClosed = onClosed;

    }

    public final Context context2;

    @Override
    public final void onError(ApiError apiError) {
        ErrorDialogs.INSTANCE.showErrorDialog(this.context2, null, ContactListLoaderNoop.INSTANCE);
        // onClosed runs as soon as the error dialog is shown, not when the user dismisses it,
        // because the dialog's OK action is the no-op callback.
        onClosed.invoke();
    }

    @Override
    public final void onSuccess(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Object body = response.body();
        // A null body throws NullPointerException here, before any adapter is attached.
        Intrinsics.checkNotNull(body);
        this.recyclerView.setAdapter(new SupportChannelAdapter((List)body, this.context2, new ContactItemClickLambda(dialog, onItemSelected)));
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // Only the value returned by getAdapter is null-checked here; setAdapter has just attached
        // the new adapter, which is then refreshed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
