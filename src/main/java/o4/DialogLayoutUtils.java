package o4;

import android.view.Window;

import app.prefs.PrefKeys;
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

    /** Same as setLayout. */
    public static void setSize(SafeDialog dialog, int width, int height) {
        setLayout(dialog, width, height);
    }

    /** Same as setLayout. */
    public static void setDialogSize(SafeDialog dialog, int width, int height) {
        setLayout(dialog, width, height);
    }

    /** The window background of a board's dialog (PrefKeys.setBackgroundRes under the boards' names). */
    public static void setBackgroundResource(SafeDialog dialog, int resId) {
        PrefKeys.setBackgroundRes(dialog, resId);
    }

    /** Same as setBackgroundResource. */
    public static void setBackgroundRes(SafeDialog dialog, int resId) {
        PrefKeys.setBackgroundRes(dialog, resId);
    }

    /** Same as setBackgroundResource. */
    public static void setWindowBackground(SafeDialog dialog, int resId) {
        PrefKeys.setBackgroundRes(dialog, resId);
    }

    /** Same as setBackgroundResource. */
    public static void setBackground(SafeDialog dialog, int resId) {
        PrefKeys.setBackgroundRes(dialog, resId);
    }

    /** Same as setBackgroundResource. */
    public static void apply(SafeDialog dialog, int resId) {
        PrefKeys.setBackgroundRes(dialog, resId);
    }
}
