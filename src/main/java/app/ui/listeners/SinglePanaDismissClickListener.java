/*
 * Dismisses the SafeDialog held in a Ref.ObjectRef on click. The two switch branches are
 * identical, so the value of kind does not alter the outcome. The one-argument constructor obtains
 * the holder from DialogRefs.of and sets kind to 0.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Dismisses the held dialog; {@code kind} tells which screen it belongs to.
 */
public final class SinglePanaDismissClickListener implements View.OnClickListener {

    public final int kind;
    public final Ref.ObjectRef dialog;

    public SinglePanaDismissClickListener(Ref.ObjectRef dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public SinglePanaDismissClickListener(SafeDialog dialog) {
        this(DialogRefs.of(dialog), 0);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // element is looked up when the click happens and is cast to SafeDialog, so it
                // must be set by then.
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((SafeDialog) dialog.element).dismiss();
                break;
            }
            default: {
                final Ref.ObjectRef dialog = (Ref.ObjectRef) this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                ((SafeDialog) dialog.element).dismiss();
                break;
            }
        }
    }
}
