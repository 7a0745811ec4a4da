/*
 * A shared, stateless action that does nothing and returns Unit; ChoiceBetCallback passes it with
 * the insufficient balance message.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceNoOpA extends Lambda<Unit> implements Function0<Unit> {
        public static final ChoiceNoOpA INSTANCE = new ChoiceNoOpA();
        public ChoiceNoOpA() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
