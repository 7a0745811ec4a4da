package nc;

import app.ui.listeners.DialogRefs;
import android.view.View;

import app.ui.SafeDialog;
import good.time.game.activities.games.SinglePanaActivity;
import good.time.game.activities.games.TriplePanaActivity;
import kotlin.jvm.internal.Ref;
import ud.BidType;

/**
 * The OPEN row of the game-type dialog on the pana boards: picks OPEN, then dismisses the dialog
 * held in the ref. Kind 3 is the single pana board, any other value the triple pana board.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Ref.ObjectRef<SafeDialog> dialog;

    public SubmitClickListener(Object owner, Ref.ObjectRef<SafeDialog> dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    public SubmitClickListener(SinglePanaActivity activity, SafeDialog dialog, int kind) {
        this(activity, DialogRefs.of(dialog), kind);
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((SinglePanaActivity) owner).selectBidOn(BidType.OPEN);
        } else {
            ((TriplePanaActivity) owner).selectBidType(BidType.OPEN);
        }
        dialog.element.dismiss();
    }
}
