/*
 * Dispatches clicks by the int kind given at construction, with owner and payload cast to match
 * it. Kinds 0 and 1 submit the pana bid slip of a single or triple pana screen. Each is guarded by
 * that screen's atomic flag so only one request is in flight, and each passes the dialog ref on to
 * its callback. Kind 2 passes a PayGateway to a view holder's onSelected. Any other kind closes a
 * contact dialog and then runs a function with the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import app.api.AppApi;
import app.ui.SafeDialog;
import bid.PanaBidRequest;
import good.time.game.activities.games.SinglePanaActivity;
import good.time.game.activities.games.TriplePanaActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import models.PayGateway;
import ui.list.PaymentGroupAdapter;

public final class DialogActionClickListener2 implements View.OnClickListener {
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
                // Repeat taps do nothing until busy is false again; the dialog ref travels with
                // the request so SinglePanaBetCallback can reach the dialog.
                if (activity.busy.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi api = activity.session;
                    PanaBidRequest bidSlip = activity.bidSlip;
                    Intrinsics.checkNotNull(bidSlip);
                    api.placePanaBid(bidSlip).enqueue(new SinglePanaBetCallback(activity, dialog));
                }
                return;
            }
            case 1: {
                TriplePanaActivity activity = (TriplePanaActivity) this.owner;
                Ref.ObjectRef dialog = (Ref.ObjectRef) this.payload;
                // This is the same guard as kind 0, but this screen's flag is isSubmitting.
                if (activity.isSubmitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(activity);
                    AppApi api = activity.session;
                    PanaBidRequest bidSlip = activity.bidSlip;
                    Intrinsics.checkNotNull(bidSlip);
                    api.placePanaBid(bidSlip).enqueue(new TriplePanaBetCallback(activity, dialog));
                }
                return;
            }
            case 2: {
                PaymentGroupAdapter.PaymentGroupViewHolder holder = (PaymentGroupAdapter.PaymentGroupViewHolder) this.owner;
                PayGateway details = (PayGateway) this.payload;
                holder.onSelected.invoke(details);
                return;
            }
            default: {
                SafeDialog contactDialog = (SafeDialog) this.owner;
                Function1 onWhatsapp = (Function1) this.payload;
                // The isShowing check skips dismissing a dialog that is no longer on screen, and
                // onWhatsapp still runs either way.
                if (contactDialog.isShowing()) {
                    contactDialog.dismiss();
                }
                onWhatsapp.invoke(view);
                return;
            }
        }
    }

    public DialogActionClickListener2(Object obj, Object obj2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * The kind passed here still decides the casts in onClick, while DialogRefs.of supplies the
     * payload that is read as a Ref.ObjectRef.
     */
    public DialogActionClickListener2(SinglePanaActivity activity, SafeDialog dialog, int kind) {
        this(activity, DialogRefs.of(dialog), kind);
    }
}
