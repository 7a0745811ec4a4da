/*
 * Do-nothing callback, shared through INSTANCE, that ResultDetailsAction hands to the result
 * dialog; it only returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultDialogDismissAction extends Lambda<Unit>
    implements Function0<Unit> {
    public static final ResultDialogDismissAction INSTANCE = new ResultDialogDismissAction();

    public ResultDialogDismissAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
