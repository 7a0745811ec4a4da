package app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import bralatix.DismissingCallback
import ixdabex.ServerApiProvider
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import tasks.DelayedRunnable
import good.time.game.GameApplication
import good.time.game.activities.init.SplashActivity
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Base for screens. It applies the stored language and night mode, and keeps idle state in the
 * companion, shared by every activity.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {

        /**
         * One timer per process. The first activity to be created starts it, and later ones reuse
         * it.
         */
        var timer: Timer? = null

        /**
         * Epoch milliseconds of the last user input in any activity.
         */
        val lastInteractionMillis = AtomicLong(Date().time)

        /**
         * Each onCreate replaces this, so it refers to the most recently created activity.
         */
        var onIdleAction: () -> Unit = NoOpAction
    }

    object NoOpAction : () -> Unit {
        override fun invoke() {
            // ignore
        }
    }

    val session = ServerApiProvider.instance.getSecondaryService()

    final override fun attachBaseContext(newBase: Context?) {
        val language = AppPrefs.instance.getState(PrefKeys.KEY_LANGUAGE)
        if (newBase != null) {
            // Falls back to English when no language is stored. The process-wide default locale
            // changes as well.
            val locale = Locale(language ?: "en")
            Locale.setDefault(locale)
            var configuration = newBase.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            // Wrapping the context before it is attached makes resources resolve with the chosen
            // locale.
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    fun launchSplash() {
        // Logout is enqueued and not awaited. The cleared task leaves the splash screen as the
        // only activity.
        session.logout()
            .enqueue(VoidTask())
        (application as GameApplication)
            .disconnect()
        ServerApiProvider.instance.clearCache()
        val intent = Intent(this@BaseActivity, SplashActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val night = AppPrefs.instance.getFlag(PrefKeys.KEY_NIGHT, false)

        // Set before super.onCreate so the first inflation uses the stored mode.
        delegate.localNightMode = if (night) {
            AppCompatDelegate.MODE_NIGHT_YES
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }

        super.onCreate(savedInstanceState)

        onIdleAction = {
            runOnUiThread(DelayedRunnable(this, 5))
        }
        if (timer == null) {
            timer = Timer()
            // The idle clock is reset when the timer starts, so earlier idle time is not counted.
            // The timer then ticks every 1000 ms.
            lastInteractionMillis.set(Date().time)
            timer?.scheduleAtFixedRate(IdleCheckTask(), 0, 1000)
        }

    }

    override fun onPause() {
        super.onPause()
        GameApplication.socketEnabled = false
    }

    override fun onResume() {
        super.onResume()
        GameApplication.socketEnabled = true
        val last = TimeUnit.MILLISECONDS.toSeconds(Date().time - lastInteractionMillis.get())
        // 300 s is 5 minutes without input, checked when the activity returns to the foreground.
        if (last >= 300) {
            runOnUiThread(DelayedRunnable(this, 5))
        }
    }

    final override fun onUserInteraction() {
        val millis = Date().time
        lastInteractionMillis.set(millis)
    }

    class VoidTask : DismissingCallback<Void>()

}
