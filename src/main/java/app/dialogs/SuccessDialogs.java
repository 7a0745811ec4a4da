/*
 * Builds a one-button success dialog full width, with a transparent window background so only the
 * layout's own shape shows.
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

/**
 * The success dialog: the message and one OK button, which closes it and runs onOkClick. Like the
 * error dialog it cannot be cancelled, and a null context shows nothing.
 */
public final class SuccessDialogs {

    public static void showSuccessDialog(final Context context, String message, Function0 onOkClick) {
        // onOkClick is checked before the context, so a null callback throws even when the context
        // is null.
        Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
        if (context != null) {
            final SafeDialog successDialog = new SafeDialog(context);
            successDialog.setContentView(R.layout.dialog_success);
            successDialog.setCancelable(false);

            Window window = successDialog.getWindow();
            // A dialog with no window throws here instead of showing.
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width fills the screen and the height fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A null message leaves the layout's own text in place.
            if (message != null) {
                ((TextView) successDialog.findViewById(R.id.successMessage)).setText(message);
            }

            ((AppCompatButton) successDialog.findViewById(R.id.successOk)).setOnClickListener(new DialogOkClickListener(successDialog, onOkClick, 0));

            successDialog.show();
        }
    }

}
