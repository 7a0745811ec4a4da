/*
 * A shared, stateless action that does nothing and returns Unit; ChoiceBetCallback passes it to
 * the bet-closed dialog.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceNoOpB extends Lambda<Unit> implements Function0<Unit> {
        public static final ChoiceNoOpB INSTANCE = new ChoiceNoOpB();
        public ChoiceNoOpB() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
