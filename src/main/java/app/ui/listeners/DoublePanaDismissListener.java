/*
 * A click listener that dismisses the SafeDialog held in an ObjectRef. Both the mode 0 branch and
 * the default branch perform the same dismissal, reading the ref only when the click happens.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DoublePanaDismissListener
implements View.OnClickListener {
    public final int mode;
    public final ObjectRef dialog;

    /**
     * Any mode other than 0 takes the default branch.
     */
    public DoublePanaDismissListener(ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.dialog = objectRef;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // dialog of DoublePanaBulkActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            default: {
                // dialog of HalfSangamBActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
        }
    }
}
