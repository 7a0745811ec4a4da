/*
 * One-argument function that puts the string it is given into the Jodi screen's gameJodiStatus
 * view; JodiBetCallback hands it to fetchNumericBalance after a successful bid.
 */
package app.ui.listeners;

import databinding.ActivityJodiBinding;
import good.time.game.activities.games.JodiActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusTextSetter extends Lambda implements Function1 {
    public final JodiActivity activity;

    public StatusTextSetter(JodiActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        ActivityJodiBinding binding = this.activity.binding;
        // If binding has not been assigned yet, this throws Kotlin's uninitialized property error
        // rather than writing anything.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.gameJodiStatus.setText(str);
        return Unit.INSTANCE;
    }
}
