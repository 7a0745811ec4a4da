/*
 * Handles a starline result: when close is active and no close pana is set, it opens
 * StarlineDashboardActivity with the result attached under "resultDetails"; in every other case it
 * shows the result dialog with a no-op callback.
 */
package good.time.game.activities.games.starline;

import android.content.Intent;

import app.result.ResultDetails;

import dialogs.DialogHelper;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StarlineResultHandler extends Lambda<Unit> implements Function1<ResultDetails, Unit> {
    public final StarlineActivity activity;

    public StarlineResultHandler(StarlineActivity starlineActivity) {
        super(1);
        this.activity = starlineActivity;
    }

    @Override
    public final Unit invoke(ResultDetails it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.getCloseActive()) {
            String closePana = it.getClosePana();
            // Null and empty both count as unset, so "" opens the dashboard while any non-empty
            // value shows the dialog.
            if (closePana == null || closePana.length() == 0) {
                this.activity.startActivity(new Intent(this.activity, StarlineDashboardActivity.class).putExtra("resultDetails", it));
                // Fade animations replace the default transition into the dashboard.
                this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else {
                DialogHelper.INSTANCE.showResultDialog(this.activity, it, StarlineEmptyCallback.INSTANCE);
            }
        } else {
            DialogHelper.INSTANCE.showResultDialog(this.activity, it, StarlineEmptyCallback.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
