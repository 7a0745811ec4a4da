/*
 * Runs one of two click actions: kind 0 submits the Double Pana bid slip, and any other kind
 * closes an error dialog and then runs its OK callback. target and extra carry the two objects the
 * chosen action needs and are cast on each click, so they must match the kind passed to the
 * constructor. Submission is guarded by the activity's submitting flag, so only one request can be
 * started at a time.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import good.time.game.activities.games.DoublePanaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/** Click listener whose action is chosen by {@link #kind}. */
public final class DoublePanaBetClickListener implements View.OnClickListener {

    /**
     * 0 submits the bid; every other value takes the error-dialog branch.
     */
    public final int kind;          // selects the action
    public final Object target;     // first captured value
    public final Object extra;      // second captured value

    public DoublePanaBetClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** Runs the action selected by {@link #kind}. */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DoublePanaActivity doublePanaActivity = (DoublePanaActivity) target;
                ObjectRef<SafeDialog> objectRef = (ObjectRef<SafeDialog>) extra;
                Intrinsics.checkNotNullParameter(doublePanaActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // Only the tap that switches the flag from false to true sends a request. Later
                // taps do nothing until something sets the flag back to false.
                if (doublePanaActivity.submitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(doublePanaActivity);
                    // Throws before any request is sent if no slip has been built.
                    Intrinsics.checkNotNull(doublePanaActivity.gameSlip);
                    // The activity and the dialog reference are handed to the callback that
                    // handles the reply.
                    doublePanaActivity.session.placePanaBid(doublePanaActivity.gameSlip).enqueue(new DoublePanaBetCallback2(doublePanaActivity, objectRef));
                }
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog) target;
                Function0<Unit> function0 = (Function0<Unit>) extra;
                Intrinsics.checkNotNullParameter(safeDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(function0, "$onOkClick");
                // Closes the dialog only if it is showing, and runs the callback in either case.
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                function0.invoke();
                return;
            }
        }
    }
}
