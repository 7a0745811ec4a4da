/*
 * Shows a payment page from the launching intent's "url" extra in a WebView, with the stored
 * wallet balance shown above it. onCreate picks a payment handler and gives it to the page's
 * WebViewClient, then registers the launcher for UPI apps. startUpiPayment opens a UPI link
 * through an app chooser, and results come back to ActivityResultHandlers.resultCallback.
 */
package good.time.game.activities.fund

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.activity.BaseActivity
import payment.DefaultPaymentHandler
import payment.PaymentHandlerRegistry
import app.prefs.formatStoredBalance
import results.ActivityResultHandlers
import netbanking.NetBankingChromeClient
import netbanking.PaymentWebViewClient
import databinding.ActivityNetBankingBinding

class NetBankingActivity : BaseActivity() {

    lateinit var binding: ActivityNetBankingBinding
    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    /**
     * Stays null until the end of onCreate, so a UPI payment started before then is skipped
     * without a message.
     */
    var upiLauncher: ActivityResultLauncher<Intent>? = null
    val paymentHandlers = PaymentHandlerRegistry()

    fun startUpiPayment(upiUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(upiUrl))
        val finalIntent = Intent.createChooser(intent, "Pay With")

        val packageManager = packageManager
        if (packageManager != null) {
            if (intent.resolveActivity(packageManager) != null) {
                upiLauncher?.launch(finalIntent)
            } else {
                Toast.makeText(this, "No UPI app found! Please Install to Proceed!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackPressed(view: View) {
        // Result code 0 equals Activity.RESULT_CANCELED, and the launching intent is handed back
        // as the result data.
        setResult(0, intent)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNetBankingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.paymentWalletBalance.text = formatStoredBalance()
        // Throws if the activity was started without a "url" extra.
        val url = intent.getStringExtra("url")!!

        // First registered handler that reports support, else the default one
        val handler = paymentHandlers.handlers.find {
            // Entries may be null, so each is checked before isSupported is called.
            it != null && it.isSupported()
        } ?: DefaultPaymentHandler()

        // A scale of 1 with overview mode zooms the page out until it fits the screen width.
        binding.paymentWebView.setInitialScale(1)
        binding.paymentWebView.visibility = View.VISIBLE
        binding.paymentWebView.settings.loadWithOverviewMode = true
        binding.paymentWebView.settings.useWideViewPort = true
        binding.paymentWebView.settings.javaScriptEnabled = true
        binding.paymentWebView.settings.allowFileAccess = false
        binding.paymentWebView.settings.allowContentAccess = false
        binding.paymentWebView.isScrollbarFadingEnabled = false
        binding.paymentWebView.settings.setSupportMultipleWindows(true)
        binding.paymentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.paymentWebView.webChromeClient = NetBankingChromeClient(this)
        binding.paymentWebView.settings.domStorageEnabled = true
        binding.paymentWebView.webViewClient = PaymentWebViewClient(this, handler)
        binding.paymentWebView.loadUrl(url)

        // Registered during onCreate, before the activity is started, as the Activity Result API
        // requires.
        upiLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandlers.resultCallback
        )
    }

}
