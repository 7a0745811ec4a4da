/*
 * Shared no-argument callback that does nothing and returns Unit; the starline result handler
 * passes it to the result dialog.
 */
package good.time.game.activities.games.starline;

import dialogs.DialogHelper;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StarlineEmptyCallback extends Lambda implements Function0 {
    public static final StarlineEmptyCallback INSTANCE = new StarlineEmptyCallback();

    public StarlineEmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
