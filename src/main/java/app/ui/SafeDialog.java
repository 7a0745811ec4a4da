/*
 * Dialog whose show and dismiss catch any Throwable thrown by the platform call and log it with
 * the context's class name as the tag, instead of letting it reach the caller.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

public final class SafeDialog extends Dialog {
    @Override
    public final void show() {
        try {
            super.show();
        }
        catch (final Throwable t) {
            final Context context = this.getContext();
            // Without a context the error is dropped and not logged.
            if (context != null) {
                Log.e(context.getClass().getName(), "Dialog Show", t);
            }
        }
    }

    @Override
    public final void dismiss() {
        try {
            super.dismiss();
        }
        catch (final Throwable t) {
            final Context context = this.getContext();
            if (context != null) {
                Log.e(context.getClass().getName(), "Dialog Dismiss", t);
            }
        }
    }

    public SafeDialog(final Context context) {
        super(context);
    }
}
