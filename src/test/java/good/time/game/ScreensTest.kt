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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GameServer

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun title(main: MainActivity): String? =
        main.binding.contentBinding.titleText.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** B1: the drawer opens each screen, the title follows the back stack, balance and count show. */
    @Test
    fun mainMenuOpensEachScreenWithItsTitle() {
        GameServer.addNotification("Result", "Kalyan declared")
        val main = Driver.loggedIn(balance = 1234)
        assertEquals("₹1,234.00", main.binding.contentBinding.mainBalance.text.toString())
        val count = main.binding.contentBinding.mainNotificationCount
        assertEquals(View.VISIBLE, count.visibility)
        assertTrue(count.text.toString().toInt() > 0)
        assertTrue(Driver.topFragment() is HomeFragment)

        val screens = listOf(
            R.id.navFunds to FundsFragment::class.java, R.id.navMyBids to MyBidsFragment::class.java,
            R.id.navRates to RatesFragment::class.java, R.id.navNotice to NoticeFragment::class.java,
            R.id.navVideos to VideoLanguagesFragment::class.java, R.id.navChangeMpin to ChangeMpinFragment::class.java,
            R.id.navSettings to SettingsFragment::class.java)
        val titles = mutableListOf<String?>()
        for ((id, type) in screens) {
            Driver.click(id)
            Driver.current = main
            val top = Driver.topFragment()
            assertTrue("$id opened $top", type.isInstance(top))
            assertEquals((top as BaseFragment).title, title(main))
            titles += title(main)
        }
        // Back goes down the stack and the title follows it.
        main.onBackPressed(); Driver.settle()
        assertEquals(titles[titles.size - 2], title(main))
        main.onBackPressed(); Driver.settle()
        assertEquals(titles[titles.size - 3], title(main))

        for ((id, type) in listOf(R.id.navTransactions to TransactionHistoryActivity::class.java,
                R.id.navIdea to IdeaActivity::class.java, R.id.navNotifications to NotificationActivity::class.java)) {
            Driver.current = main
            Driver.click(id)
            assertTrue("$id opened ${Driver.current}", type.isInstance(Driver.current))
        }
        assertEquals(View.GONE, count.visibility)
    }

    /** The rows a list shows now, laid out. */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps a view of the dialog on top, leaving what it starts for the test to read. */
    private fun tapInDialog(id: Int) { Driver.dialog()!!.findViewById<View>(id).performClick() }

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** B2: today's results and their taps, the notice banner, both contacts, jackpot/starline, pull to refresh. */
    @Test
    fun homeShowsResultsNoticeAndContacts() {
        val main = Driver.loggedIn()
        val home = Driver.topFragment() as HomeFragment
        val b = home.binding!!
        assertEquals("Play responsibly.", b.homeNotice.text.toString())
        assertEquals("+91 90000 00001", b.homeContact1.text.toString())
        assertEquals("+91 90000 00003", b.homeContact2.text.toString())
        val list = rows(b.gameResultList).associateBy { text(it, R.id.gameProviderName) }
        assertEquals(setOf("KALYAN", "MILAN DAY", "MAIN BAZAR"), list.keys)
        assertEquals("***-**-***", text(list.getValue("KALYAN"), R.id.gameResult))

        // Contact 1: dial and copy; contact 2: dial and share.
        b.homeContact1Layout.performClick(); tapInDialog(R.id.contactCall)
        assertEquals("tel:+91 90000 00001", nextStarted()!!.data.toString())
        b.homeContact1Layout.performClick(); tapInDialog(R.id.contactWhatsapp)
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("+91 90000 00001", clip.primaryClip!!.getItemAt(0).text.toString())
        b.homeContact2Layout.performClick(); tapInDialog(R.id.contactCall)
        assertEquals("tel:+91 90000 00003", nextStarted()!!.data.toString())
        b.homeContact2Layout.performClick(); tapInDialog(R.id.contactWhatsapp)
        val share = nextStarted()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("+91 90000 00003", share.getStringExtra(Intent.EXTRA_TEXT))

        // A closed market shows its result; an open one opens its board with the details.
        list.getValue("MAIN BAZAR").performClick()
        assertEquals("MAIN BAZAR", Driver.dialog()!!.findViewById<TextView>(R.id.dialogMessageTitle).text.toString())
        Driver.clickInDialog(R.id.dialogMessageOk)
        list.getValue("KALYAN").performClick()
        val board = Driver.settle()
        assertTrue(board is GameDashboardActivity)
        assertEquals("kalyan", board.intent.getParcelableExtra<ResultDetails>("resultDetails")!!.providerId)

        Driver.current = main
        b.jackpot.performClick(); assertTrue(Driver.settle() is JackpotActivity)
        Driver.current = main
        b.starline.performClick(); assertTrue(Driver.settle() is StarlineActivity)

        // Pull to refresh shows a result declared since.
        GameServer.declareResult("kalyan", "128")
        Driver.current = main
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(b.gameResultListSwipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Driver.settle()
        val kalyan = rows(b.gameResultList).first { text(it, R.id.gameProviderName) == "KALYAN" }
        assertEquals("128-1*-***", text(kalyan, R.id.gameResult))
    }

    /** Opens a screen from the drawer and returns it. */
    private fun <T : BaseFragment> open(main: MainActivity, nav: Int): T {
        Driver.current = main
        Driver.click(nav)
        Driver.current = main
        @Suppress("UNCHECKED_CAST")
        return Driver.topFragment() as T
    }

    /** The swipe-to-refresh listener a screen set. */
    private fun refresh(swipe: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Driver.settle()
    }

    /** B3: the three notices and the contact, reloaded by a swipe. */
    @Test
    fun noticeBoardShowsThreeNoticesAndReloads() {
        val main = Driver.loggedIn()
        val notice = open<NoticeFragment>(main, R.id.navNotice)
        val v = notice.requireView()
        val ids = listOf(R.id.noticeOneTitle, R.id.noticeOneDescription, R.id.noticeTwoTitle, R.id.noticeTwoDescription,
            R.id.noticeThreeTitle, R.id.noticeThreeDescription, R.id.noticeContact)
        val expected = listOf("Add points", "Points are added as soon as the payment is confirmed.", "Withdraw points",
            "One withdrawal a day, paid to your verified bank account.", "Bank details", "Changing verified bank details costs a fee.",
            "+91 90000 00001,+91 90000 00003")
        assertEquals(expected, ids.map { text(v, it) })
        assertTrue(Driver.dialog() == null)
        ids.forEach { v.findViewById<TextView>(it).text = "" }
        refresh(v.findViewById(R.id.noticeSwipe))
        assertEquals(expected, ids.map { text(v, it) })
        assertTrue(Driver.dialog() == null)
    }

    /** B4: game, starline and jackpot rates. */
    @Test
    fun ratesShowTheThreeLists() {
        val main = Driver.loggedIn()
        val v = open<RatesFragment>(main, R.id.navRates).requireView()
        val lists = listOf(R.id.gameRatesRecycler, R.id.starlineRatesRecycler, R.id.jackpotRatesRecycler)
            .map { id -> rows(v.findViewById(id)).map { text(it, R.id.rateNameValue) } }
        assertEquals(9, lists[0].size)
        assertEquals("Single Digit : - 9.5", lists[0][0])
        assertEquals(listOf("Single Digit : - 10", "Single Pana : - 160", "Double Pana : - 320", "Triple Pana : - 1000"), lists[1])
        assertEquals(listOf("Jodi : - 100", "Red Brackets : - 100"), lists[2])
    }

    /** B5: my bids' six buttons open the six history screens. */
    @Test
    fun myBidsButtonsOpenTheHistories() {
        val main = Driver.loggedIn()
        val v = open<MyBidsFragment>(main, R.id.navMyBids).requireView()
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

    /** B6: funds' six buttons: three screens on the main page, three history activities. */
    @Test
    fun fundsButtonsOpenTheirScreens() {
        val main = Driver.loggedIn()
        val funds = open<FundsFragment>(main, R.id.navFunds)
        for ((id, type) in listOf(R.id.fundsAddFund to AddFundFragment::class.java,
                R.id.fundsWithdraw to WithdrawFundFragment::class.java, R.id.fundsBank to BankDetailsFragment::class.java)) {
            Driver.current = main
            funds.requireView().findViewById<View>(id).performClick()
            Driver.settle()
            Driver.current = main
            val top = Driver.topFragment()
            assertTrue("$id opened $top", type.isInstance(top))
            assertEquals((top as BaseFragment).title, title(main))
            main.onBackPressed(); Driver.settle()
        }
        for ((id, type) in listOf(R.id.fundsAddFundHistory to PaymentHistoryActivity::class.java,
                R.id.fundsFundRequest to WithdrawHistoryActivity::class.java, R.id.fundsBankHistory to BankHistoryActivity::class.java)) {
            Driver.current = main
            funds.requireView().findViewById<View>(id).performClick()
            assertTrue("$id opened ${Driver.current}", type.isInstance(Driver.settle()))
        }
    }
}
