/*
 * Hosts popup windows that page script opens from the activity's web view, and shows script alerts
 * in the app's error dialog. When a page asks for a new window, onCreateWindow builds a WebView
 * with script enabled and adds it as a child of the opener. It then hands the new view back
 * through the message's transport and gives it a client that handles link loads and a close
 * handler. Each alert stays pending until the dialog's callback confirms it.
 */
package netbanking

import android.os.Message
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import app.dialogs.ErrorDialogs

import good.time.game.activities.fund.NetBankingActivity

class NetBankingChromeClient(private val activity: NetBankingActivity) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {

        val newWebView = WebView(activity)
        val webSettings = newWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.setSupportMultipleWindows(true)
        // `view!!` throws if the opener is null, before any window is handed back.
        view!!.addView(newWebView)
        val transport = resultMsg!!.obj as WebView.WebViewTransport
        transport.webView = newWebView
        // The transport must hold the new view before the message is sent, so the opener receives
        // that view.
        resultMsg.sendToTarget()

        newWebView.webViewClient = UrlOverrideWebViewClient()
        // Closing the popup from script detaches and releases its view.
        newWebView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                view.removeView(newWebView)
                newWebView.destroy()
            }
        }
        // Returning true reports that a window was created for the request.
        return true
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        ErrorDialogs.showErrorDialog(activity, message, ConfirmCallback(result))
        // Returning true marks the alert as handled here, so the page waits until the result is
        // confirmed.
        return true
    }

    class UrlOverrideWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Cancels the requested navigation and loads the same URL again in this view.
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Passed to the dialog as its callback, this confirms the alert; a null result is skipped.
     */
    class ConfirmCallback(private val result: JsResult?) : () -> Unit {
        override fun invoke() {
            result?.confirm()
        }
    }
}
