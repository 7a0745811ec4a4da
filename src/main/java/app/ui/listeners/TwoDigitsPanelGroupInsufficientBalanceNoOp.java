/*
 * Empty callback that returns Unit. TwoDigitsPanelGroupBetCallback passes its shared INSTANCE with
 * the insufficient-balance message, so no extra work runs through it.
 */
package app.ui.listeners;

public final class TwoDigitsPanelGroupInsufficientBalanceNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TwoDigitsPanelGroupInsufficientBalanceNoOp INSTANCE = new TwoDigitsPanelGroupInsufficientBalanceNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TwoDigitsPanelGroupInsufficientBalanceNoOp() {
        super(0);
    }
}
