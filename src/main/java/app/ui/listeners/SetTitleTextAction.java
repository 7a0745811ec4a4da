/*
 * A one-argument callback that writes the string it receives into the JodiBulk screen's subtitle
 * view and returns Unit. JodiBulkRequestCallback passes it to the balance fetch after a successful
 * submission.
 */
package app.ui.listeners;

import kotlin.Unit;
import databinding.ActivityJodiBulkBinding;
import kotlin.jvm.functions.Function1;
import good.time.game.activities.games.JodiBulkActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetTitleTextAction
extends Lambda
implements Function1 {
    public final JodiBulkActivity $activity;

    public SetTitleTextAction(JodiBulkActivity jodiBulkActivity) {
        super(1);
        this.$activity = jodiBulkActivity;
    }

    @Override
    public final Object invoke(Object value) {
        String string = (String) value;
        // A null argument throws here before the binding is touched.
        Intrinsics.checkNotNullParameter(string, "it");
        ActivityJodiBulkBinding binding = this.$activity.binding;
        // Throws the uninitialized-property exception if binding was never assigned; the throw
        // null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.gameJodiBulkSubtitle.setText(string);
        return Unit.INSTANCE;
    }
}
