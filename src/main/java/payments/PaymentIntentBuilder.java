package payments;

import android.app.Activity;
import android.content.Intent;

import good.time.game.activities.fund.NetBankingActivity;
import params.PaymentRequest;

/**
 * Builds the intent that opens an integrated gateway's payment page for a request: the gateway's
 * page for the order ({baseUrl}/pay/{orderId}) in NetBankingActivity, which returns the outcome to
 * the caller.
 */
public final class PaymentIntentBuilder {
    public final PaymentRequest request;

    public PaymentIntentBuilder(PaymentRequest request) {
        this.request = request;
    }

    public Intent build(Activity activity) {
        request.validate();
        String base = request.baseUrl.endsWith("/") ? request.baseUrl : request.baseUrl + "/";
        return new Intent(activity, NetBankingActivity.class)
                .putExtra("url", base + "pay/" + request.orderId)
                .putExtra("orderId", request.orderId);
    }
}
