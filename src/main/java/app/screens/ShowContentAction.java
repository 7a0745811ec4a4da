/*
 * Zero-argument action that switches the bank-details screen from its loading view to its content
 * view.
 */
package app.screens;

import android.view.View;

import ke.FragmentBankDetailsBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowContentAction extends Lambda<Object> implements Function0<Object> {
    public final BankDetailsFragment fragment;

    public ShowContentAction(BankDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The binding is read again before each view. A null binding or a missing view skips that
        // step, so calling after the views are gone does nothing.
        FragmentBankDetailsBinding fdb = this.fragment.binding;
        View loadingView = fdb != null ? fdb.loadingView : null;

        if (loadingView != null) {
            // GONE also frees the space the loading view took in the layout.
            loadingView.setVisibility(View.GONE);
        }
        FragmentBankDetailsBinding fbd = this.fragment.binding;
        View contentView = fbd != null ? fbd.contentView : null;

        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
