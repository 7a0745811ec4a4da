package app.ui.listeners;

/**
 * Stateless callback whose invoke does nothing. Use the shared INSTANCE.
 */
public final class SpMotorInsufficientBalanceNoOp extends tf.k_2 implements sf.a_2 {
    public static final SpMotorInsufficientBalanceNoOp INSTANCE = new SpMotorInsufficientBalanceNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public SpMotorInsufficientBalanceNoOp() {
        super(0);
    }
}
