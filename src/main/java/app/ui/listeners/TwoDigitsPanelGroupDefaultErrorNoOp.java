/*
 * Does nothing and returns Unit. Its single shared INSTANCE is the callback given with
 * TwoDigitsPanelGroupBetCallback's generic API error message.
 */
package app.ui.listeners;

public final class TwoDigitsPanelGroupDefaultErrorNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TwoDigitsPanelGroupDefaultErrorNoOp INSTANCE = new TwoDigitsPanelGroupDefaultErrorNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TwoDigitsPanelGroupDefaultErrorNoOp() {
        super(0);
    }
}
