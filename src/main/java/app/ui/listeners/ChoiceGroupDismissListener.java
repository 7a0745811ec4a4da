/*
 * A click listener that dismisses the SafeDialog held in an ObjectRef, and every mode branch does
 * the same dismissal. The dialog is read from the ref only at click time, so the ref may be given
 * its dialog after the listener is created.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ChoiceGroupDismissListener
implements View.OnClickListener {
    public final int mode;
    public final ObjectRef dialog;

    public ChoiceGroupDismissListener(ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.dialog = objectRef;
    }

    /**
     * Uses mode 0 with a ref obtained from DialogRefs.of.
     */
    public ChoiceGroupDismissListener(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // dialog of ChoiceSpDpTpActivity
                ObjectRef objectRef = this.dialog;
                // Throws if the ref itself is null; a null element inside the ref fails at the
                // dismiss call instead.
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 1: {
                // dialog of GroupJodiActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            default: {
                // dialog of SingleDigitActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
        }
    }
}
