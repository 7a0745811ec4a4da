package app.screens;

import hf.Unit;
import sf.Function0;
import tf.Lambda;

/**
 * Does nothing. ResultDetailsAction passes it as the result dialog's dismiss action.
 */
public final class ResultDialogDismissAction extends Lambda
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
