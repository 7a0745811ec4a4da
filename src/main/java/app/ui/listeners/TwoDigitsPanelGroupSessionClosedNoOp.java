/*
 * Empty Function0 whose shared INSTANCE is passed to showBetClosed when
 * TwoDigitsPanelGroupBetCallback receives a SESSION_CLOSED code.
 */
package app.ui.listeners;

public final class TwoDigitsPanelGroupSessionClosedNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TwoDigitsPanelGroupSessionClosedNoOp INSTANCE = new TwoDigitsPanelGroupSessionClosedNoOp();

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public TwoDigitsPanelGroupSessionClosedNoOp() {
        super(0);
    }
}
