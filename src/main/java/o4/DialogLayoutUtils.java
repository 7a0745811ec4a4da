package o4;

import android.view.Window;

import app.ui.SafeDialog;

/** Sizes a board's dialog window. */
public final class DialogLayoutUtils {
    private DialogLayoutUtils() {
    }

    /** width and height as for Window.setLayout (e.g. -1 = MATCH_PARENT, -2 = WRAP_CONTENT). */
    public static void setLayout(SafeDialog dialog, int width, int height) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
    }
}
