/*
 * Runs one of three click actions chosen by kind. Kind 0 submits the SP Motor bid once. Kind 1
 * passes a game row's activity class to the row callback. Any other kind closes an error dialog
 * and then runs its logout callback. The two-argument constructor builds kind 0 from an activity
 * and a dialog wrapped by DialogRefs.of. target and extra are cast on each click, so they must
 * match the kind.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import good.time.game.activities.games.SpMotorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import ui.list.GameRowAdapter;

/** Click listener whose action is chosen by {@link #kind}. */
public final class SpMotorClickListener implements View.OnClickListener {

    /**
     * 0 and 1 have their own cases; any other value takes the error-dialog branch.
     */
    public final int kind;          // selects the action
    public final Object target;     // first captured value
    public final Object extra;      // second captured value

    public SpMotorClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public SpMotorClickListener(SpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    /** Runs the action selected by {@link #kind}. */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SpMotorActivity spMotorActivity = (SpMotorActivity) target;
                ObjectRef<SafeDialog> objectRef = (ObjectRef<SafeDialog>) extra;
                Intrinsics.checkNotNullParameter(spMotorActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // Only the tap that flips the flag from false to true sends a request. Further
                // taps do nothing until the flag is cleared again.
                if (spMotorActivity.submitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(spMotorActivity);
                    // Throws before the request is queued if session3 is null.
                    Intrinsics.checkNotNull(spMotorActivity.session3);
                    // The reply is handled by SpMotorBetCallback, which receives the activity and
                    // the dialog reference.
                    spMotorActivity.session.placePanaBid(spMotorActivity.session3).enqueue(new SpMotorBetCallback(spMotorActivity, objectRef));
                }
                return;
            }
            case 1: {
                final GameRegistry.GameData game = (GameRegistry.GameData) target;
                GameRowAdapter.GameRowViewHolder f = (GameRowAdapter.GameRowViewHolder) extra;
                Intrinsics.checkNotNullParameter(game, "$details");
                Intrinsics.checkNotNullParameter(f, "this$0");
                Class cls = game.activity;
                // A game with no activity class ignores the tap.
                if (cls != null) {
                    f.onClick.invoke(cls);
                }
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog) target;
                Function0<Unit> function0 = (Function0<Unit>) extra;
                Intrinsics.checkNotNullParameter(safeDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(function0, "$onLogoutClick");
                // Closes the dialog only if it is showing, and calls the logout callback either
                // way.
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                function0.invoke();
                return;
            }
        }
    }
}
