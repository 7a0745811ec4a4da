/*
 * Dismisses the dialog held in a Kotlin ObjectRef on click. Kind 0, used by the panel-group
 * screen, and every other kind, used by the SP DP TP screen, behave the same.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.PanelGroupActivity;
import good.time.game.activities.games.SpDpTpActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;

public final class PanelDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * element is read only at click time and must hold a dialog by then, or dismiss throws on
     * null.
     */
    public final Ref.ObjectRef dialog;

    public PanelDismissClickListener(Ref.ObjectRef objectRef, int n) {
        this.kind = n;
        this.dialog = objectRef;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Ref.ObjectRef objectRef = this.dialog;
                int n = PanelGroupActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
            default: {
                Ref.ObjectRef objectRef = this.dialog;
                int n = SpDpTpActivity.NO_POINTS;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
        }
    }
}
