package app.ui.listeners;

import app.ui.SafeDialog;
import kotlin.jvm.internal.Ref;

/** The shared reference the merged dialog listeners read their dialog from. */
public final class DialogRefs {

    private DialogRefs() {
    }

    public static Ref.ObjectRef<SafeDialog> of(SafeDialog dialog) {
        Ref.ObjectRef<SafeDialog> ref = new Ref.ObjectRef<>();
        ref.element = dialog;
        return ref;
    }
}
