/*
 * Handles clicks for two dialog buttons chosen by kind. Kind 0 sets a panel-group screen's bet
 * type to CLOSE and dismisses its dialog. Any other kind closes an error dialog if it is shown and
 * then runs its OK action.
 */
package app.ui.listeners;

import android.view.View;

import ud.BidType;
import good.time.game.activities.games.PanelGroupActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;

public final class DialogOkClickListener implements View.OnClickListener {
    /**
     * Only 0 is a named case; any other value takes the error branch, where first must be a
     * SafeDialog and second a Function0.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogOkClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PanelGroupActivity panelGroupActivity = (PanelGroupActivity)this.first;
                Ref.ObjectRef objectRef = (Ref.ObjectRef)this.second;
                int n = PanelGroupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(panelGroupActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // The dialog is read from the ObjectRef at click time, so its element must hold
                // the dialog by then; a null element would throw on dismiss.
                panelGroupActivity.setBetType(BidType.CLOSE);
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog)this.first;
                Function0 function0 = (Function0)this.second;
                Intrinsics.checkNotNullParameter(safeDialog, "$errorDialog");
                Intrinsics.checkNotNullParameter(function0, "$onOkClick");
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                // onOkClick still runs when the dialog was already closed.
                function0.invoke();
                return;
            }
        }
    }
}
