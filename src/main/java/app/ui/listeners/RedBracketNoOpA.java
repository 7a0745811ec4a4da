/*
 * A shared, stateless action that does nothing and returns Unit; RedBracketBetCallback passes it
 * with the insufficient balance message.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RedBracketNoOpA extends Lambda<Unit> implements Function0<Unit> {
        public static final RedBracketNoOpA INSTANCE = new RedBracketNoOpA();
        public RedBracketNoOpA() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
