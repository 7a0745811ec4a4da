/*
 * Closes the dialog held in a Ref.ObjectRef when clicked; both kinds run the same dismiss.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Ref;

public final class PanaDialogDismissListener implements View.OnClickListener {
    public final int kind;
    /**
     * The element is read at click time, so it may be set after this listener is built.
     */
    public final Ref.ObjectRef<SafeDialog> dialog;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // single pana dialog
                this.dialog.element.dismiss();
                return;
            default:
                // triple pana dialog
                this.dialog.element.dismiss();
                return;
        }
    }

    public PanaDialogDismissListener(Ref.ObjectRef<SafeDialog> objectRef, int i) {
        this.kind = i;
        this.dialog = objectRef;
    }

    public PanaDialogDismissListener(SafeDialog dialog, int kind) {
        this(DialogRefs.of(dialog), kind);
    }
}
