/*
 * A click listener that dismisses the SafeDialog held in an ObjectRef. Mode 0 and all other modes
 * run the same dismissal, and each reads the ref only when the click happens.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class JodiDismissListener
implements View.OnClickListener {
    public final int mode;
    public final ObjectRef dialog;

    public JodiDismissListener(ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.dialog = objectRef;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // dialog of DoublePanaBulkActivity
                ObjectRef objectRef = this.dialog;
                // Throws if the ref is null; a null element fails at the dismiss call.
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
            default: {
                // dialog of JodiActivity
                ObjectRef objectRef = this.dialog;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog) objectRef.element).dismiss();
                return;
            }
        }
    }
}
