package app.screens;

import models.PayGateway;
import tf.Lambda;
import sf.Function0;
import hf.Unit;

/**
 * Submits the single gateway once the explanation dialog hands control back. It keeps the fragment
 * and gateway it was built with.
 */
public final class RetryGatewayAction extends Lambda implements Function0<Object> {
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
