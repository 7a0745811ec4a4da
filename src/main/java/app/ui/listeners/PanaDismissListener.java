/*
 * A click listener that dismisses the SafeDialog held in an ObjectRef. All five mode branches, 0
 * to 3 and the default, perform the same dismissal. The ref is read only at click time, so its
 * dialog can be assigned after the listener is built.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PanaDismissListener
implements View.OnClickListener {
    public final int mode;
    public final ObjectRef dialog;

    public PanaDismissListener(ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.dialog = objectRef;
    }

    /**
     * Lets callers pick the mode while DialogRefs.of builds the ref.
     */
    public PanaDismissListener(SafeDialog dialog, int kind) {
        this(DialogRefs.of(dialog), kind);
    }

    /**
     * Same as the two-argument form with mode 0.
     */
    public PanaDismissListener(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // dialog of ChoiceSpDpTpActivity
                ObjectRef objectRef = this.dialog;
                // Throws if the ref is null; a null element fails at the dismiss call.
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 1: {
                // dialog of DpMotorActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 2: {
                // dialog of SingleDigitActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            case 3: {
                // dialog of SinglePanaActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            // Any mode above 3 lands here.
            default: {
                // dialog of TriplePanaActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
        }
    }
}
