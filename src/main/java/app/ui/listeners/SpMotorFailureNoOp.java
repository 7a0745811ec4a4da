package app.ui.listeners;

/**
 * Empty-bodied callback for the request-failure path. Reuse the INSTANCE.
 */
public final class SpMotorFailureNoOp extends tf.k_2 implements sf.a_2 {
    public static final SpMotorFailureNoOp INSTANCE = new SpMotorFailureNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public SpMotorFailureNoOp() {
        super(0);
    }
}
