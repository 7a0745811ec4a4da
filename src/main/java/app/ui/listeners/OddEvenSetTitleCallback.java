/*
 * Receives the balance string fetched after a successful odd-even bid and writes it into the
 * screen's footer text.
 */
package app.ui.listeners;

import databinding.OddEvenBinding;
import good.time.game.activities.games.OddEvenActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OddEvenSetTitleCallback extends Lambda implements Function1 {

    public final OddEvenActivity activity;

    public OddEvenSetTitleCallback(OddEvenActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        String it = (String) p1;
        // A null string throws before the binding is read, and a binding that was never set throws
        // UninitializedPropertyAccessException.
        Intrinsics.checkNotNullParameter(it, "it");
        OddEvenActivity activity = this.activity;
        OddEvenBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.footerText.setText(it);
        return Unit.INSTANCE;
    }
}
