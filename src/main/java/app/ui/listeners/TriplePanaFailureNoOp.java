/*
 * Empty Function0 whose one shared INSTANCE accompanies the generic message that
 * TriplePanaBetCallback shows when the request fails.
 */
package app.ui.listeners;

public final class TriplePanaFailureNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TriplePanaFailureNoOp INSTANCE = new TriplePanaFailureNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TriplePanaFailureNoOp() {
        super(0);
    }
}
