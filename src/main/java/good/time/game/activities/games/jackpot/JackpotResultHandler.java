/*
 * Handles a jackpot result: when close is active and no jodi digits are set, it opens
 * JackpotDashboardActivity with the result attached under "resultDetails"; in every other case it
 * shows the result dialog with a no-op callback.
 */
package good.time.game.activities.games.jackpot;

import android.content.Intent;

import app.result.ResultDetails;

import dialogs.DialogHelper;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JackpotResultHandler extends Lambda<Unit> implements Function1<ResultDetails, Unit> {
    public final JackpotActivity activity;

    public JackpotResultHandler(JackpotActivity jackpotActivity) {
        super(1);
        this.activity = jackpotActivity;
    }

    @Override
    public final Unit invoke(ResultDetails it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getCloseActive()) {
            String jodiDigits = it.getJodiDigits();
            // Null and empty both count as no digits, so "" opens the dashboard while "45" shows
            // the dialog.
            if (jodiDigits == null || jodiDigits.length() == 0) {
                this.activity.startActivity(new Intent(this.activity, JackpotDashboardActivity.class).putExtra("resultDetails", it));
                // Fade animations replace the default transition into the dashboard.
                this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                DialogHelper.INSTANCE.showResultDialog(this.activity, it, JackpotEmptyCallback.INSTANCE);
            }
        } else {
            DialogHelper.INSTANCE.showResultDialog(this.activity, it, JackpotEmptyCallback.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
