package app.ui.listeners;

/**
 * Stateless callback whose invoke does nothing. Use the shared INSTANCE.
 */
public final class TriplePanaInsufficientBalanceNoOp extends tf.k_2 implements sf.a_2 {
    public static final TriplePanaInsufficientBalanceNoOp INSTANCE = new TriplePanaInsufficientBalanceNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TriplePanaInsufficientBalanceNoOp() {
        super(0);
    }
}
