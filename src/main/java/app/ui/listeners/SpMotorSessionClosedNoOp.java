package app.ui.listeners;

/**
 * Stateless callback with an empty invoke. Reuse the shared INSTANCE.
 */
public final class SpMotorSessionClosedNoOp extends tf.k_2 implements sf.a_2 {
    public static final SpMotorSessionClosedNoOp INSTANCE = new SpMotorSessionClosedNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public SpMotorSessionClosedNoOp() {
        super(0);
    }
}
