/*
 * Dismisses a dialog held in a Kotlin ObjectRef when clicked. Both kinds do the same thing and
 * differ only in which game screen they serve.
 */
package app.ui.listeners;

import android.view.View;

import good.time.game.activities.games.DpMotorActivity;
import good.time.game.activities.games.OddEvenActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.SafeDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * element is read at click time, so the dialog may be stored after the listener is created,
     * but it must be non-null before the click.
     */
    public final Ref.ObjectRef dialog;

    public DismissClickListener(Ref.ObjectRef objectRef, int n) {
        this.kind = n;
        this.dialog = objectRef;
    }

    /**
     * Builds kind 0 around the given dialog through DialogRefs.of.
     */
    public DismissClickListener(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Ref.ObjectRef objectRef = this.dialog;
                int n = DpMotorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
            default: {
                Ref.ObjectRef objectRef = this.dialog;
                int n = OddEvenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                ((SafeDialog)objectRef.element).dismiss();
                return;
            }
        }
    }
}
