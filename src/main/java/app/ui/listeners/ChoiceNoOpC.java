/*
 * A shared, stateless action that does nothing and returns Unit; ChoiceBetCallback passes it with
 * the generic API error message.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceNoOpC extends Lambda<Unit> implements Function0<Unit> {
        public static final ChoiceNoOpC INSTANCE = new ChoiceNoOpC();
        public ChoiceNoOpC() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
