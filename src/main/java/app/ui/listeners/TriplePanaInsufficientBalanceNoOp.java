/*
 * Empty callback that returns Unit. TriplePanaBetCallback passes its shared INSTANCE with the
 * insufficient-balance message, so no extra work runs through it.
 */
package app.ui.listeners;

public final class TriplePanaInsufficientBalanceNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TriplePanaInsufficientBalanceNoOp INSTANCE = new TriplePanaInsufficientBalanceNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TriplePanaInsufficientBalanceNoOp() {
        super(0);
    }
}
