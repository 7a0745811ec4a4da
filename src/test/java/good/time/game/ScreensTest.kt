/*
 * Robolectric tests that log in through the shared Driver and walk the main screen's drawer, its
 * fragments and the activities they start, checking what each shows against data seeded in the
 * stub GameServer. Driver.current names the activity the driver acts on, and it moves to any
 * activity a tap starts, so tests set it back to the main activity before using the drawer again.
 * The private helpers lay out recycler lists to read their rows, pull texts from views and
 * dialogs, take started intents off Robolectric's queue, and fire a SwipeRefreshLayout's listener
 * by hand. Server state such as notifications, results or credits is set before the action that
 * loads it.
 */
package good.time.game

import android.view.View
import android.widget.TextView
import app.screens.BaseFragment
import app.screens.ChangeMpinFragment
import app.screens.FundsFragment
import app.screens.HomeFragment
import app.screens.MyBidsFragment
import app.screens.NoticeFragment
import app.screens.RatesFragment
import app.screens.RatesLoadCallback
import errors.ApiError
import app.screens.SettingsFragment
import app.screens.VideoLanguagesFragment
import good.time.game.activities.IdeaActivity
import good.time.game.activities.MainActivity
import good.time.game.activities.history.TransactionHistoryActivity
import good.time.game.activities.support.NotificationActivity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.result.ResultDetails
import good.time.game.activities.games.GameDashboardActivity
import good.time.game.activities.games.jackpot.JackpotActivity
import good.time.game.activities.games.starline.StarlineActivity
import app.screens.AddFundFragment
import app.screens.BankDetailsFragment
import app.screens.WithdrawFundFragment
import good.time.game.activities.history.BankHistoryActivity
import good.time.game.activities.history.BidHistoryActivity
import good.time.game.activities.history.GameResultHistoryActivity
import good.time.game.activities.history.JackpotBidHistoryActivity
import good.time.game.activities.history.JackpotResultHistoryActivity
import good.time.game.activities.history.PaymentHistoryActivity
import good.time.game.activities.history.StarlineBidHistoryActivity
import good.time.game.activities.history.StarlineResultHistoryActivity
import good.time.game.activities.history.WithdrawHistoryActivity
import android.widget.EditText
import android.widget.Switch
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.activities.support.VideoPlayerActivity
import good.time.game.activities.support.VideosActivity
import video.VideoLanguage
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GameServer

