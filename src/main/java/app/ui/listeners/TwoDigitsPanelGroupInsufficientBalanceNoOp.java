package app.ui.listeners;

/**
 * Stateless callback whose invoke does nothing. Use the shared INSTANCE, not new copies.
 */
public final class TwoDigitsPanelGroupInsufficientBalanceNoOp extends tf.k_2 implements sf.a_2 {
    public static final TwoDigitsPanelGroupInsufficientBalanceNoOp INSTANCE = new TwoDigitsPanelGroupInsufficientBalanceNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TwoDigitsPanelGroupInsufficientBalanceNoOp() {
        super(0);
    }
}
