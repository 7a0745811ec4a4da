/*
 * Sets up process-wide state when the app starts and owns the chat WebSocket connection. onCreate
 * stores the device id, defaults the language, applies night mode, passes the stored username to
 * Crashlytics and builds the socket listener that connect depends on. It then fills three game
 * registries. connect opens the socket only when a chat token is stored and no connection is
 * flagged, and disconnect closes it and clears the flag. Both methods share the companion's
 * socketConnected flag and the webSocket field.
 */
package good.time.game

import ad.SessionGameRegistry
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.chat2.ChatWebSocketListener
import good.time.game.activities.games.ChoiceSpDpTpActivity
import good.time.game.activities.games.DigitBasedJodiActivity
import good.time.game.activities.games.DoublePanaActivity
import good.time.game.activities.games.DoublePanaBulkActivity
import good.time.game.activities.games.DpMotorActivity
import good.time.game.activities.games.GroupJodiActivity
import good.time.game.activities.games.HalfSangamAActivity
import good.time.game.activities.games.HalfSangamBActivity
import good.time.game.activities.games.JodiActivity
import good.time.game.activities.games.JodiBulkActivity
import good.time.game.activities.games.OddEvenActivity
import good.time.game.activities.games.PanelGroupActivity
import good.time.game.activities.games.RedBracketActivity
import good.time.game.activities.games.SangamActivity
import good.time.game.activities.games.SingleDigitActivity
import good.time.game.activities.games.SingleDigitBulkActivity
import good.time.game.activities.games.SinglePanaActivity
import good.time.game.activities.games.SinglePanaBulkActivity
import good.time.game.activities.games.SpDpTpActivity
import good.time.game.activities.games.SpMotorActivity
import good.time.game.activities.games.TriplePanaActivity
import good.time.game.activities.games.TwoDigitsPanelGroupActivity
import good.time.game.util.database.ChatDatabase
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import ixdabex.ChatApiProvider
import me.HiddenProviders
import config.ServerSettings
import okhttp3.Request
import okhttp3.WebSocket
import device.DeviceIdProvider.getDeviceId as getImei
import ud.GamePlayType
import app.ui.listeners.GameRegistry
import zc.JodiGameRegistry

class GameApplication : Application() {

    /**
     * JvmField turns these into static fields, so every caller, including Java code, sees one
     * value per process rather than one per instance.
     */
    companion object {
        @JvmField var socketEnabled = false
        @JvmField var socketConnected = false
    }

    /**
     * Assigned in onCreate. Calling connect before then throws
     * UninitializedPropertyAccessException, because the listener is passed to newWebSocket.
     */
    lateinit var socketListener: ChatWebSocketListener
    /**
     * Null until the first successful connect. disconnect closes the socket but leaves this
     * reference in place.
     */
    private var webSocket: WebSocket? = null

    fun connect() {
        // The chat socket is only opened once a chat token has been stored
        val credential = AppPrefs.accessor.getString2(PrefKeys.PUBSUB_TOKEN)

        // Either condition skips the call. A connection already flagged is never opened twice, and
        // nothing is opened until a token has been stored.
        if (socketConnected || credential == null)
            return

        val client = ChatApiProvider.instance.createHttpClient()

        val request = Request.Builder()
        .url(ServerSettings.chatSocketUrl())
        .build()

        // OkHttp's newWebSocket returns at once and connects in the background, reporting open,
        // message, failure and close events to socketListener.
        webSocket = client.newWebSocket(request, socketListener)
        // The flag is set as soon as the socket is requested, before it is known to be open. From
        // then on, every connect returns early until disconnect clears the flag.
        socketConnected = true
    }

    fun disconnect() {
        // 1000 is the normal-closure code from the WebSocket standard, sent with an empty reason.
        // If connect never ran, the safe call does nothing, yet the flag is still cleared.
        webSocket?.close(1000, "")
        socketConnected = false
    }

