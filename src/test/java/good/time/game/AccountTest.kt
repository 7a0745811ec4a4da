/*
 * Drives the app's account flows under Robolectric: start-up defaults, the permission gate,
 * maintenance and update dialogs, sign-up with OTP, MPIN login and its refusals, MPIN reset,
 * biometric login, the ways a session ends, and push messages. Each test first sets the app's
 * state with Driver.fresh, Driver.registered or Driver.loggedIn, arranges the server's answers
 * through GameServer, then steps through screens with Driver's click, type, settle and until
 * helpers. The assertions read the current activity, the open dialog, AppPrefs, HiddenProviders
 * and GameServer's user records. Screens started for a result are chained by hand: the started
 * intent is taken from the application's shadow and given to the next activity, or its result is
 * passed back through receiveResult.
 */
package good.time.game

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.Switch
import android.widget.TextView
import app.activity.BaseActivity
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.screens.HomeFragment
import app.ui.listeners.GameRegistry
import com.google.firebase.messaging.RemoteMessage
import good.time.game.activities.MainActivity
import good.time.game.activities.games.SangamActivity
import good.time.game.activities.games.SingleDigitActivity
import good.time.game.activities.init.MpinLoginActivity
import good.time.game.activities.init.NewPinActivity
import good.time.game.activities.init.PermissionActivity
import good.time.game.activities.init.SignupActivity
import good.time.game.activities.init.SignupChangeMobileActivity
import good.time.game.activities.init.SignupMobileActivity
import good.time.game.activities.init.SignupMpinActivity
import good.time.game.activities.init.SignupVerifyActivity
import good.time.game.activities.init.SplashActivity
import ixdabex.ServerApiProvider
import me.HiddenProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.GameServer
import stubs.Stubs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun registeredUserLogsInWithMpinToTheHomeScreen() {
        // The test relies on Driver.loggedIn returning the activity it ends on; here that must be
        // MainActivity showing HomeFragment on top.
        val main = Driver.loggedIn()
        assertTrue(main is MainActivity)
        assertTrue(Driver.topFragment() is HomeFragment)
    }

    /** The application's set-up, the permission gate, the app status and the route of a fresh install. */
    @Test
    fun freshInstallPassesThePermissionGateToSignUp() {
        Driver.fresh()
        // Start-up must have stored the default language and a non-empty device id, and the id
        // kept in HiddenProviders must equal the one in the prefs.
        assertEquals("en", AppPrefs.accessor.getString2(PrefKeys.LANGUAGE))
        assertTrue(HiddenProviders.deviceId.isNotEmpty())
        assertEquals(HiddenProviders.deviceId, AppPrefs.accessor.getString2(PrefKeys.DEVICE_ID))
        // The registry must start with SingleDigitActivity, end with SangamActivity and hold
        // exactly 8 games flagged as needing both sides of a market.
        val games = GameRegistry.games
        assertEquals(SingleDigitActivity::class.java, games.first().activity)
        assertEquals(SangamActivity::class.java, games.last().activity)
        assertEquals(8, games.count { it.needBoth })

        // With no permissions granted after Driver.fresh, the splash must start PermissionActivity
        // for a result rather than moving on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextStartedActivity removes the intent from the application's queue, so each call reads
        // the next activity started.
        val ask = shadowOf(app).nextStartedActivity
        assertEquals(PermissionActivity::class.java.name, ask.component!!.className)
        // The gate is built from the very intent the splash sent, so it sees the same extras and
        // its result can be matched back to the splash's request.
        val gate = Robolectric.buildActivity(PermissionActivity::class.java, ask).setup()
        // While permissions are missing, the gate must stay open.
        assertFalse(gate.get().isFinishing)
        gate.get().findViewById<View>(R.id.btnAllowAll).performClick()
        // Robolectric records the permission request as a started activity; the array under this
        // platform extra lists the permissions asked for.
        val asked = shadowOf(app).nextStartedActivity.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // RECORD_AUDIO must be the first permission asked, and READ_PHONE_STATE must be in the
        // same request.
        assertEquals(android.Manifest.permission.RECORD_AUDIO, asked.first())
        assertTrue(android.Manifest.permission.READ_PHONE_STATE in asked) // every missing group in one request
        // Drains any other started intents so later reads of the queue begin empty.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The grant alone does nothing visible; the pause and resume make the gate check again on
        // resume and finish itself.
        Driver.grantPermissions()
        gate.pause().resume()
        assertTrue(gate.get().isFinishing)
        // Hands the gate's result code back to the splash, as the system would when the gate
        // closes.
        shadowOf(splash).receiveResult(ask, shadowOf(gate.get()).resultCode, null)
        // Points Driver back at the splash so settle follows it; with no registered user the route
        // must end at SignupMobileActivity.
        Driver.current = splash
        assertTrue(Driver.settle() is SignupMobileActivity)
        // The app status read during start-up must have set the minimum add points to 100 and the
        // minimum withdraw points to 500.
        assertEquals(100, HiddenProviders.minAddPoints)
        assertEquals(500, HiddenProviders.minWithdrawPoints)
    }

    /** Maintenance stops the start; an update may be skipped unless forced; a forced one is downloaded and installed. */
    @Test
    fun maintenanceAndUpdatesAtTheStart() {
        // Permissions are granted up front so the splash goes straight to the status check.
        Driver.fresh()
        Driver.grantPermissions()
        // With maintenance on, the splash must show the maintenance text, and the dialog's OK must
        // finish it.
        GameServer.setMaintenance(true)
        val splash = Driver.launch(SplashActivity::class.java)
        assertTrue(splash is SplashActivity)
        assertEquals(app.getString(R.string.under_maintenance), Driver.view<TextView>(R.id.splashMessage).text.toString())
        Driver.clickInDialog(R.id.errorOk)
        assertTrue(splash.isFinishing)

        GameServer.setMaintenance(false)
        // With the latest version set to 13, the splash must show an update dialog whose continue
        // button is visible.
        GameServer.setLatestVersion(13)
        // A registered user is needed so that skipping the update leads to MpinLoginActivity
        // rather than to sign-up.
        Driver.registered()
        Driver.launch(SplashActivity::class.java)
        assertEquals(View.VISIBLE, Driver.dialog()!!.findViewById<View>(R.id.updateContinue).visibility)
        Driver.clickInDialog(R.id.updateContinue)
        assertTrue(Driver.current is MpinLoginActivity)

        // A forced update hides the continue button, leaving only the install.
        GameServer.setForceUpdate(true)
        val forced = Driver.launch(SplashActivity::class.java)
        val dialog = Driver.dialog()!!
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.updateContinue).visibility)
        dialog.findViewById<View>(R.id.updateInstall).performClick()
        // The download runs in the background, so the test polls until the install intent has been
        // started.
        Driver.until("the install intent") { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK is offered through the app's FileProvider authority, with the version, here 13,
        // in the file name.
        assertEquals("content://good.time.game.provider/updates/sara-install-13.apk", install.data.toString())
        // The read grant is needed for the installer to open the content uri.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val apk = File(app.getExternalFilesDir(null), "sara-install-13.apk")
        // The downloaded file must be as long as the APK file GameServer serves from the stubs
        // data folder.
        assertEquals(File("stubs/data/stubs/app-update.apk").length(), apk.length())
        assertTrue(forced.isFinishing)
        // Removes the APK so it does not stay in the external files folder for later tests.
        apk.delete()
    }

    /** A fresh install signs up (mobile, username, MPIN, OTP) and logs in; a taken mobile offers recovery. */
    @Test
    fun freshInstallSignsUpVerifiesAndLogsIn() {
        Driver.fresh()
        Driver.grantPermissions()
        // Makes 9000000001 a taken number belonging to asha1.
        GameServer.addUser("asha1", "9000000001", "1111")
        val mobile = Driver.launch(SplashActivity::class.java)
        assertTrue(mobile is SignupMobileActivity)
        // Entering the taken number must bring up the recovery dialog; recovery opens
        // NewPinActivity for that number's owner, asha1.
        Driver.type(R.id.mobile, "9000000001")
        Driver.click(R.id.next)
        Driver.clickInDialog(R.id.recovery)
        assertTrue(Driver.current is NewPinActivity)
        assertEquals("asha1", Driver.current.intent.getStringExtra("username"))

        // Driver is pointed back at the mobile screen, which is still alive, to try a free number.
        Driver.current = mobile
        Driver.type(R.id.mobile, "9876500000")
        Driver.click(R.id.next)
        assertTrue(Driver.current is SignupActivity)
        Driver.type(R.id.username, "ravi1")
        Driver.click(R.id.next)
        assertTrue(Driver.current is SignupMpinActivity)
        // Typing the four-digit MPIN alone must move on to verification, with no button press.
        Driver.type(R.id.setUpMpin, "4321")
        assertTrue(Driver.current is SignupVerifyActivity)
        // Until the OTP is entered, the mobile must not be marked verified.
        assertFalse(AppPrefs.accessor.getBoolean2(PrefKeys.IS_MOBILE_VERIFIED))
        // otpFor reads the OTP the server issued to ravi1, so the test enters the right code.
        Driver.type(R.id.verifyOtp, GameServer.otpFor("ravi1")!!)
        assertTrue(Driver.current is MpinLoginActivity)
        // After the OTP, registration and verification flags and the number must all be stored,
        // and the login screen shown.
        assertTrue(AppPrefs.accessor.getBoolean2(PrefKeys.IS_USER_REGISTERED) && AppPrefs.accessor.getBoolean2(PrefKeys.IS_MOBILE_VERIFIED))
        assertEquals("9876500000", AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO))
        Driver.type(R.id.loginMpin, "4321")
        Driver.until("the main screen") { Driver.current is MainActivity }
        // The login must have stored ravi1 as the current username.
        assertEquals("ravi1", HiddenProviders.username)
    }

    /** During verification the mobile is changed; a taken number gets the recovery dialog, a free one a new OTP. */
    @Test
    fun mobileIsChangedDuringVerification() {
        Driver.fresh()
        Driver.registered()
        // The user is made unverified on the server and in the prefs alike, so the verify screen
        // is the expected place to be.
        GameServer.user("ravi")!!.verified = false
        AppPrefs.accessor.putBoolean(PrefKeys.IS_MOBILE_VERIFIED, false)
        GameServer.addUser("asha1", "9000000001", "1111")
        // The verify screen is opened straight away with the mobile and username extras it reads.
        Driver.launch(SignupVerifyActivity::class.java, Intent(app, SignupVerifyActivity::class.java)
            .putExtra("mobile", "9876543210").putExtra("username", "ravi"))
        Driver.click(R.id.verifyChangeMobile)
        val change = Driver.current
        assertTrue(change is SignupChangeMobileActivity)
        // A number owned by another user must bring up the recovery dialog; dismissing it leaves
        // the change screen open for another try.
        Driver.type(R.id.mobile, "9000000001")
        Driver.click(R.id.confirm)
        assertTrue(Driver.dialog()!!.findViewById<View>(R.id.recovery).isShown)
        Driver.dialog()!!.dismiss()
        // A free number must return to verification showing that number, and the OTP must then
        // move the server's record to it and mark it verified.
        Driver.type(R.id.mobile, "9111111111")
        Driver.click(R.id.confirm)
        assertTrue(Driver.current is SignupVerifyActivity)
        assertEquals("9111111111", Driver.view<TextView>(R.id.verifyMobile).text.toString())
        Driver.type(R.id.verifyOtp, GameServer.otpFor("ravi")!!)
        assertTrue(Driver.current is MpinLoginActivity)
        assertEquals("9111111111", GameServer.user("ravi")!!.mobile)
        assertTrue(GameServer.user("ravi")!!.verified)
    }

    /** The login's three refusals each give their dialog; VERIFY_MOBILE leads to verification. */
    @Test
    fun mpinLoginRefusalsShowTheirDialogs() {
        Driver.fresh()
        Driver.registered()
        Driver.grantPermissions()
        Driver.launch(SplashActivity::class.java)
        // A wrong MPIN must give the mismatch dialog and clear the field, so the next attempt
        // starts empty.
        Driver.type(R.id.loginMpin, "9999")
        assertEquals(app.getString(R.string.mpin_not_match), Driver.dialog()!!.findViewById<TextView>(R.id.errorMessage).text.toString())
        assertEquals("", Driver.view<TextView>(R.id.loginMpin).text.toString())
        Driver.clickInDialog(R.id.errorOk)

        // A ban must show the server's own reason text, and closing the dialog leaves the user on
        // the login screen.
        GameServer.ban("ravi", "Blocked for abuse")
        Driver.type(R.id.loginMpin, "1234")
        assertEquals("Blocked for abuse", Driver.dialog()!!.findViewById<TextView>(R.id.blockedMessage).text.toString())
        Driver.clickInDialog(R.id.blockedOk)
        assertTrue(Driver.current is MpinLoginActivity)

        // An unverified user gets a confirm dialog; its yes button opens verification, and after
        // the OTP the login screen takes the MPIN again.
        GameServer.unban("ravi")
        GameServer.user("ravi")!!.verified = false
        Driver.type(R.id.loginMpin, "1234")
        Driver.clickInDialog(R.id.confirmYes)
        assertTrue(Driver.current is SignupVerifyActivity)
        Driver.type(R.id.verifyOtp, GameServer.otpFor("ravi")!!)
        Driver.type(R.id.loginMpin, "1234")
        Driver.until("the main screen") { Driver.current is MainActivity }
    }

    /** Forgot MPIN sends an OTP; the new MPIN is set with it (resend once the timer has run out); an unknown user signs up again. */
    @Test
    fun forgottenMpinIsResetWithAnOtp() {
        Driver.fresh()
        Driver.registered()
        Driver.launch(MpinLoginActivity::class.java)
        Driver.click(R.id.loginForgotMpin)
        assertTrue(Driver.current is NewPinActivity)
        // The resend button must stay hidden while the countdown runs.
        assertEquals(View.GONE, Driver.view<View>(R.id.newMpinResend).visibility)
        // Moves the main looper's clock 301 seconds ahead so the countdown's posted callbacks run
        // out and the resend button appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301))
        Driver.click(R.id.newMpinResend)
        // Two sends in all: one when the screen opened and one for the resend, which must also
        // restart the visible counter.
        assertEquals(2, GameServer.user("ravi")!!.otpSends)
        assertEquals(View.VISIBLE, Driver.view<View>(R.id.newMpinCounter).visibility)
        // The OTP and a new MPIN must replace the server's PIN with 5678, which then logs in.
        Driver.type(R.id.newPinOtp, GameServer.otpFor("ravi")!!)
        Driver.type(R.id.newPinMpin, "5678")
        assertTrue(Driver.current is MpinLoginActivity)
        assertEquals("5678", GameServer.user("ravi")!!.pin)
        Driver.type(R.id.loginMpin, "5678")
        Driver.until("the main screen") { Driver.current is MainActivity }

        Driver.fresh()
        Driver.registered()
        // Stubs.reset empties the server, so the user stored on the device is unknown to it.
        Stubs.reset()
        Driver.launch(MpinLoginActivity::class.java)
        // For an unknown user, forgot MPIN must lead back to sign-up and clear the registration
        // flag and the stored username.
        Driver.click(R.id.loginForgotMpin)
        assertTrue(Driver.current is SignupMobileActivity)
        assertFalse(AppPrefs.accessor.getBoolean2(PrefKeys.IS_USER_REGISTERED))
        assertEquals(null, AppPrefs.accessor.getString2(PrefKeys.USERNAME))
    }

    /** With the MPIN kept from a login, the biometric prompt's success logs in. */
    @Test
    fun biometricLoginUsesTheStoredMpin() {
        Driver.loggedIn()
        // The login done by Driver.loggedIn must have kept the MPIN in encrypted form, which the
        // biometric path uses.
        assertTrue(AppPrefs.accessor.getString2(PrefKeys.ENCRYPTED_MPIN) != null)
        // The biometric manager's shadow reports that authentication is possible, so the
        // fingerprint button can open the prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Driver.launch(MpinLoginActivity::class.java)
        Driver.click(R.id.loginBiometricFinger)
        // Makes the prompt's current session succeed, as if a finger had been accepted.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Driver.until("the main screen") { Driver.settle() is MainActivity }
    }

    /** Logging out, a session the server ended (401) and a server out of reach each end at the start. */
    @Test
    fun sessionEndsAtTheSplashScreen() {
        var main = Driver.loggedIn()
        assertTrue(GameServer.hasSession("ravi"))
        // Logging out through the menu must end at the MPIN login screen.
        main.onMenuClick(main.findViewById(R.id.navLogout))
        assertTrue(Driver.settle() is MpinLoginActivity)
        loggedOutOnTheServer()

        Driver.type(R.id.loginMpin, "1234")
        Driver.until("the main screen") { Driver.current is MainActivity }
        main = Driver.settle() as MainActivity
        // With the user banned, the balance request gets an error; the app must start the splash
        // with CLEAR_TASK so no screen of the old session stays.
        GameServer.ban("ravi")
        main.observeBalance()
        Driver.until("the splash screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertTrue(shadowOf(app).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The API URL is read from a system property; it is saved here and put back in the
        // finally.
        val url = System.getProperty("goodtime.api.url")
        try {
            // Port 1 on the local host gives an address with nothing to reach.
            System.setProperty("goodtime.api.url", "http://127.0.0.1:1/")
            // Clears the cached service so the next request is not sent through one made for the
            // old URL.
            ServerApiProvider.apiService = null
            val splash = Driver.launch(SplashActivity::class.java)
            // With the server out of reach, the network dialog's OK must finish the splash and
            // open the home screen.
            Driver.dialog()!!.findViewById<View>(R.id.networkOk).performClick()
            assertTrue(splash.isFinishing)
            assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        } finally {
            // Restores the URL and clears both cached services, so later tests use services made
            // for the restored URL.
            System.setProperty("goodtime.api.url", url)
            ServerApiProvider.apiService = null
            ServerApiProvider.secondaryService = null
        }
    }

    /** Five minutes without input end the session; less does not. */
    @Test
    fun idleSessionEndsAfterFiveMinutes() {
        Driver.loggedIn()
        // 200 seconds without input, then 1.5 seconds of running, must leave the user on the main
        // screen.
        BaseActivity.lastInteractionMillis.set(System.currentTimeMillis() - 200_000)
        Driver.settle(1500)
        assertTrue(Driver.current is MainActivity)
        // 301 seconds without input must start the splash, which goes on to the MPIN login screen.
        BaseActivity.lastInteractionMillis.set(System.currentTimeMillis() - 301_000)
        Driver.until("the splash screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(Driver.settle() is MpinLoginActivity)
        loggedOutOnTheServer()
    }

    /** The logout request carried the session cookie, so the server ended that session, and the cookie jar is empty. */
    private fun loggedOutOnTheServer() {
        // Both waits poll, because the logout request and the clearing of the cookie store finish
        // in the background.
        Driver.until("the session ended on the server") { !GameServer.hasSession("ravi") }
        Driver.until("the cookie jar emptied") { ServerApiProvider.instance.cache!!.cookieStore.isEmpty() }
    }

    /** Pushes shown as the notification switches say, the logout command, and a new token sent to the server. */
    @Test
    fun pushMessagesFollowTheSwitches() {
        val main = Driver.loggedIn()
        // The messaging service is created directly, and pushes are delivered by calling
        // onMessageReceived on it.
        val service = Robolectric.buildService(GameFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A notification's id is the clock's millisecond, so pushes are kept a few apart.
        fun push(vararg data: Pair<String, String>) {
            Thread.sleep(3)
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        }

        // The switches live on the settings screen; after login the main notification switch is
        // off, so a NOTIFY push shows nothing.
        main.onMenuClick(main.findViewById(R.id.navSettings))
        Driver.settle()
        val mainSwitch = Driver.view<Switch>(R.id.settingsMainNotification)
        assertFalse(mainSwitch.isChecked)
        push("TYPE" to "NOTIFY", "TITLE" to "Holiday", "DESC" to "Markets closed")
        assertEquals(0, notifications.size())
        // With the main switch on, NOTIFY and MSG pushes are each shown, giving 2 notifications.
        mainSwitch.performClick()
        push("TYPE" to "NOTIFY", "TITLE" to "Holiday", "DESC" to "Markets closed")
        push("TYPE" to "MSG", "TITLE" to "Support", "DESC" to "Reply")
        assertEquals(2, notifications.size())
        // A GAME result stays hidden while the game switch is off.
        push("TYPE" to "RESULT", "TITLE" to "KALYAN", "DESC" to "123-6", "MARKET" to "GAME")
        assertEquals(2, notifications.size())
        // The game and jackpot switches are turned on but no star switch is, so of the three
        // results only KALYAN and JACKPOT 10AM are shown.
        Driver.view<Switch>(R.id.settingsGameNotification).performClick()
        Driver.view<Switch>(R.id.settingsJackpotNotification).performClick()
        push("TYPE" to "RESULT", "TITLE" to "KALYAN", "DESC" to "123-6", "MARKET" to "GAME")
        push("TYPE" to "RESULT", "TITLE" to "JACKPOT 10AM", "DESC" to "45", "MARKET" to "JACKPOT")
        push("TYPE" to "RESULT", "TITLE" to "STAR 10AM", "DESC" to "4", "MARKET" to "STAR")
        assertEquals(setOf("Holiday", "Support", "KALYAN", "JACKPOT 10AM"), notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.toSet())
        // Each notification opens the app through its own one-shot PendingIntent.
        assertEquals(4, notifications.allNotifications.map { it.contentIntent }.distinct().size)

        // A new token must be stored in the prefs and reach the server, which happens in the
        // background, hence the wait.
        service.onNewToken("token-2")
        Driver.until("the token on the server") { GameServer.firebaseTokenOf("ravi") == "token-2" }
        assertEquals("token-2", AppPrefs.accessor.getString2(PrefKeys.FIREBASE_TOKEN))

        // A COMMAND push titled LOGOUT must end the session the same way the logout menu does.
        push("TYPE" to "COMMAND", "TITLE" to "LOGOUT", "DESC" to "")
        assertTrue(Driver.settle() is MpinLoginActivity)
        loggedOutOnTheServer()
    }
}
