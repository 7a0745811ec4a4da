/*
 * Receives the rates list for the rates fragment and passes the whole response, with the fragment,
 * to a DeferredSetupTask run on the UI thread. On error it shows the failed-to-load-rates dialog.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;

import bralatix.UnknownHostContextCallback;
import java.util.List;
import selvotro.SelvoTro;
import app.dialogs.ErrorDialogs;
import errors.ApiError;
import good.time.game.R;
import retrofit2.Response;
import tasks.DeferredSetupTask;
import kotlin.jvm.internal.Intrinsics;

public final class RatesLoadCallback extends UnknownHostContextCallback<List<SelvoTro>> {
    public static final int DEFAULT_INDEX = 0;
    public final RatesFragment fragment;

    public RatesLoadCallback(RatesFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Activity activity = this.fragment.getActivity();
        // A fragment without an activity drops the response with no message.
        if (activity != null) {
            // runOnUiThread runs the task at once if already on the UI thread, otherwise it posts
            // it there, so the task can touch views.
            activity.runOnUiThread(new DeferredSetupTask(this.fragment, response, 3));
        }
    }

    @Override
    public void onError(ApiError error) {
        // Needs a non-null context, because the message string is read from it directly.
        ErrorDialogs.INSTANCE.showErrorDialog(
            this.context,
            this.context.getString(R.string.failed_to_load_rates),
            RatesFailedAction.INSTANCE
        );
    }
}
