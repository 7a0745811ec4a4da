/*
 * Does nothing and returns Unit. Its single shared INSTANCE is the callback given with
 * TriplePanaBetCallback's generic API error message.
 */
package app.ui.listeners;

public final class TriplePanaDefaultErrorNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TriplePanaDefaultErrorNoOp INSTANCE = new TriplePanaDefaultErrorNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TriplePanaDefaultErrorNoOp() {
        super(0);
    }
}
