package netbanking

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import good.time.game.activities.fund.NetBankingActivity
import payment.PaymentHandler

/**
 * Keeps the gateway's page in the WebView and lets the payment handler act on the addresses it
 * goes to (UPI links, the return addresses).
 */
class PaymentWebViewClient(val activity: NetBankingActivity, val handler: PaymentHandler) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        handler.handleUrl(activity, url)

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handler.handleUrl(activity, request.url.toString())

    /** A return address reached by a redirect also ends the page. */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (!activity.isFinishing && !url.startsWith("upi:", ignoreCase = true)) {
            handler.handleUrl(activity, url)
        }
        super.onPageStarted(view, url, favicon)
    }
}
