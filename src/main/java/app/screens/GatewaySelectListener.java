/*
 * Runs when a gateway is picked from the options list. A gateway without an explanation is
 * submitted at once. Otherwise showVideoPlayerDialog gets the explanation and a
 * RetryPaymentAction, which submits the same gateway.
 */
package app.screens;

import app.dialogs.SpecialDialogs;
import models.PayGateway;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class GatewaySelectListener extends Lambda implements Function1 {
    public final AddFundFragment fragment;

    public GatewaySelectListener(AddFundFragment frag) {
        super(1);
        this.fragment = frag;
    }

    @Override
    public Object invoke(Object obj) {
        PayGateway payGateway = (PayGateway) obj;
        Intrinsics.checkNotNullParameter(payGateway, "payGateway");
        String explanation = payGateway.getExplanation();
        // Null and the empty string are treated alike, so both take the direct-submit path; a
        // blank but non-empty explanation still shows the dialog.
        boolean explanationEmpty = explanation == null
                || explanation.length() == 0;
        if (explanationEmpty) {
            AddFundFragment.submitPayment(this.fragment, payGateway);
        } else {
            SpecialDialogs.showVideoPlayerDialog(
                    this.fragment.requireContext(),
                    payGateway.getExplanation(),
                    new RetryPaymentAction(this.fragment, payGateway));
        }
        return Unit.INSTANCE;
    }
}
