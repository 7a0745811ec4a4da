package app.ui.listeners;

/**
 * Empty-bodied callback for the generic API error. Reuse the INSTANCE.
 */
public final class TriplePanaDefaultErrorNoOp extends tf.k_2 implements sf.a_2 {
    public static final TriplePanaDefaultErrorNoOp INSTANCE = new TriplePanaDefaultErrorNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TriplePanaDefaultErrorNoOp() {
        super(0);
    }
}
