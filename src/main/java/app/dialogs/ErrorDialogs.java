package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import good.time.game.R;

import k7.ma_2;

import p7.a2_2;
import p7.x1_2;
import p7.z1_2;

import app.ui.SafeDialog;
import app.ui.listeners.ErrorDialogClickListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogs implements x1_2 {

    public static final ErrorDialogs INSTANCE = new ErrorDialogs();

    public static final ErrorDialogs secondaryInstance = new ErrorDialogs();

    public final void showErrorDialog(final Context context, String errorMessage, Function0 onOkClick) {
        Intrinsics.checkNotNullParameter(onOkClick, "onOkClick");
        if (context != null) {
            final SafeDialog errorDialog = new SafeDialog(context);
            errorDialog.setContentView(R.layout.dialog_error_ok);
            errorDialog.setCancelable(false);

            Window window = errorDialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Window window2 = errorDialog.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (errorMessage != null) {
                ((TextView)errorDialog.findViewById(R.id.errorMessage)).setText(errorMessage);
            }

            ((AppCompatButton)errorDialog.findViewById(R.id.errorOk)).setOnClickListener(new ErrorDialogClickListener(errorDialog, onOkClick,2));

            errorDialog.show();
        }
    }

    @Override
    public Object a() {
        z1_2 config = a2_2.b;
        return ma_2.c.a().m();
    }

}
