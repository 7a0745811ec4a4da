/*
 * Dismisses a SafeDialog kept in a Kotlin ObjectRef when the attached view is clicked. Both
 * branches of kind end in the same dismiss call.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.DoublePanaActivity;
import good.time.game.activities.games.SpDpTpActivity;
import app.ui.SafeDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The dialog is read from this holder at click time, not at construction. The holder's element
     * can therefore be filled in after the listener is built, but it must be set before the first
     * click.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef dialog;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Ref.ObjectRef objectRef = this.dialog;
                int i = DoublePanaActivity.DEFAULT_FLAG;
                // checkNotNullParameter throws if the holder itself is null. The element is cast
                // to SafeDialog, so any other type stored there fails with a ClassCastException.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            default:
                kotlin.jvm.internal.Ref.ObjectRef objectRef2 = this.dialog;
                int i2 = SpDpTpActivity.NO_POINTS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(objectRef2, "$dialog");
                ((SafeDialog) objectRef2.element).dismiss();
                return;
        }
    }

    public DialogDismissClickListener(kotlin.jvm.internal.Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.dialog = objectRef;
    }
}
