/*
 * Dispatches clicks by the int kind fixed at construction, casting owner and payload to suit it.
 * Kinds 0 and 1 set the close bid type on a single or triple pana screen and dismiss the dialog in
 * its Ref.ObjectRef. Kinds 2 and 3 hand a PayGateway or a Video to a view holder's callback. Any
 * other kind dismisses a support dialog and then runs a no-argument function.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.SafeDialog;
import good.time.game.activities.games.SinglePanaActivity;
import good.time.game.activities.games.TriplePanaActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import ud.BidType;
import models.PayGateway;
import ui.adapters.VideoAdapter;
import ui.list.PaymentGroupAdapter;
import video.Video;

public final class MultiActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // kind picks the screen this handler belongs to
        switch (this.kind) {
            case 0: {
                SinglePanaActivity activity = (SinglePanaActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                // The bid type is set before the dismiss, so the screen already holds the choice
                // when the dialog goes away.
                activity.selectBidOn(BidType.CLOSE);
                ((SafeDialog) dialog.element).dismiss();
                return;
            }
            case 1: {
                TriplePanaActivity activity = (TriplePanaActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                activity.selectBidType(BidType.CLOSE);
                ((SafeDialog) dialog.element).dismiss();
                return;
            }
            case 2: {
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) this.owner;
                PayGateway details = (PayGateway) this.payload;
                holder.onSelected.invoke(details);
                return;
            }
            case 3: {
                VideoAdapter.VideoViewHolder holder = (VideoAdapter.VideoViewHolder) this.owner;
                Video details = (Video) this.payload;
                holder.onClick.invoke(details);
                return;
            }
            default: {
                SafeDialog supportDialog = (SafeDialog) this.owner;
                Function0 onClosed = (Function0) this.payload;
                // onClosed runs only after the dialog has been dismissed.
                supportDialog.dismiss();
                onClosed.invoke();
                return;
            }
        }
    }

    public MultiActivityClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * DialogRefs.of supplies the payload that onClick reads as a Ref.ObjectRef holding the dialog.
     */
    public MultiActivityClickListener(SinglePanaActivity activity, SafeDialog dialog, int kind) {
        this(activity, DialogRefs.of(dialog), kind);
    }
}
