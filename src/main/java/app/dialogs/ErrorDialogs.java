/*
 * Builds and shows an error dialog that cannot be cancelled. The dialog has a transparent window
 * background, full width, content height, an optional message and an OK button that closes it and
 * runs the caller's callback.
 */
package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import good.time.game.R;

import app.ui.SafeDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogs {

    public static final ErrorDialogs INSTANCE = new ErrorDialogs();

    public static final ErrorDialogs secondaryInstance = new ErrorDialogs();

    /**
     * With a null context nothing is shown and onOkClick never runs. A null errorMessage leaves
     * the layout's own text in place.
     */
    public static void showErrorDialog(final Context context, String errorMessage, Function0 onOkClick) {
        Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
        if (context != null) {
            final SafeDialog errorDialog = new SafeDialog(context);
            errorDialog.setContentView(R.layout.dialog_error_ok);
            // Non-cancelable, so back presses and outside touches do nothing and the OK button is
            // the only way out.
            errorDialog.setCancelable(false);

            Window window = errorDialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The transparent window background leaves the layout's own drawing as the only
            // visible frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = errorDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // MATCH_PARENT width with WRAP_CONTENT height: the dialog spans the screen width and
            // is only as tall as its content.
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (errorMessage != null) {
                ((TextView)errorDialog.findViewById(R.id.errorMessage)).setText(errorMessage);
            }

            ((AppCompatButton)errorDialog.findViewById(R.id.errorOk)).setOnClickListener(new DialogOkClickListener(errorDialog, onOkClick, 0));

            // Shown last, after the message and the OK listener are in place.
            errorDialog.show();
        }
    }

}
