/*
 * Does nothing and returns Unit. Its single shared INSTANCE is the callback given with
 * SpMotorBetCallback's generic API error message.
 */
package app.ui.listeners;

public final class SpMotorDefaultErrorNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpMotorDefaultErrorNoOp INSTANCE = new SpMotorDefaultErrorNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public SpMotorDefaultErrorNoOp() {
        super(0);
    }
}
