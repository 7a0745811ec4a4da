/*
 * Tap handler for a result tile on the home screen. It uses the tile's open and close session
 * flags and pana values to decide whether to open the game dashboard or the result dialog.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.result.ResultDetails;
import good.time.game.activities.games.GameDashboardActivity;
import dialogs.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Action for a result tile.
 *
 * Opens the GameDashboardActivity when an active session has no result yet, shows the result dialog otherwise.
 */
public final class ResultDetailsAction extends Lambda<Unit>
    implements Function1<ResultDetails, Unit> {

    /**
     * Controller instance.
     */
    public final HomeFragment controller;

    /**
     * Creates a new ResultDetailsAction instance.
     *
     * @param controller the controller instance
     */
    public ResultDetailsAction(
        @NonNull final HomeFragment controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    @NonNull
    public Unit invoke(@NonNull final ResultDetails it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A tile is playable when a session is active and its pana is still null or empty. For
        // example, openActive true with openPana "" opens the dashboard. With openActive false,
        // closeActive true and closePana "123", the dialog is shown instead.
        final boolean canPlay =
            (it.getOpenActive()
                && (it.getOpenPana() == null || it.getOpenPana().isEmpty()))
                || (it.getCloseActive()
                && (it.getClosePana() == null || it.getClosePana().isEmpty()));
        if (!canPlay) {
            DialogHelper.INSTANCE.showResultDialog(controller.getActivity(), it, ResultDialogDismissAction.INSTANCE);
        } else {
            // The whole ResultDetails object travels under the "resultDetails" extra. A fade
            // transition replaces the default animation when the activity is still available.
            controller.startActivity(new Intent(controller.requireContext(), GameDashboardActivity.class)
                .putExtra("resultDetails", it));
            final Activity activity = controller.getActivity();
            if (activity != null) {
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        return Unit.INSTANCE;
    }
}
