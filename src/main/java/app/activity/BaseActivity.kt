/*
 * Base for the app's activities. Before each activity is built, it applies the saved language and
 * night mode. It records the user's last interaction in companion state shared by every activity;
 * a one-second Timer, started by the first onCreate, runs IdleCheckTask, and onResume runs
 * DelayedRunnable after five idle minutes. The rest are shared helpers: logout back to the splash
 * screen, the blocked and yes/no dialogs, keeping a form above the keyboard, and MPIN encryption.
 */
package app.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.dialogs.DialogOkClickListener
import app.ui.SafeDialog
import good.time.game.R
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import bralatix.DismissingCallback
import ixdabex.ServerApiProvider
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import tasks.DelayedRunnable
import good.time.game.GameApplication
import good.time.game.activities.init.SplashActivity
import retrofit2.Call
import retrofit2.Response
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class BaseActivity : AppCompatActivity() {

    companion object {

        /**
         * Only the first onCreate creates this, so one timer serves every activity in the process.
         */
        var timer: Timer? = null

        /**
         * Epoch millis of the last interaction, written by onUserInteraction and read by onResume.
         * It starts at class-load time.
         */
        val lastInteractionMillis = AtomicLong(Date().time)

        /**
         * Each onCreate replaces this with an action bound to that activity, so it targets the one
         * created most recently.
         */
        var onIdleAction: () -> Unit = NoOpAction
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
            // ignore
        }
    }

    /**
     * Fetched per activity instance at construction. launchSplash sends the logout through it.
     */
    @JvmField
    val session = ServerApiProvider.instance.getSecondaryService()

    /**
     * Runs before onCreate. The saved language, or "en" when none is stored, becomes the default
     * locale and the locale of a new configuration context, so resources and layout direction
     * follow it.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val language = AppPrefs.accessor.getString2(PrefKeys.LANGUAGE)
        if (newBase != null) {
            val locale = Locale(language ?: "en")
            Locale.setDefault(locale)
            var configuration = newBase.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    fun launchSplash() {
        // Logout is enqueued and not awaited; its reply empties the cookie jar (VoidTask). The
        // cleared task leaves the splash screen as the only activity.
        session.logout()
            .enqueue(VoidTask())
        (application as GameApplication)
            .disconnect()
        val intent = Intent(this@BaseActivity, SplashActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set on the delegate before super.onCreate so the first inflation already
        // uses the chosen theme.
        val night = AppPrefs.accessor.getBoolean2(PrefKeys.IS_NIGHT_MODE)

        delegate.localNightMode = if (night) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        super.onCreate(savedInstanceState)

        onIdleAction = {
            runOnUiThread(DelayedRunnable(this, 5))
        }
        // Resetting the timestamp when the timer starts keeps time spent before it from counting
        // as idle. The check runs at once and then every 1000 ms.
        if (timer == null) {
            timer = Timer()
            lastInteractionMillis.set(Date().time)
            timer?.scheduleAtFixedRate(IdleCheckTask(), 0, 1000)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause and set again on resume.
        GameApplication.socketEnabled = false
    }

    override fun onResume() {
        super.onResume()
        GameApplication.socketEnabled = true
        // Whole seconds since the last interaction. For example, a touch 301,000 ms ago gives 301,
        // which reaches the 300-second limit and runs DelayedRunnable; 299 does nothing.
        val last = TimeUnit.MILLISECONDS.toSeconds(Date().time - lastInteractionMillis.get())
        if (last >= 300) {
            runOnUiThread(DelayedRunnable(this, 5))
        }
    }

    /**
     * The framework calls this for each key, touch or trackball event sent to the activity, so
     * each event restarts the idle count.
     */
    final override fun onUserInteraction() {
        val millis = Date().time
        lastInteractionMillis.set(millis)
    }

    /**
     * Keeps a form visible above the keyboard: while the keyboard covers part of the window, the
     * scroll view is scrolled to its end, where the form's button is.
     */
    fun addKeyboardScroll(root: View, scrollView: ScrollView) {
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // Pixels below the visible frame. For example, a 2000 px window whose visible part
            // ends at 1200 has 800 covered, which is above the 300 px threshold, so it scrolls.
            // Every global layout pass repeats this check.
            val covered = root.rootView.height - visible.bottom
            // More than 15% of the window hidden means the keyboard is up.
            if (covered > root.rootView.height * 0.15) {
                // Posting lets the current layout finish before scrolling.
                scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }

    /**
     * The account-blocked dialog: the server's message (or the default text) and one OK button,
     * which closes it and runs onOk.
     */
    fun showLoginBlockedDialog(message: String?, onOk: () -> Unit) {
        val dialog = SafeDialog(this)
        dialog.setContentView(R.layout.dialog_login_blocked)
        // Not cancellable, so back presses and outside touches don't close it. The transparent
        // background lets the layout's own shape show.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With no message, the layout's own text stays.
        if (message != null) {
            dialog.findViewById<TextView>(R.id.blockedMessage).text = message
        }
        dialog.findViewById<AppCompatButton>(R.id.blockedOk).setOnClickListener(DialogOkClickListener(dialog, onOk, 0))
        dialog.show()
    }

    /**
     * A question with Yes and No: each closes the dialog, then runs its own action.
     */
    fun showErrorDialog(context: Context, message: String, onYes: () -> Unit, onNo: () -> Unit) {
        // Built on the given context rather than this activity.
        val dialog = SafeDialog(context)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.confirmMessage).text = message
        dialog.findViewById<AppCompatButton>(R.id.confirmYes).setOnClickListener(DialogOkClickListener(dialog, onYes, 0))
        dialog.findViewById<AppCompatButton>(R.id.confirmNo).setOnClickListener(DialogOkClickListener(dialog, onNo, 0))
        dialog.show()
    }

    /**
     * The MPIN kept for biometric login (key 14) is stored AES-encrypted under a key made from
     * this device's id (key 2), with a random IV in front; decrypt undoes it.
     */
    fun encrypt(plain: String): String {
        // A new random IV on each call means the same MPIN encrypts differently each time. For
        // example, a four-digit MPIN pads to one 16-byte block, so IV plus ciphertext is 32 bytes,
        // or 44 Base64 characters.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, mpinKey(), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The first 16 bytes are the IV and the rest is ciphertext. Input shorter than 16 bytes
        // makes IvParameterSpec throw. A key from a different device id makes doFinal fail or
        // return other bytes.
        cipher.init(Cipher.DECRYPT_MODE, mpinKey(), IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    private fun mpinKey(): SecretKeySpec {
        val deviceId = AppPrefs.accessor.getString2(PrefKeys.DEVICE_ID) ?: ""
        // SHA-256 gives 32 bytes and only the first 16 form the key, so it is AES-128. A missing
        // device id is hashed as an empty string.
        val digest = MessageDigest.getInstance("SHA-256").digest(deviceId.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, 0, 16, "AES")
    }

    /** Logout's callback: the request has carried the session cookie, so its reply or failure empties the cookie jar. */
    class VoidTask : DismissingCallback<Void>() {
        /**
         * The parent's handling runs first, then the cache is cleared.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) =
            super.onResponse(call, response).also { ServerApiProvider.instance.clearCache() }

        override fun onFailure(call: Call<Void>, ex: Throwable) =
            super.onFailure(call, ex).also { ServerApiProvider.instance.clearCache() }
    }

}
