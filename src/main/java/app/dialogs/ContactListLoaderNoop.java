/*
 * Shared no-argument callback that does nothing and returns Unit, for dialogs whose OK button
 * needs no follow-up.
 */
package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContactListLoaderNoop extends Lambda implements Function0 {
    public static final ContactListLoaderNoop INSTANCE = new ContactListLoaderNoop();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ContactListLoaderNoop() {
        // Arity 0 marks invoke as taking no arguments.
        super(0);
    }
}