/**
 * Robolectric runs each test on the JVM with a simulated Android framework, so the activities and
 * fragments below run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Returns null when the title view is not VISIBLE, so a screen with a hidden title compares
     * equal to a fragment whose title is null.
     */
    private fun title(main: MainActivity): String? =
        main.binding.contentBinding.titleText.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** The drawer opens each screen, the title follows the back stack, balance and count show. */
    @Test
    fun mainMenuOpensEachScreenWithItsTitle() {
        // Added before login so the main screen's first load already counts it and the badge is
        // shown.
        GameServer.addNotification("Result", "Kalyan declared")
        val main = Driver.loggedIn(balance = 1234)
        // The balance of 1234 is expected in rupee format with grouping and two decimals.
        assertEquals("₹1,234.00", main.binding.contentBinding.mainBalance.text.toString())
        // The same view is read again at the end, after the notifications screen has been opened.
        val count = main.binding.contentBinding.mainNotificationCount
        assertEquals(View.VISIBLE, count.visibility)
        assertTrue(count.text.toString().toInt() > 0)
        assertTrue(Driver.topFragment() is HomeFragment)

        // Each pair is a drawer item and the fragment type it should put on top of the main
        // screen's stack.
        val screens = listOf(
            R.id.navFunds to FundsFragment::class.java, R.id.navMyBids to MyBidsFragment::class.java,
            R.id.navRates to RatesFragment::class.java, R.id.navNotice to NoticeFragment::class.java,
            R.id.navVideos to VideoLanguagesFragment::class.java, R.id.navChangeMpin to ChangeMpinFragment::class.java,
            R.id.navSettings to SettingsFragment::class.java)
        val titles = mutableListOf<String?>()
        for ((id, type) in screens) {
            Driver.click(id)
            // Resets the driver to the main activity in case the click moved it, so topFragment
            // reads the main screen's fragments.
            Driver.current = main
            val top = Driver.topFragment()
            assertTrue("$id opened $top", type.isInstance(top))
            // The toolbar title must be the fragment's own title, not one left over from the
            // previous screen.
            assertEquals((top as BaseFragment).title, title(main))
            titles += title(main)
        }
        // Back goes down the stack and the title follows it.
        main.onBackPressed(); Driver.settle()
        // With seven screens pushed, one back press should show the sixth title, which shows each
        // drawer click adds a back stack entry instead of replacing the last.
        assertEquals(titles[titles.size - 2], title(main))
        main.onBackPressed(); Driver.settle()
        assertEquals(titles[titles.size - 3], title(main))

        // These drawer items start activities instead of fragments; Driver.current is expected to
        // become the new activity.
        for ((id, type) in listOf(R.id.navTransactions to TransactionHistoryActivity::class.java,
                R.id.navIdea to IdeaActivity::class.java, R.id.navNotifications to NotificationActivity::class.java)) {
            Driver.current = main
            Driver.click(id)
            assertTrue("$id opened ${Driver.current}", type.isInstance(Driver.current))
        }
        // Opening the notifications screen is expected to clear the unread badge.
        assertEquals(View.GONE, count.visibility)
    }

    /** The rows a list shows now, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // Measures at a fixed width of 1080 and up to 4000 high, then lays out, so the adapter
        // binds view holders for every row that fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Rows not laid out have no view holder and are dropped by mapNotNull; a list with no
        // adapter gives an empty list.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Throws if the id is not found under root, which makes a missing view fail the test at once.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps a view of the dialog on top, leaving what it starts for the test to read. */
    private fun tapInDialog(id: Int) { Driver.dialog()!!.findViewById<View>(id).performClick() }

    /**
     * Each call takes the oldest intent off Robolectric's started-activity queue, so every call
     * consumes one start.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Today's results and their taps, the notice banner, both contacts, jackpot/starline, pull to refresh. */
    @Test
    fun homeShowsResultsNoticeAndContacts() {
        // Login ends on the home fragment, whose binding is read directly below.
        val main = Driver.loggedIn()
        val home = Driver.topFragment() as HomeFragment
        val b = home.binding!!
        assertEquals("Play responsibly.", b.homeNotice.text.toString())
        assertEquals("+91 90000 00001", b.homeContact1.text.toString())
        assertEquals("+91 90000 00003", b.homeContact2.text.toString())
        // Rows are keyed by provider name, so a duplicate name would keep only the last row.
        val list = rows(b.gameResultList).associateBy { text(it, R.id.gameProviderName) }
        assertEquals(setOf("KALYAN", "MILAN DAY", "MAIN BAZAR"), list.keys)
        // A market with nothing declared shows every digit masked.
        assertEquals("***-**-***", text(list.getValue("KALYAN"), R.id.gameResult))

        // Contact 1: dial and copy; contact 2: dial and share.
        b.homeContact1Layout.performClick(); tapInDialog(R.id.contactCall)
        // The dial intent carries the number unchanged in a tel: URI.
        assertEquals("tel:+91 90000 00001", nextStarted()!!.data.toString())
        b.homeContact1Layout.performClick(); tapInDialog(R.id.contactWhatsapp)
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // For contact 1 the second action copies the number to the clipboard and starts nothing.
        assertEquals("+91 90000 00001", clip.primaryClip!!.getItemAt(0).text.toString())
        b.homeContact2Layout.performClick(); tapInDialog(R.id.contactCall)
        assertEquals("tel:+91 90000 00003", nextStarted()!!.data.toString())
        b.homeContact2Layout.performClick(); tapInDialog(R.id.contactWhatsapp)
        // For contact 2 the second action starts a chooser, whose EXTRA_INTENT holds the share
        // intent with the number as its text.
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("+91 90000 00003", share.getStringExtra(Intent.EXTRA_TEXT))

        // A closed market shows its result; an open one opens its board with the details.
        list.getValue("MAIN BAZAR").performClick()
        // A tap on a closed market shows a message dialog titled with the market's name, which is
        // dismissed before the next tap.
        assertEquals("MAIN BAZAR", Driver.dialog()!!.findViewById<TextView>(R.id.dialogMessageTitle).text.toString())
        Driver.clickInDialog(R.id.dialogMessageOk)
        list.getValue("KALYAN").performClick()
        // The activity settle returns is taken as the one just started.
        val board = Driver.settle()
        assertTrue(board is GameDashboardActivity)
        // The board receives the tapped row's details as a parcelable extra, with the lowercase
        // provider id.
        assertEquals("kalyan", board.intent.getParcelableExtra<ResultDetails>("resultDetails")!!.providerId)

        // Set back to main because the board became current; without it the jackpot and starline
        // taps would be checked against the wrong activity.
        Driver.current = main
        b.jackpot.performClick(); assertTrue(Driver.settle() is JackpotActivity)
        Driver.current = main
        b.starline.performClick(); assertTrue(Driver.settle() is StarlineActivity)

        // Pull to refresh shows a result declared since.
        GameServer.declareResult("kalyan", "128")
        Driver.current = main
        // SwipeRefreshLayout has no public getter for its listener, so the private field is read
        // by reflection, which depends on the library keeping that field name.
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(b.gameResultListSwipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Lets the reload and the adapter update finish before the rows are read again.
        Driver.settle()
        val kalyan = rows(b.gameResultList).first { text(it, R.id.gameProviderName) == "KALYAN" }
        // After the declaration, the declared digits fill the first group and the first place of
        // the middle group while the rest stay masked.
        assertEquals("128-1*-***", text(kalyan, R.id.gameResult))
    }

    /** Opens a screen from the drawer and returns it. */
    private fun <T : BaseFragment> open(main: MainActivity, nav: Int): T {
        // Set before the click so the drawer item is looked up on the main screen, and set again
        // after it in case the click moved the driver.
        Driver.current = main
        Driver.click(nav)
        Driver.current = main
        // The cast is unchecked; a wrong type argument fails only when the caller uses the result
        // as that type.
        @Suppress("UNCHECKED_CAST")
        return Driver.topFragment() as T
    }

    /** The swipe-to-refresh listener a screen set. */
    private fun refresh(swipe: SwipeRefreshLayout) {
        // Same reflective read as in the home test, then the listener is called as a pull would
        // call it and the reload is settled.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Driver.settle()
    }

    /** The three notices and the contact, reloaded by a swipe. */
    @Test
    fun noticeBoardShowsThreeNoticesAndReloads() {
        val main = Driver.loggedIn()
        val notice = open<NoticeFragment>(main, R.id.navNotice)
        val v = notice.requireView()
        val ids = listOf(R.id.noticeOneTitle, R.id.noticeOneDescription, R.id.noticeTwoTitle, R.id.noticeTwoDescription,
            R.id.noticeThreeTitle, R.id.noticeThreeDescription, R.id.noticeContact)
        // The last value joins both contact numbers with a comma and no space.
        val expected = listOf("Add points", "Points are added as soon as the payment is confirmed.", "Withdraw points",
            "One withdrawal a day, paid to your verified bank account.", "Bank details", "Changing verified bank details costs a fee.",
            "+91 90000 00001,+91 90000 00003")
        assertEquals(expected, ids.map { text(v, it) })
        assertTrue(Driver.dialog() == null)
        // Blanking the texts makes the second check show that the swipe really reloaded them.
        ids.forEach { v.findViewById<TextView>(it).text = "" }
        refresh(v.findViewById(R.id.noticeSwipe))
        assertEquals(expected, ids.map { text(v, it) })
        // No error dialog may appear after the initial load or after the reload.
        assertTrue(Driver.dialog() == null)
    }

    /** Game, starline and jackpot rates. */
    @Test
    fun ratesShowTheThreeLists() {
        val main = Driver.loggedIn()
        val rates = open<RatesFragment>(main, R.id.navRates)
        val v = rates.requireView()
        val lists = listOf(R.id.gameRatesRecycler, R.id.starlineRatesRecycler, R.id.jackpotRatesRecycler)
            .map { id -> rows(v.findViewById(id)).map { text(it, R.id.rateNameValue) } }
        // The game list expects nine rates, with only the first checked by text.
        assertEquals(9, lists[0].size)
        assertEquals("Single Digit : - 9.5", lists[0][0])
        assertEquals(listOf("Single Digit : - 10", "Single Pana : - 160", "Double Pana : - 320", "Triple Pana : - 1000"), lists[1])
        assertEquals(listOf("Jodi : - 100", "Red Brackets : - 100"), lists[2])

        // A failure that arrives after the screen is left still shows its message.
        main.onBackPressed(); Driver.settle()
        // Called after the fragment has been popped, to show the error dialog is still raised on
        // the activity passed in.
        RatesLoadCallback(rates, main).onError(ApiError("timeout", 0))
        assertEquals(main.getString(R.string.failed_to_load_rates), Driver.dialog()!!.findViewById<TextView>(R.id.errorMessage).text.toString())
    }

    /** My bids' six buttons open the six history screens. */
    @Test
    fun myBidsButtonsOpenTheHistories() {
        val main = Driver.loggedIn()
        val v = open<MyBidsFragment>(main, R.id.navMyBids).requireView()
        // These buttons start activities straight from the fragment's view, so Driver.current is
        // not reset between taps.
        for ((id, type) in listOf(R.id.myBidsBidHistory to BidHistoryActivity::class.java,
                R.id.myBidsGameResultHistory to GameResultHistoryActivity::class.java,
                R.id.myBidsStarlineBidHistory to StarlineBidHistoryActivity::class.java,
                R.id.myBidsJackpotBidHistory to JackpotBidHistoryActivity::class.java,
                R.id.myBidsStarlineResultHistory to StarlineResultHistoryActivity::class.java,
                R.id.myBidsJackpotResultHistory to JackpotResultHistoryActivity::class.java)) {
            v.findViewById<View>(id).performClick()
            assertTrue("$id opened ${Driver.current}", type.isInstance(Driver.settle()))
        }
    }

    /** Funds' six buttons: three screens on the main page, three history activities. */
    @Test
    fun fundsButtonsOpenTheirScreens() {
        val main = Driver.loggedIn()
        val funds = open<FundsFragment>(main, R.id.navFunds)
        // The first three buttons push fragments on the main screen, and each is popped again with
        // back so the funds screen is on top for the next tap.
        for ((id, type) in listOf(R.id.fundsAddFund to AddFundFragment::class.java,
                R.id.fundsWithdraw to WithdrawFundFragment::class.java, R.id.fundsBank to BankDetailsFragment::class.java)) {
            Driver.current = main
            funds.requireView().findViewById<View>(id).performClick()
            Driver.settle()
            // Reset because settle may have moved the driver, so topFragment reads the main
            // screen.
            Driver.current = main
            val top = Driver.topFragment()
            assertTrue("$id opened $top", type.isInstance(top))
            assertEquals((top as BaseFragment).title, title(main))
            main.onBackPressed(); Driver.settle()
        }
        // The last three buttons start history activities, so Driver.current is reset before each
        // tap.
        for ((id, type) in listOf(R.id.fundsAddFundHistory to PaymentHistoryActivity::class.java,
                R.id.fundsFundRequest to WithdrawHistoryActivity::class.java, R.id.fundsBankHistory to BankHistoryActivity::class.java)) {
            Driver.current = main
            funds.requireView().findViewById<View>(id).performClick()
            assertTrue("$id opened ${Driver.current}", type.isInstance(Driver.settle()))
        }
    }

    /**
     * Reads from the dialog on top and throws if there is none or the id is absent.
     */
    private fun dialogText(id: Int) = Driver.dialog()!!.findViewById<TextView>(id).text.toString()

    /** Change the MPIN: a wrong current one, then the right one; the server keeps the new one. */
    @Test
    fun changeMpin() {
        val main = Driver.loggedIn(pin = "1234")
        val v = open<ChangeMpinFragment>(main, R.id.navChangeMpin).requireView()
        val current = v.findViewById<EditText>(R.id.changeMpinCurrent)
        val new = v.findViewById<EditText>(R.id.changeMpinNew)
        // Two digits is below the four-character length, so submit sets an error on the field and
        // sends nothing.
        current.setText("12"); v.findViewById<View>(R.id.changeMpinSubmit).performClick()
        assertEquals(main.getString(R.string.mpin_4_char_error), current.error?.toString())
        current.setText("9999")
        // Entering four digits in the current field is expected to move focus to the new field.
        assertTrue(new.hasFocus())
        new.setText("5678")
        // No submit tap comes before this wait, so filling the new field is expected to send the
        // request by itself.
        Driver.until("the answer") { Driver.dialog()?.findViewById<View>(R.id.errorMessage) != null }
        assertEquals(main.getString(R.string.mpin_not_match), dialogText(R.id.errorMessage))
        Driver.clickInDialog(R.id.errorOk)
        // After the mismatch dialog is closed, the correct current MPIN is entered and submitted
        // by hand.
        current.setText("1234")
        v.findViewById<View>(R.id.changeMpinSubmit).performClick()
        Driver.until("the answer") { Driver.dialog()?.findViewById<View>(R.id.successOk) != null }
        assertEquals(main.getString(R.string.mpin_changed), dialogText(R.id.successMessage))
        // The stub server's stored pin for the user named ravi must now be the new value.
        assertEquals("5678", GameServer.user("ravi")!!.pin)
    }

    /** The four notification switches write prefs 8 to 11, which the starline and jackpot screens show; the language. */
    @Test
    fun settingsSwitchesWriteTheNotificationPrefs() {
        val main = Driver.loggedIn()
        val v = open<SettingsFragment>(main, R.id.navSettings).requireView()
        val switches = listOf(R.id.settingsMainNotification to PrefKeys.IS_MAIN_NOTIFICATION,
            R.id.settingsGameNotification to PrefKeys.IS_GAME_NOTIFICATION,
            R.id.settingsStarlineNotification to PrefKeys.IS_STARLINE_NOTIFICATION,
            R.id.settingsJackpotNotification to PrefKeys.IS_JACKPOT_NOTIFICATION)
        for ((id, key) in switches) {
            val sw = v.findViewById<Switch>(id)
            // Each switch must start at its stored pref value, and one click must flip it and
            // write the flipped value back.
            assertEquals(AppPrefs.accessor.getBoolean2(key), sw.isChecked)
            sw.performClick()
            assertEquals("key $key", sw.isChecked, AppPrefs.accessor.getBoolean2(key))
        }
        // The loop flipped all four once; this second flip of the starline switch is meant to
        // leave starline and jackpot with different values, as asserted below.
        v.findViewById<Switch>(R.id.settingsStarlineNotification).performClick()
        // The starline and jackpot screens show the same two settings.
        val (starline, jackpot) = switches.drop(2).map { AppPrefs.accessor.getBoolean2(it.second) }
        // The values must differ so each screen's switch can be told apart from the other's pref.
        assertTrue(starline != jackpot)
        val intent = { type: Class<*> -> Intent(main, type) }
        // Builds and sets up each screen directly, so its switch is read as first shown from the
        // stored pref.
        val star = org.robolectric.Robolectric.buildActivity(StarlineActivity::class.java, intent(StarlineActivity::class.java)).setup().get()
        assertEquals(starline, star.findViewById<Switch>(R.id.starlineNotification).isChecked)
        val jack = org.robolectric.Robolectric.buildActivity(JackpotActivity::class.java, intent(JackpotActivity::class.java)).setup().get()
        assertEquals(jackpot, jack.findViewById<Switch>(R.id.jackpotNotification).isChecked)
    }

    /** A chosen language is stored and the recreated main screen shows the settings in it, under their title. */
    @Test
    fun chosenLanguageShows() {
        Driver.loggedIn()
        // A separate controller is used so the activity can be fetched again after the language
        // change recreates it.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup()
        open<SettingsFragment>(controller.get(), R.id.navSettings)
        val shown = listOf(Triple(R.id.settingsHindi, "hi", "सेटिंग्स"), Triple(R.id.settingsGujarati, "gu", "સેટિંગ્સ"))
        for ((button, language, settings) in shown) {
            controller.get().findViewById<View>(button).performClick()
            // Runs pending main-looper work so the language change and any recreate finish before
            // checks.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(language, AppPrefs.accessor.getString2(PrefKeys.LANGUAGE))
            // Taken again on each pass, since the language change may have replaced the activity
            // the controller holds.
            val main = controller.get()
            // The recreated screen must come back on the settings fragment, not home.
            assertTrue(main.supportFragmentManager.fragments.last() is SettingsFragment)
            assertEquals(settings, title(main))
            // getString resolves in the activity's current locale, so the switch label must match
            // the chosen language's string.
            assertEquals(main.getString(R.string.game_notification), main.findViewById<Switch>(R.id.settingsGameNotification).text.toString())
        }
    }

    /** The video languages, a language's videos, a video in the player. */
    @Test
    fun videoLanguagesOpenVideosAndThePlayer() {
        val main = Driver.loggedIn()
        val langs = open<VideoLanguagesFragment>(main, R.id.navVideos)
        // The rows are read once; the second row is expected to be English.
        val rows = rows(langs.recycler!!)
        assertEquals(listOf("Hindi", "English"), rows.map { text(it, R.id.langRowEngName) })
        rows[1].findViewById<View>(R.id.langRowCardView).performClick()
        val videos = Driver.settle() as VideosActivity
        // The tapped language reaches the videos screen as a parcelable extra whose name is the
        // language code.
        assertEquals("en", videos.intent.getParcelableExtra<VideoLanguage>("lang")!!.name)
        val list = rows(videos.findViewById(R.id.videosRecycler))
        assertEquals(listOf("How to play", "Adding points"), list.map { text(it, R.id.videoTitle) })
        list[1].findViewById<View>(R.id.videoThumb).performClick()
        val player = Driver.settle() as VideoPlayerActivity
        // The player gets the address as the dataUrl extra, built from the stub server's base URL.
        assertEquals(GameServer.url + "media/add-points-en.mp4", player.intent.getStringExtra("dataUrl"))
        // The media item loaded into the player must use that same address.
        assertEquals(GameServer.url + "media/add-points-en.mp4", player.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** An idea shorter than ten characters is refused; a longer one reaches the server. */
    @Test
    fun ideaIsSent() {
        Driver.loggedIn()
        Driver.click(R.id.navIdea)
        val idea = Driver.current as IdeaActivity
        val input = idea.findViewById<EditText>(R.id.ideaInput)
        // "Short" has five characters, under the ten required, so submit sets an error and sends
        // nothing.
        input.setText("Short")
        idea.findViewById<View>(R.id.ideaSubmit).performClick()
        assertEquals("Idea should contain at-least 10 characters.", input.error?.toString())
        input.setText("Add a dark theme please")
        // The counter reads the text's length, 23 characters, over the limit of 500.
        assertEquals("23 / 500", text(idea.window.decorView, R.id.ideaLabel))
        idea.findViewById<View>(R.id.ideaSubmit).performClick()
        Driver.until("the answer") { Driver.dialog()?.findViewById<View>(R.id.successOk) != null }
        // The stub server's stored ideas for ravi must hold exactly the submitted text.
        assertEquals(listOf("Add a dark theme please"), GameServer.ideasOf("ravi"))
        Driver.clickInDialog(R.id.successOk)
        // Confirming the success dialog closes the idea screen.
        assertTrue(idea.isFinishing)
    }

    /** The notifications, newest first. */
    @Test
    fun notificationsAreListed() {
        Driver.loggedIn()
        // Added after login and before the screen opens, so the list loaded there includes it.
        GameServer.addNotification("Jackpot", "Jackpot 10:30 declared")
        Driver.click(R.id.navNotifications)
        val screen = Driver.current as NotificationActivity
        val titles = rows(screen.findViewById(R.id.notificationsRecycler)).map { text(it, R.id.notificationTitle) }
        // Newest first puts the notification just added at the top.
        assertEquals("Jackpot", titles.first())
        // Three rows are expected, the one added here among them.
        assertEquals(3, titles.size)
    }

    /** The transactions, twenty a page, with next and previous. */
    @Test
    fun transactionsArePaged() {
        Driver.loggedIn(balance = 1000)
        // Credits of 1 to 24 points, one entry each.
        repeat(24) { GameServer.credit("ravi", it + 1) }
        Driver.click(R.id.navTransactions)
        val screen = Driver.current as TransactionHistoryActivity
        val list = screen.findViewById<RecyclerView>(R.id.transactionHistoryRecycler)
        val current = screen.findViewById<TextView>(R.id.transactionHistoryCurrent)
        assertEquals("(1/2)", current.text.toString())
        // The first page shows twenty entries of two pages.
        assertEquals(20, list.adapter!!.itemCount)
        Driver.click(R.id.transactionHistoryNext)
        assertEquals("(2/2)", current.text.toString())
        // Five entries on page two means 25 entries in all, one more than the 24 credits.
        assertEquals(5, list.adapter!!.itemCount)
        Driver.click(R.id.transactionHistoryNext)
        // Next on the last page stays on page two.
        assertEquals("(2/2)", current.text.toString())
        Driver.click(R.id.transactionHistoryPrevious)
        assertEquals("(1/2)", current.text.toString())
    }
}
