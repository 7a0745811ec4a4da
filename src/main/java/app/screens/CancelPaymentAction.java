/*
 * Zero-argument dialog action that needs a context. When the context is non-null, it shows an
 * error dialog with the fragment's cancelled-payment string and a do-nothing close action, then
 * returns Unit.
 */
package app.screens;

import android.content.Context;

import app.dialogs.ErrorDialogs;
import good.time.game.R;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CancelPaymentAction extends Lambda<Object> implements Function0<Object> {
    public final AddFundFragment fragment;
    public final Context context;

    public CancelPaymentAction(Context context, AddFundFragment fragment) {
        super(0);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // A null context skips everything, and the fragment is then never touched, because the
        // string is only looked up inside this check.
        if (this.context != null) {
            ErrorDialogs.INSTANCE.showErrorDialog(
                    this.context,
                    this.fragment.getString(R.string.cancelled_payment),
                    NoOpAction.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
