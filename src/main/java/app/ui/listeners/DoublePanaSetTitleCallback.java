/*
 * Receives the balance string from CurrencyKt.fetchNumericBalance and writes it into the footer
 * text of the double pana screen.
 */
package app.ui.listeners;

import ke.MarqueeFormBinding;
import good.time.game.activities.games.DoublePanaBulkActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaSetTitleCallback extends Lambda implements Function1 {

    public final DoublePanaBulkActivity activity;

    public DoublePanaSetTitleCallback(DoublePanaBulkActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        // A null string throws here before the binding is read, and a binding that was never set
        // throws UninitializedPropertyAccessException.
        Intrinsics.checkNotNullParameter(it, "it");
        DoublePanaBulkActivity activity = this.activity;
        MarqueeFormBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.footerText.setText(it);
        return Unit.INSTANCE;
    }
}
