/*
 * A shared, stateless action that does nothing and returns Unit; ChoiceBetCallback passes it when
 * the call itself fails.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceNoOpD extends Lambda<Unit> implements Function0<Unit> {
        public static final ChoiceNoOpD INSTANCE = new ChoiceNoOpD();
        public ChoiceNoOpD() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
