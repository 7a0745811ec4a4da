package good.time.game

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import ad.SessionGameRegistry
import app.activity.BaseActivity
import app.ui.listeners.GameRegistry
import com.google.firebase.FirebaseApp
import me.HiddenProviders
import zc.JodiGameRegistry
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.activities.MainActivity
import good.time.game.activities.init.MpinLoginActivity
import good.time.game.activities.init.SplashActivity
import good.time.game.util.database.ChatDatabase
import ixdabex.ChatApiProvider
import ixdabex.ServerApiProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.GameServer
import stubs.Stubs

/**
 * Test helper: drives the app as its user does, under Robolectric, against the stand-in servers.
 * Activities that the app starts are created and followed; replies from the servers reach the
 * main thread, which the helper runs while it waits.
 */
object Driver {
    lateinit var current: Activity

    /**
     * A fresh install in a new process: the stand-ins reset, and what the app keeps process-wide
     * from the tests before dropped (Robolectric makes a new Application for each test but keeps
     * static state), then the manifest's content providers created as a process start does.
     */
    fun fresh() {
        Stubs.start()
        Stubs.reset()
        ServerApiProvider.instance.clearCache()
        ChatApiProvider.instance.clearCache()
        ChatDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        BaseActivity.lastInteractionMillis.set(System.currentTimeMillis())
        HiddenProviders.username = ""
        HiddenProviders.mobile = ""
        HiddenProviders.blockedMarkets = emptyList()
        // GameApplication.onCreate has run again for this test and added its games again.
        GameRegistry.games.distinctBy { it.name to it.activity }.let { GameRegistry.games.clear(); GameRegistry.games.addAll(it) }
        SessionGameRegistry.games.distinct().let { SessionGameRegistry.games.clear(); SessionGameRegistry.games.addAll(it) }
        JodiGameRegistry.games.distinct().let { JodiGameRegistry.games.clear(); JodiGameRegistry.games.addAll(it) }
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        FirebaseApp.clearInstancesForTest()
        installProviders()
    }

    /** Starts an activity of the app and follows what it opens. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): Activity {
        current = Robolectric.buildActivity(type, intent).setup().get()
        return settle()
    }

    /** Runs the main thread until nothing new happens for a while; returns the front activity. */
    fun settle(quietMillis: Long = 600): Activity {
        var quiet = 0L
        while (quiet < quietMillis) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                current = Robolectric.buildActivity(type, next).setup().get()
                quiet = 0
            } else {
                quiet += 50
            }
        }
        return current
    }

    /** Waits (running the main thread) until the condition holds. */
    fun until(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun <V : View> view(id: Int, root: Activity = current): V = root.findViewById(id)

    fun click(id: Int) {
        current.onUserInteraction()
        view<View>(id).performClick()
        settle()
    }

    fun type(id: Int, text: String) {
        current.onUserInteraction()
        view<EditText>(id).setText(text)
        settle()
    }

    /** The dialog shown last, if it is showing. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun clickInDialog(id: Int) {
        current.onUserInteraction()
        dialog()!!.findViewById<View>(id).performClick()
        settle()
    }

    /** A registered user on the server and in the app's prefs, as after sign-up. */
    fun registered(username: String = "ravi", mobile: String = "9876543210", pin: String = "1234", balance: Int = 1000) {
        GameServer.addUser(username, mobile, pin, balance)
        AppPrefs.instance = AppPrefs(RuntimeEnvironment.getApplication())
        AppPrefs.accessor.putBoolean(PrefKeys.IS_USER_REGISTERED, true)
        AppPrefs.accessor.putString(PrefKeys.USERNAME, username)
        AppPrefs.accessor.putString(PrefKeys.MOBILE_NO, mobile)
        AppPrefs.accessor.putBoolean(PrefKeys.IS_MOBILE_VERIFIED, true)
    }

    /** From the launcher through the MPIN login to the main screen. */
    fun loggedIn(username: String = "ravi", pin: String = "1234", balance: Int = 1000): MainActivity {
        fresh()
        registered(username, pin = pin, balance = balance)
        grantPermissions()
        launch(SplashActivity::class.java)
        check(current is MpinLoginActivity) { "expected the MPIN login, got $current" }
        type(R.id.loginMpin, pin)
        until("the main screen") { current is MainActivity }
        settle()
        return current as MainActivity
    }

    /** The user allows every permission the app asks for. */
    fun grantPermissions() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
    }

    /** The fragment on top of the main screen's back stack. */
    fun topFragment(): androidx.fragment.app.Fragment? =
        (current as FragmentActivity).supportFragmentManager.fragments.lastOrNull()

    /**
     * Creates the manifest's content providers, as Android does when the app's process starts
     * (Robolectric leaves them uncreated): FirebaseInitProvider then sets up FirebaseApp, which
     * FirebaseMessaging (topics, token) needs.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
        }
    }
}
