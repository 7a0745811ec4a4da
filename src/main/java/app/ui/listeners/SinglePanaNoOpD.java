/*
 * A shared, stateless action that does nothing and returns Unit; SinglePanaBetCallback passes it
 * when the call itself fails.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SinglePanaNoOpD extends Lambda<Unit> implements Function0<Unit> {
        public static final SinglePanaNoOpD INSTANCE = new SinglePanaNoOpD();
        public SinglePanaNoOpD() { super(0); }
        @Override public Unit invoke() { return Unit.INSTANCE;}
}
