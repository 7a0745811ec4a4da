package k4

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.screens.AddFundFragment

/**
 * What the add-fund screen does when a payment screen returns. kind says which one: 0 TorviNix
 * (PaymentResultCallback(fragment)), 3 a UPI app picked from the chooser, 4 a gateway's web page
 * (NetBankingActivity, also opened by PaymentIntentBuilder).
 *
 * The status comes from the "Status" extra, or from the UPI "response" text (k=v pairs joined by
 * "&"). SUCCESS verifies the payment and shows the success message; FAILED/FAILURE shows the failed
 * message; any other status is verified and shows the in-process message. A cancelled result shows
 * the cancelled message, except from a web page, whose back button returns RESULT_CANCELED with its
 * intent: the user may have paid there, so that one is verified too.
 */
class PaymentResultCallback(val fragment: AddFundFragment, val kind: Int = 0) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val status = data?.getStringExtra("Status") ?: data?.getStringExtra("response")
            ?.split("&")?.map { it.split("=") }?.firstOrNull { it.size > 1 && it[0].equals("Status", true) }?.get(1)
        val orderId = fragment.pendingRequestId
        when {
            result.resultCode != Activity.RESULT_OK && !(kind == 4 && data != null) -> fragment.showCancelledMessage()
            status.equals("FAILED", true) || status.equals("FAILURE", true) -> fragment.showPaymentFailedMessage()
            orderId != null -> fragment.onPaymentResult(orderId, status.equals("SUCCESS", true))
        }
    }
}
