/*
 * Empty Function0 whose one shared INSTANCE accompanies the generic message that
 * SpMotorBetCallback shows when the request fails.
 */
package app.ui.listeners;

public final class SpMotorFailureNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SpMotorFailureNoOp INSTANCE = new SpMotorFailureNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public SpMotorFailureNoOp() {
        super(0);
    }
}
