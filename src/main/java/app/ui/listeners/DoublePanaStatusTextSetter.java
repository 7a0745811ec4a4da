/*
 * One-argument function that writes the string it receives into the double pana screen's
 * footerText; it is handed to the balance fetch after a successful double pana bid.
 */
package app.ui.listeners;

import ke.AutoCompleteMarqueeBinding;
import good.time.game.activities.games.DoublePanaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePanaStatusTextSetter extends Lambda implements Function1 {
    public final DoublePanaActivity activity;

    public DoublePanaStatusTextSetter(DoublePanaActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        AutoCompleteMarqueeBinding binding = this.activity.binding;
        // binding is assigned after construction; calling this before then fails with Kotlin's
        // uninitialized property error instead of a plain null access.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.footerText.setText(str);
        return Unit.INSTANCE;
    }
}
