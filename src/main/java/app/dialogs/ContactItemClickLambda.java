/*
 * Item-click callback for the support-channel list. It takes the chosen string, closes the owning
 * dialog and then passes the string to the caller's selection callback.
 */
package app.dialogs;

import app.ui.SafeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactItemClickLambda extends Lambda implements Function1 {

    public final SafeDialog dialog;

    public final Function1<String, Unit> onItemSelected;

    public ContactItemClickLambda(SafeDialog dialog, Function1<? super String, Unit> onItemSelected) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.dialog = dialog;
        this.onItemSelected = (Function1<String, Unit>) onItemSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // A null item string fails here, before the dialog is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        this.dialog.dismiss();
        this.onItemSelected.invoke(it);
        return Unit.INSTANCE;
    }

}
