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
import kotlin.jvm.functions.Function0;
import tasks.DeferredListTask;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for loading Starline rates.
 *
 * Displays an error dialog on failure.
 */
public final class StarlineRatesCallback
    extends UnknownHostContextCallback<List<SelvoTro>> {

    /**
     * Screen controller instance.
     */
    public final RatesFragment fragment;

    /**
     * Creates a new StarlineRatesCallback instance.
     *
     * @param fragment the screen controller
     * @param context  the application context
     */
    public StarlineRatesCallback(
        @NonNull final RatesFragment fragment,
        @NonNull final Context context) {
        // The base class keeps the context; onError reads it back as the inherited context field.
        super(context);
        this.fragment = fragment;
    }

    /**
     * Handles API error.
     *
     * @param error the API error
     */
    @Override
    public final void onError(final ApiError error) {
        // The message is read through the context, so the fragment may be detached. Closing the
        // dialog does nothing beyond that.
        ErrorDialogs.INSTANCE.showErrorDialog(
            context,
            context.getString(R.string.failed_to_load_starline_rates),
            StarlineDismissAction.INSTANCE
        );
    }

    /**
     * Dummy action for error dialog dismissal.
     */
    private static final class StarlineDismissAction extends Lambda<Unit>
        implements Function0<Unit> {
        /**
         * Singleton instance.
         */
        static final StarlineDismissAction INSTANCE = new StarlineDismissAction();

        /**
         * Default constructor.
         */
        StarlineDismissAction() {
            // The 0 passed up matches the zero-argument Function0 this implements.
            super(0);
        }

        /**
         * Invokes the action.
         *
         * @return {@link Unit#INSTANCE}
         */
        @Override
        public Unit invoke() {
            // Returns Unit and has no other effect, so one shared instance serves every dialog.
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
        // The fragment may be detached by the time the response arrives. With no activity the
        // result is dropped without any message.
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The list update touches views, so it is posted to the UI thread. The 3 goes unchanged to
        // DeferredListTask.
        activity.runOnUiThread(
            new DeferredListTask(fragment, response, 3));
    }

    public static final int DEFAULT_CODE = 0;
}
