package app.ui.listeners;

/**
 * Stateless callback with an empty invoke. Reuse the shared INSTANCE for closed sessions.
 */
public final class TwoDigitsPanelGroupSessionClosedNoOp extends tf.k_2 implements sf.a_2 {
    public static final TwoDigitsPanelGroupSessionClosedNoOp INSTANCE = new TwoDigitsPanelGroupSessionClosedNoOp();

    @Override
    public hf.t_2 invoke() {
        return hf.t_2.a;
    }

    public TwoDigitsPanelGroupSessionClosedNoOp() {
        super(0);
    }
}
