/*
 * Empty Function0 whose one shared INSTANCE accompanies the generic message that
 * TwoDigitsPanelGroupBetCallback shows when the request fails.
 */
package app.ui.listeners;

public final class TwoDigitsPanelGroupFailureNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TwoDigitsPanelGroupFailureNoOp INSTANCE = new TwoDigitsPanelGroupFailureNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TwoDigitsPanelGroupFailureNoOp() {
        super(0);
    }
}
