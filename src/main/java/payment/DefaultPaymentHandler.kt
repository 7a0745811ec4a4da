package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import good.time.game.activities.fund.NetBankingActivity

/**
 * The usual gateway page: a "upi:" link goes to a UPI app; the gateway's return addresses end
 * the page with the outcome for the caller: .../payment/success gives RESULT_OK with Status
 * SUCCESS, .../payment/failure gives RESULT_CANCELED when its status is CANCELLED, else RESULT_OK
 * with that status (FAILED when none). Both carry the orderId.
 */
class DefaultPaymentHandler : PaymentHandler {
    override fun isSupported(): Boolean = true

    override fun handleUrl(activity: NetBankingActivity, url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.path ?: ""
        return when {
            url.startsWith("upi:", ignoreCase = true) -> {
                activity.startUpiPayment(url)
                true
            }
            path.endsWith("/payment/success") -> {
                finish(activity, Activity.RESULT_OK, "SUCCESS", uri.getQueryParameter("orderId"))
                true
            }
            path.endsWith("/payment/failure") -> {
                val status = uri.getQueryParameter("status") ?: "FAILED"
                val code = if (status.equals("CANCELLED", true)) Activity.RESULT_CANCELED else Activity.RESULT_OK
                finish(activity, code, status, uri.getQueryParameter("orderId"))
                true
            }
            else -> false
        }
    }

    private fun finish(activity: NetBankingActivity, resultCode: Int, status: String, orderId: String?) {
        val data = Intent().putExtra("Status", status).putExtra("orderId", orderId ?: activity.intent.getStringExtra("orderId"))
        activity.setResult(resultCode, if (resultCode == Activity.RESULT_OK) data else null)
        activity.finish()
    }
}
