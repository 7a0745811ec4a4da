/*
 * Dispatches one click to one of three actions, chosen by an integer kind fixed at construction.
 * Two untyped captured values are cast to whatever that kind needs. Kind 0 submits the DP Motor
 * bid at most once while a submission is pending. Kind 1 hands a payment gateway to a list row's
 * selection callback. Any other kind closes a contact dialog and passes the clicked view on.
 */
package app.ui.listeners;

import android.view.View;

import ui.list.PaymentGroupAdapter;
import app.api.AppApi;
import bid.PanaBidRequest;
import good.time.game.activities.games.DpMotorActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import models.PayGateway;
import app.ui.SafeDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 are named cases, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the types cast for the chosen kind, for example a
     * PaymentGroupViewHolder and a PayGateway for kind 1, or onClick throws ClassCastException on
     * the first click.
     */
    public DialogClickListener(Object object, Object object2, int n) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Always builds kind 0, with the dialog passed through DialogRefs.of, whose result case 0 must
     * be able to cast to Ref.ObjectRef.
     */
    public DialogClickListener(DpMotorActivity activity, SafeDialog dialog) {
        this(activity, DialogRefs.of(dialog), 0);
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DpMotorActivity dpMotorActivity = (DpMotorActivity)this.first;
                Ref.ObjectRef objectRef = (Ref.ObjectRef)this.second;
                int n = DpMotorActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dpMotorActivity, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$dialog");
                // compareAndSet lets only one request start; DpMotorCallback clears isSubmitting
                // on success, API error or other error, so taps made before then do nothing.
                if (dpMotorActivity.isSubmitting.compareAndSet(false, true)) {
                    androidx.activity.l_2.n(dpMotorActivity);
                    AppApi appApi = dpMotorActivity.session;
                    PanaBidRequest panaBidRequest = dpMotorActivity.bidRequest;
                    // The bid request must be built before the dialog is clicked; if it is null
                    // this throws and no request is queued.
                    Intrinsics.checkNotNull(panaBidRequest);
                    // The call runs asynchronously, and the dialog reference goes to the callback,
                    // which dismisses it only on a successful reply.
                    appApi.placePanaBid(panaBidRequest).enqueue(new DpMotorCallback(dpMotorActivity, objectRef));
                }
                return;
            }
            case 1: {
                PaymentGroupAdapter.PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupAdapter.PaymentGroupViewHolder)this.first;
                PayGateway payGateway = (PayGateway)this.second;
                int n = PaymentGroupAdapter.PaymentGroupViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(paymentGroupViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(payGateway, "$details");
                // The row's onSelected function receives the gateway bound to that row and decides
                // what selection means.
                paymentGroupViewHolder.onSelected.invoke(payGateway);
                return;
            }
            default: {
                SafeDialog safeDialog = (SafeDialog)this.first;
                Function1 function1 = (Function1)this.second;
                Intrinsics.checkNotNullParameter(safeDialog, "$contactDialog");
                Intrinsics.checkNotNullParameter(function1, "$onCall");
                // The dialog is closed only if it is still on screen, but onCall receives the
                // clicked view in either case.
                if (safeDialog.isShowing()) {
                    safeDialog.dismiss();
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                function1.invoke(view);
                return;
            }
        }
    }
}
