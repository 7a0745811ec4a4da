package app.screens;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import good.time.game.activities.support.VideosActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import video.VideoLanguage;

/**
 * Action for opening the videos activity for a language.
 *
 * Opens the VideosActivity for the given language.
 */
public final class OpenVideosAction extends Lambda<Unit>
    implements Function1<VideoLanguage, Unit> {

    /**
     * Controller instance.
     */
    public final VideoLanguagesFragment controller;

    /**
     * Creates a new OpenVideosAction instance.
     *
     * @param controller the controller instance
     */
    public OpenVideosAction(
        @NonNull final VideoLanguagesFragment controller) {
        // The 1 matches the one-argument Function1 this implements.
        super(1);
        this.controller = controller;
    }

    @Override
    @NonNull
    public Unit invoke(@NonNull final VideoLanguage it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The chosen language travels as the "lang" extra. requireContext needs the fragment
        // attached.
        controller.startActivity(new Intent(controller.requireContext(), VideosActivity.class)
            .putExtra("lang", it));
        // The activity is started either way. The fade only applies if the fragment still has its
        // activity.
        final Activity activity = controller.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return Unit.INSTANCE;
    }
}
