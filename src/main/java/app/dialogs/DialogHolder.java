/*
 * Holds one static dialog reference shared across the app and declares a callback interface with
 * four dialog actions.
 */
package app.dialogs;

import android.app.Dialog;

public final class DialogHolder {

    // Dialog closed by DismissClickListener.
    public static Dialog dialog;

    public interface DialogCallbacks {
        void onDismiss();
        void onRetry();
        void onConfirm();
        void onCancel();
    }

}
