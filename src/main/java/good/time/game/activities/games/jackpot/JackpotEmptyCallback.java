/*
 * Shared no-argument callback that does nothing and returns Unit; the jackpot result handler
 * passes it to the result dialog.
 */
package good.time.game.activities.games.jackpot;

import dialogs.DialogHelper;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class JackpotEmptyCallback extends Lambda implements Function0 {
    public static final JackpotEmptyCallback INSTANCE = new JackpotEmptyCallback();

    public JackpotEmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