    override fun onCreate() {
        val accessor = AppPrefs.accessor
        val applicationContext = applicationContext
        // The device id is read, then written to HiddenProviders and to preferences on every
        // launch, so the stored value is refreshed at each process start.
        val imei = getImei(this.applicationContext)
        AppPrefs.instance = AppPrefs(applicationContext)

        HiddenProviders.deviceId = imei
        accessor.putString(PrefKeys.DEVICE_ID, imei)

        // The language is set only when none is stored, so a language the user picked survives
        // restarts.
        if (accessor.getString2(PrefKeys.LANGUAGE) == null)
            accessor.putString(PrefKeys.LANGUAGE, "en")

        // Night mode is applied globally here, before any activity is created, so the first screen
        // already uses the stored theme.
        AppCompatDelegate.setDefaultNightMode(if (accessor.getBoolean2(PrefKeys.IS_NIGHT_MODE)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        // Runs only when a username is stored. Otherwise the Crashlytics user id and the
        // HiddenProviders fields keep whatever values they already had. A missing mobile number
        // becomes an empty string.
        accessor.getString2(PrefKeys.USERNAME)?.let {
            FirebaseCrashlytics.getInstance().setUserId(it)
            HiddenProviders.username = it

            HiddenProviders.mobile = accessor.getString2(PrefKeys.MOBILE_NO) ?: ""
        }

        // Must run before any call to connect. The listener gets the application and the chat DAO
        // taken from the ChatDatabase instance.
        socketListener = ChatWebSocketListener(this, ChatDatabase.getInstance(this).chatDao())

        // Each GameData pairs a title string, an icon, a boolean flag, a list of play types and
        // the activity to open. The flag is true for exactly eight entries: the five jodi-style
        // games and the three sangam games. Application.onCreate runs once per process, so each
        // entry is added once per process, in the order written here.
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.single_digits, R.drawable.ic_single_digit,
                false, b_2.q(GamePlayType.SINGLE_DIGIT), SingleDigitActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.single_digits_bulk, R.drawable.ic_single_digit,
                false, b_2.q(GamePlayType.SINGLE_DIGIT), SingleDigitBulkActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.jodi_digits, R.drawable.ic_jodi_digits,
                true, b_2.q(GamePlayType.JODI_DIGITS), JodiActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.jodi_digits_bulk, R.drawable.ic_jodi_digits,
                true, b_2.q(GamePlayType.JODI_DIGITS), JodiBulkActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.single_pana, R.drawable.ic_single_pana,
                false, b_2.q(GamePlayType.SINGLE_PANA), SinglePanaActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.single_pana_bulk, R.drawable.ic_single_pana,
                false, b_2.q(GamePlayType.SINGLE_PANA), SinglePanaBulkActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.double_pana, R.drawable.ic_double_pana,
                false, b_2.q(GamePlayType.DOUBLE_PANA), DoublePanaActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.double_pana_bulk, R.drawable.ic_double_pana,
                false, b_2.q(GamePlayType.DOUBLE_PANA), DoublePanaBulkActivity::class.java
            )
        )
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.triple_pana, R.drawable.ic_triple_pana,
                false, b_2.q(GamePlayType.TRIPLE_PANA), TriplePanaActivity::class.java
            )
        )
        // Panel group accepts three play types at once: single, double and triple pana. SP DP TP,
        // Choice SP DP and Two Digits Panel share this same three-type list.
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.penal_group, R.drawable.ic_panal_group,
                false, b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                PanelGroupActivity::class.java
            )
        )

        // Red brackets is the only entry with RED_BRACKETS as its play type. It still uses the
        // jodi icon and the flag set to true, like the other jodi games.
        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.red_brackets, R.drawable.ic_jodi_digits, true,
                b_2.q(GamePlayType.RED_BRACKETS),
                RedBracketActivity::class.java
            )
        )

        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.sp_dp_tp, R.drawable.ic_dp_motor,
                false, b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                SpDpTpActivity::class.java
            )
        )

        GameRegistry.games.add(
            GameRegistry.GameData(
                R.string.choice_pana_spdp, R.drawable.ic_choice_pana,
                false, b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                ChoiceSpDpTpActivity::class.java
            )
        )

        // SP motor and DP motor each take one pana type, single or double, unlike the three-type
        // group games above.
        GameRegistry.games.add(GameRegistry.GameData(R.string.sp_motor, R.drawable.ic_sp_motor, false, b_2.q(GamePlayType.SINGLE_PANA), SpMotorActivity::class.java))
        GameRegistry.games.add(GameRegistry.GameData(R.string.dp_motor, R.drawable.ic_dp_motor, false, b_2.q(GamePlayType.DOUBLE_PANA), DpMotorActivity::class.java))

        GameRegistry.games.add(GameRegistry.GameData(R.string.group_jodi, R.drawable.ic_group_jodi, true, b_2.q(GamePlayType.JODI_DIGITS), GroupJodiActivity::class.java))
        GameRegistry.games.add(GameRegistry.GameData(R.string.digits_based_jodi, R.drawable.ic_digit_based_jodi,  true, b_2.q(GamePlayType.JODI_DIGITS), DigitBasedJodiActivity::class.java))

        // Odd even shares SINGLE_DIGIT with the two single-digit entries.
        GameRegistry.games.add(GameRegistry.GameData(R.string.odd_even, R.drawable.ic_odd_even, false, b_2.q(GamePlayType.SINGLE_DIGIT), OddEvenActivity::class.java))

        GameRegistry.games.add(GameRegistry.GameData(R.string.two_digits_panel, R.drawable.ic_jodi_digits,
            false, b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)), TwoDigitsPanelGroupActivity::class.java))

        // These three sangam entries, each with its own play type, appear only in GameRegistry and
        // are missing from both registries filled below.
        GameRegistry.games.add(GameRegistry.GameData(R.string.half_sangam_a, R.drawable.ic_half_sangam_a, true, b_2.q(GamePlayType.HALF_SANGAM_A), HalfSangamAActivity::class.java))
        GameRegistry.games.add(GameRegistry.GameData(R.string.half_sangam_b, R.drawable.ic_half_sangam_b, true, b_2.q(GamePlayType.HALF_SANGAM_B), HalfSangamBActivity::class.java))
        GameRegistry.games.add(GameRegistry.GameData(R.string.full_sangam, R.drawable.ic_full_sangam, true, b_2.q(GamePlayType.FULL_SANGAM), SangamActivity::class.java))

        // SessionGameRegistry holds the same 14 entries, in the same order, as the GameData
        // entries whose flag is false, with matching titles, icons, play types and activities.
        // Adding, removing or changing one of those games therefore has to be done in both places.
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.single_digits, R.drawable.ic_single_digit,
                b_2.q(GamePlayType.SINGLE_DIGIT), SingleDigitActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.single_digits_bulk, R.drawable.ic_single_digit,
                b_2.q(GamePlayType.SINGLE_DIGIT), SingleDigitBulkActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.single_pana, R.drawable.ic_single_pana,
                b_2.q(GamePlayType.SINGLE_PANA), SinglePanaActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.single_pana_bulk, R.drawable.ic_single_pana,
                b_2.q(GamePlayType.SINGLE_PANA), SinglePanaBulkActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.double_pana, R.drawable.ic_double_pana,
                b_2.q(GamePlayType.DOUBLE_PANA), DoublePanaActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.double_pana_bulk, R.drawable.ic_double_pana,
                b_2.q(GamePlayType.DOUBLE_PANA), DoublePanaBulkActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.triple_pana, R.drawable.ic_triple_pana,
                b_2.q(GamePlayType.TRIPLE_PANA), TriplePanaActivity::class.java
            )
        )
        // The play-type list must match the one given to the panel group GameData entry above,
        // which includes all three pana types.
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.penal_group, R.drawable.ic_panal_group,
                b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                PanelGroupActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.sp_dp_tp, R.drawable.ic_dp_motor,
                b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                SpDpTpActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.choice_pana_spdp, R.drawable.ic_choice_pana,
                b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                ChoiceSpDpTpActivity::class.java
            )
        )

        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.sp_motor, R.drawable.ic_sp_motor,
                b_2.q(GamePlayType.SINGLE_PANA), SpMotorActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.dp_motor, R.drawable.ic_dp_motor,
                b_2.q(GamePlayType.DOUBLE_PANA), DpMotorActivity::class.java
            )
        )
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.odd_even, R.drawable.ic_odd_even,
                b_2.q(GamePlayType.SINGLE_DIGIT), OddEvenActivity::class.java
            )
        )

        // This is the last of the 14 session entries. It keeps the jodi icon used for the matching
        // GameData entry.
        SessionGameRegistry.games.add(
            SessionGameRegistry.Item(
                R.string.two_digits_panel, R.drawable.ic_jodi_digits,
                b_2.r(arrayOf(GamePlayType.SINGLE_PANA, GamePlayType.DOUBLE_PANA, GamePlayType.TRIPLE_PANA)),
                TwoDigitsPanelGroupActivity::class.java
            )
        )

        // JodiGameRegistry mirrors the five flag-true GameData entries other than the sangam
        // games, in the same order: jodi, jodi bulk, red brackets, group jodi and digit-based
        // jodi.
        JodiGameRegistry.games.add(JodiGameRegistry.Item(
            R.string.jodi_digits, R.drawable.ic_jodi_digits,
            b_2.q(GamePlayType.JODI_DIGITS), JodiActivity::class.java
            ))
        JodiGameRegistry.games.add(JodiGameRegistry.Item(
            R.string.jodi_digits_bulk, R.drawable.ic_jodi_digits,
            b_2.q(GamePlayType.JODI_DIGITS), JodiBulkActivity::class.java
            ))
        JodiGameRegistry.games.add(JodiGameRegistry.Item(
            R.string.red_brackets, R.drawable.ic_jodi_digits,
            b_2.q(GamePlayType.RED_BRACKETS), RedBracketActivity::class.java
            ))
        JodiGameRegistry.games.add(JodiGameRegistry.Item(
            R.string.group_jodi, R.drawable.ic_group_jodi,
            b_2.q(GamePlayType.JODI_DIGITS), GroupJodiActivity::class.java
            ))
        JodiGameRegistry.games.add(JodiGameRegistry.Item(
            R.string.digits_based_jodi, R.drawable.ic_digit_based_jodi,
            b_2.q(GamePlayType.JODI_DIGITS), DigitBasedJodiActivity::class.java
            ))
        // The base call comes after all preferences, the listener and the registries are set up.
        super.onCreate()
    }


}

/**
 * R8's name for the Kotlin stdlib's list builders the registries above are filled with: q is
 * listOf(element), r is Array.asList().
 */
private object b_2 {
    /**
     * Returns a read-only list holding the single element.
     */
    fun <T> q(element: T): List<T> = listOf(element)

    /**
     * The list returned is a fixed-size view backed by the array, so later writes to the array
     * would show through it. Every caller above passes a fresh array literal.
     */
    fun <T> r(elements: Array<T>): List<T> = elements.asList()
}
