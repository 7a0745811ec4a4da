/*
 * Takes a string and writes it into the balance text view of the withdraw fragment's form binding;
 * when the binding or view is null, nothing changes.
 */
package app.screens;

import android.widget.TextView;

import ke.FormFields;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the given text on the title view of the withdraw form.
 */
public final class SetTitleAction extends Lambda<Unit> implements Function1<String, Unit> {

    /**
     * Controller instance.
     */
    public final WithdrawFundFragment controller;

    public SetTitleAction(final WithdrawFundFragment controller) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.controller = controller;
    }

    @Override
    public Unit invoke(final String p1) {
        final String it = p1;
        // A null argument throws here, before the view is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        final FormFields binding = controller.binding;
        final TextView h = binding != null ? binding.balance : null;
        if (h != null) {
            h.setText(it);
        }
        return Unit.INSTANCE;
    }
}
