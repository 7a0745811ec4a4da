package app.ui.listeners;

/**
 * Empty-bodied callback for the request-failure path. Reuse the INSTANCE.
 */
public final class TwoDigitsPanelGroupFailureNoOp extends tf.k_2 implements sf.a_2 {
    public static final TwoDigitsPanelGroupFailureNoOp INSTANCE = new TwoDigitsPanelGroupFailureNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TwoDigitsPanelGroupFailureNoOp() {
        super(0);
    }
}
