package app.ui.listeners;

/**
 * Empty-bodied callback for the request-failure path. Reuse the INSTANCE.
 */
public final class TriplePanaFailureNoOp extends tf.k_2 implements sf.a_2 {
    public static final TriplePanaFailureNoOp INSTANCE = new TriplePanaFailureNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TriplePanaFailureNoOp() {
        super(0);
    }
}
