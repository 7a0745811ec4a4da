/*
 * Behaves like RetryGatewayAction, with the constructor arguments in the other order. The gateway
 * selection listener passes it to the explanation dialog of a picked gateway.
 */
package app.screens;

import models.PayGateway;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RetryPaymentAction extends Lambda<Object> implements Function0<Object> {
    public final PayGateway gateway;
    public final AddFundFragment fragment;

    public RetryPaymentAction(AddFundFragment frag, PayGateway payGateway) {
        super(0);
        this.fragment = frag;
        this.gateway = payGateway;
    }

    @Override
    public final Object invoke() {
        AddFundFragment.submitPayment(this.fragment, this.gateway);
        return Unit.INSTANCE;
    }
}
