/*
 * Gateway-selection callback. It closes a dialog and forwards the chosen PayGateway to
 * onConfirmed.
 */
package app.dialogs;

import models.PayGateway;
import app.ui.SafeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DismissAndInvokeLambda extends Lambda implements Function1 {
    /**
     * The dialog arrives in a mutable Ref box, so the box's element can be filled in after this
     * lambda is built. It must hold a dialog by the time invoke runs, or the dismiss call throws.
     */
    public DismissAndInvokeLambda(Ref.ObjectRef<SafeDialog> dialog, Function1<? super PayGateway, Unit> onConfirmed) {
        super(1);
        this.dialog = dialog;
        this.onConfirmed = (Function1<PayGateway, Unit>) onConfirmed;
    }

    @Override
    public final Object invoke(Object obj) {
        PayGateway gateway = (PayGateway) obj;
        Intrinsics.checkNotNullParameter(gateway, "it");
        // The element is read at call time, so whichever dialog the box holds then is the one
        // closed.
        this.dialog.element.dismiss();
        this.onConfirmed.invoke(gateway);
        return Unit.INSTANCE;
    }

    public final Ref.ObjectRef<SafeDialog> dialog;

    public final Function1<PayGateway, Unit> onConfirmed;
}
