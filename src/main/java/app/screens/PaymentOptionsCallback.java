/*
 * Handles the gateway list returned by the server. A single gateway is submitted directly, or
 * through its explanation dialog when it has one. Several gateways fill a non-cancellable list
 * dialog, held in a shared ref, whose entries, cancel button and cancel listener all receive that
 * ref together with either the selection listener or the cancel action. An empty list or a request
 * error shows the same unavailable message. No path here changes the fragment's isSubmitting flag.
 */
package app.screens;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.DismissAndInvokeLambda;
import app.dialogs.ErrorDialogs;
import app.dialogs.PaymentCancelListener;
import app.dialogs.SpecialDialogs;
import app.ui.SafeDialog;
import app.ui.listeners.MultiClickListener;
import bralatix.UnknownHostContextCallback;
import errors.ApiError;
import good.time.game.R;
import models.PayGateway;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import ui.list.PaymentGroupAdapter;
import o4.DialogLayoutUtils;

import java.util.List;

public final class PaymentOptionsCallback extends UnknownHostContextCallback<List<? extends PayGateway>> {
    public final AddFundFragment fragment;

    public PaymentOptionsCallback(AddFundFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<List<? extends PayGateway>> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        List<? extends PayGateway> gateways = response.body();
        // An empty body fails here with a NullPointerException; an empty list instead reaches the
        // unavailable dialog below.
        Intrinsics.checkNotNull(gateways);
        if (gateways.size() == 1) {
            final PayGateway singleGateway = (PayGateway) gateways.get(0);
            CharSequence explanation = singleGateway.getExplanation();
            // Null and empty explanations both go straight to submitPayment.
            boolean emptyExplanation = explanation == null
                    || explanation.length() == 0;
            if (emptyExplanation) {
                AddFundFragment.submitPayment(this.fragment, singleGateway);
            } else {
                // The action given to the dialog is a RetryGatewayAction, which submits this same
                // gateway when invoked.
                SpecialDialogs.showVideoPlayerDialog(
                        this.context,
                        singleGateway.getExplanation(),
                        new RetryGatewayAction(this.fragment, singleGateway));
            }
        } else if (gateways.size() > 1) {
            Context context = this.context;
            // Without a context no dialog is built, and the response is dropped silently.
            if (context != null) {
                // One selection listener and one cancel action are shared by every list entry and
                // by both cancel paths.
                AddFundFragment frag = this.fragment;
                GatewaySelectListener gatewayAction = new GatewaySelectListener(frag);
                CancelPaymentAction cancelAction = new CancelPaymentAction(context, frag);

                // Held in a ref so the list and cancel callbacks can dismiss the dialog
                final Ref.ObjectRef<SafeDialog> paymentDialog = new Ref.ObjectRef<>();
                paymentDialog.element = new SafeDialog(context);
                ((SafeDialog) paymentDialog.element).setContentView(R.layout.dialog_payment_options);
                ((SafeDialog) paymentDialog.element).setCancelable(false);
                Window window = ((SafeDialog) paymentDialog.element).getWindow();
                Intrinsics.checkNotNull(window);
                // Colour 0 makes the window background transparent. The layout is then set to
                // match-parent width (-1) and wrap-content height (-2).
                window.setBackgroundDrawable(new ColorDrawable(0));
                DialogLayoutUtils.setLayout((SafeDialog) paymentDialog.element, -1, -2);
                View rv = ((SafeDialog) paymentDialog.element).findViewById(R.id.paymentOptionsRecycler);
                Intrinsics.checkNotNullExpressionValue(rv, "paymentDialog.findViewBy\u2026d.paymentOptionsRecycler)");
                RecyclerView recycler = (RecyclerView) rv;
                // The wildcard list is cast unchecked to List<PayGateway>. Entries are wired
                // through DismissAndInvokeLambda, given the dialog ref and the selection listener.
                recycler.setAdapter(new PaymentGroupAdapter(
                        (List<PayGateway>) gateways,
                        new DismissAndInvokeLambda(paymentDialog, gatewayAction)));
                Window window2 = ((SafeDialog) paymentDialog.element).getWindow();
                Intrinsics.checkNotNull(window2);
                // The cancel button is found through the dialog window. It and the dialog's cancel
                // listener both get the ref and the same cancel action.
                AppCompatButton cancelBtn = window2.findViewById(R.id.paymentOptionsCancel);
                cancelBtn.setOnClickListener(new MultiClickListener(paymentDialog, cancelAction));
                ((SafeDialog) paymentDialog.element).setOnCancelListener(new PaymentCancelListener(paymentDialog, cancelAction));
                ((SafeDialog) paymentDialog.element).show();
            }
        } else {
            // An empty list shows the unavailable message with a do-nothing close action, again
            // only when a context exists.
            Context context = this.context;
            if (context != null) {
                ErrorDialogs.INSTANCE.showErrorDialog(
                        context,
                        "Payment Options are not available.\nPlease Try Again After Sometime.",
                        EmptyOptionsNoOpAction.INSTANCE);
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        // A failed request shows the same text as an empty list, with a different do-nothing close
        // action.
        Context context = this.context;
        if (context != null) {
            ErrorDialogs.INSTANCE.showErrorDialog(
                    context,
                    "Payment Options are not available.\nPlease Try Again After Sometime.",
                    UnavailableNoOpAction.INSTANCE);
        }
    }
}
