/*
 * Stateless shared click listener that dismisses whatever dialog DialogHolder.dialog holds at the
 * moment of the click.
 */
package app.dialogs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View view) {
        Dialog dialog = DialogHolder.dialog;
        // Throws NullPointerException if no dialog has been stored in DialogHolder.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
