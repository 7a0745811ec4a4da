package androidx.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.ui.SafeDialog;
import good.time.game.R;

/**
 * The app's loading-dialog holder (R8 placed it in this package). a is the loading dialog now on
 * screen; the API callbacks dismiss it when a reply arrives.
 */
public final class l_2 {
    public static SafeDialog a;

    /**
     * Shows a loading dialog over context and keeps it in a. One still showing is closed first, so
     * the callbacks' dismiss always reaches the one on screen. A null context shows nothing.
     */
    public static void n(Context context) {
        if (context == null) {
            return;
        }
        if (a != null && a.isShowing()) {
            a.dismiss();
        }
        SafeDialog dialog = new SafeDialog(context);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        a = dialog;
        dialog.show();
    }
}
