package app.screens;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import bralatix.UnknownHostContextCallback;
import java.util.List;
import selvotro.SelvoTro;
import errors.ApiError;
import app.dialogs.ErrorDialogs;
import good.time.game.R;
import kotlin.Unit;
import retrofit2.Response;
import runnables.IndexedTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for loading Jackpot rates.
 *
 * Displays an error dialog on failure.
 */
public final class JackpotRatesCallback
    extends UnknownHostContextCallback<List<SelvoTro>> {
    /**
     * Creates a new JackpotRatesCallback instance.
     *
     * @param fragment the screen controller
     * @param context  the application context
     */
    public JackpotRatesCallback(
        @NonNull final RatesFragment fragment,
        @NonNull final Context context) {
        // The context is kept by the base class and read back in onError.
        super(context);
        this.fragment = fragment;
    }
    /**
     * Screen controller instance.
     */
    public final RatesFragment fragment;
    /**
     * Handles API error.
     *
     * @param error the API error
     */
    @Override
    public final void onError(final ApiError error) {
        // The string resource is read through the context, so the fragment may be detached. Dismissal
        // runs the no-op action below.
        ErrorDialogs.INSTANCE.showErrorDialog(
            context,
            context.getString(R.string.failed_to_load_jackpot_rates),
            JackpotDismissAction.INSTANCE
        );
    }
    public static final int DEFAULT_CODE = 0;
    /**
     * Dummy action for error dialog dismissal.
     */
    private static final class JackpotDismissAction extends Lambda<Unit>
        implements Function0<Unit> {
        private static final JackpotDismissAction INSTANCE = new JackpotDismissAction();
        JackpotDismissAction() {
            // The 0 matches the zero-argument Function0; invoking it only returns Unit.
            super(0);
        }
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles successful response.
     *
     * @param response the API response
     */
    @Override
    public final void onSuccess(
        @NonNull final Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // There is no activity once the fragment is detached; the response is then ignored.
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The views are updated on the UI thread. The 4 is passed unchanged to IndexedTask; the
        // Starline callback passes 3 to a different task.
        activity.runOnUiThread(
            new IndexedTask(fragment, response, 4));
    }
}
