/*
 * Empty Function0 whose shared INSTANCE is passed to showBetClosed when TriplePanaBetCallback
 * receives a SESSION_CLOSED code.
 */
package app.ui.listeners;

public final class TriplePanaSessionClosedNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TriplePanaSessionClosedNoOp INSTANCE = new TriplePanaSessionClosedNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TriplePanaSessionClosedNoOp() {
        super(0);
    }
}
