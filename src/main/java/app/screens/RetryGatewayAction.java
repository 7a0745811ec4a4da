/*
 * Zero-argument action holding a fragment and a gateway that submits that gateway through
 * AddFundFragment.submitPayment when invoked. The options callback passes it to the explanation
 * dialog of a single gateway.
 */
package app.screens;

import models.PayGateway;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RetryGatewayAction extends Lambda<Object> implements Function0<Object> {
    public final AddFundFragment fragment;
    public final PayGateway gateway;

    public RetryGatewayAction(AddFundFragment fragment, PayGateway gateway) {
        super(0);
        this.fragment = fragment;
        this.gateway = gateway;
    }

    @Override
    public final Object invoke() {
        AddFundFragment.submitPayment(this.fragment, this.gateway);
        return Unit.INSTANCE;
    }
}
