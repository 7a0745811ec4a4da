package app.screens;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import bralatix.UnknownHostContextCallback;
import java.util.List;
import video.VideoLanguage;
import errors.ApiError;
import app.dialogs.ErrorDialogs;
import kotlin.Unit;
import retrofit2.Response;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for loading supported video languages.
 *
 * Hands the result to the UI thread when languages are available, displays error dialog on failure.
 */
public final class LanguagesCallback
    extends UnknownHostContextCallback<List<VideoLanguage>> {

    /**
     * Controller instance.
     */
    public final VideoLanguagesFragment controller;

    /**
     * Creates a new LanguagesCallback instance.
     *
     * @param controller the controller instance
     * @param context    the application context
     */
    public LanguagesCallback(
        @NonNull final VideoLanguagesFragment controller,
        @NonNull final Context context) {
        // The context is stored by the base class and used for the error dialog.
        super(context);
        this.controller = controller;
    }

    /**
     * Error dismiss action for the callback.
     */
    private static final class LanguagesDismissAction extends Lambda<Unit>
        implements Function0<Unit> {
        private static final LanguagesDismissAction INSTANCE = new LanguagesDismissAction();

        LanguagesDismissAction() {
            // The 0 matches the zero-argument Function0; invoking it only returns Unit.
            super(0);
        }

        @Override
        @NonNull
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onError(@NonNull final ApiError error) {
        // The message is a fixed string rather than a resource, so unlike the rate callbacks this
        // does not need the fragment attached.
        ErrorDialogs.INSTANCE.showErrorDialog(
            context,
            "Failed to load languages.",
            LanguagesDismissAction.INSTANCE
        );
    }

    @Override
    public void onSuccess(
        @NonNull final Response res) {
        Intrinsics.checkNotNullParameter(res, "response");
        // A detached fragment has no activity, and the languages are then dropped.
        final Activity activity = controller.getActivity();
        if (activity == null) {
            return;
        }
        // VideoLanguageUpdater touches views, so it runs on the UI thread.
        activity.runOnUiThread(new VideoLanguageUpdater(controller, res));
    }

}
