/*
 * Opens each history screen where the app offers it and compares its rows with data set up for the
 * test user. Bids, payments, withdrawals and bank changes are created through the app's own API
 * client, `api`, and then read back or adjusted with GameServer. rows reads every adapter position
 * by creating and binding a view holder directly, so no layout or scrolling is needed. Page labels
 * of the form "(current/total)" are waited on before rows are read, so that each list holds the
 * reply for that page.
 */
package good.time.game

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.wallet.BankRequest
import app.wallet.WithdrawRequest
import bid.DigitBidRequest
import good.time.game.activities.games.jackpot.JackpotActivity
import good.time.game.activities.games.starline.StarlineActivity
import good.time.game.activities.history.BankHistoryActivity
import good.time.game.activities.history.BidHistoryActivity
import good.time.game.activities.history.GameResultHistoryActivity
import good.time.game.activities.history.JackpotBidHistoryActivity
import good.time.game.activities.history.JackpotResultHistoryActivity
import good.time.game.activities.history.PaymentHistoryActivity
import good.time.game.activities.history.StarlineBidHistoryActivity
import good.time.game.activities.history.StarlineResultHistoryActivity
import good.time.game.activities.history.WithdrawHistoryActivity
import ixdabex.ServerApiProvider
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.GameServer
import ud.BidType
import ud.GameType

/** The history screens, opened where the app opens them, against the bids, payments, withdrawals
 *  and bank changes the logged-in user has on the stand-in game server. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    /**
     * A getter, so every use asks ServerApiProvider again rather than keeping a client from before
     * login.
     */
    private val api get() = ServerApiProvider.instance.getSecondaryService()
    /**
     * Taken from the system clock when the test instance is created.
     */
    private val yesterday: LocalDate = LocalDate.now().minusDays(1)

    /** Places single-digit bids of 10 points through the app's own API client (the user's session). */
    private fun bid(market: String, type: GameType, on: BidType, vararg digits: String) {
        // The session id is the market name, an underscore and today's date as eight digits, year
        // then month then day.
        val session = market + "_" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val bids = ArrayList(digits.map { DigitBidRequest.Bid(10, it) })
        // Each digit becomes a bid of 10 points. execute() runs the request synchronously, and the
        // call must succeed.
        assertTrue(api.placeDigitBid(DigitBidRequest(session, type, bids, on)).execute().isSuccessful)
    }

    /**
     * Joins the texts of all TextViews under the view with spaces; other leaf views add an empty
     * string. Rows are therefore matched with `in`, not with equality.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Each row of a shown list as its adapter binds it: the texts of the row's views. */
    private fun rows(id: Int): List<String> {
        // Empty when the list is hidden or has no adapter. The unchecked cast lets bindViewHolder
        // take any holder. A new holder is created and bound for each position, so every item is
        // read whether or not it is laid out.
        val list = Driver.view<RecyclerView>(id)
        if (list.visibility != View.VISIBLE) return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = (list.adapter ?: return emptyList()) as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { i ->
            texts(adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView)
        }
    }

    private fun label(id: Int) = Driver.view<TextView>(id).text.toString()

    /**
     * Waits until the label with this id shows exactly this text, e.g. "(1/2)".
     */
    private fun waitFor(what: String, id: Int, text: String) = Driver.until(what) { label(id) == text }

    /** A drawer entry of the main screen, then a button of the fragment it shows. */
    private fun open(menu: Int, button: Int) {
        // The first click opens a drawer entry of the main screen; the second clicks a button of
        // the fragment that entry shows.
        Driver.click(menu)
        Driver.click(button)
    }

    /**
     * Finishes the current screen and makes the main screen current again, so the next clicks
     * target its views.
     */
    private fun back(main: android.app.Activity) {
        Driver.current.finish()
        Driver.current = main
    }

    /** The result-history calendar: a date picked in the dialog reloads the list. */
    private fun pickDate(calendar: Int, date: LocalDate) {
        Driver.click(calendar)
        // DatePicker months are 0-based, hence monthValue - 1. The settle lets the list reload for
        // the new date.
        Driver.dialog()!!.findViewById<DatePicker>(R.id.calender).updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        Driver.settle()
    }

    /**
     * Two-digit day, English short month name, four-digit year, matching the date label of the
     * history screens.
     */
    private fun shown(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))

    /** The calendar icon of the jackpot and starline screens (it has no id, only its description). */
    private fun clickResultHistoryIcon() {
        val found = ArrayList<View>()
        // single() fails when no view or more than one view carries the description.
        Driver.current.window.decorView.findViewsWithText(found, Driver.current.getString(R.string.result_history), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        Driver.settle()
    }

    @Test
    fun bidHistoryPagesThroughTheUsersBidsAndTheFilterKeepsTheCloseOnes() {
        Driver.loggedIn()
        // 6 OPEN and 6 CLOSE bids make 12. With 10 rows on a page that gives "(1/2)" with 10 rows,
        // then "(2/2)" with 2.
        bid("kalyan", GameType.GAME, BidType.OPEN, "0", "1", "2", "3", "4", "5")
        bid("kalyan", GameType.GAME, BidType.CLOSE, "6", "7", "8", "9", "0", "1")
        val ids = GameServer.bidsOf("ravi").map { it["bidId"] as String }
        open(R.id.navMyBids, R.id.myBidsBidHistory)
        assertTrue(Driver.current is BidHistoryActivity)
        waitFor("the first page", R.id.bidHistoryCurrent, "(1/2)")
        val first = rows(R.id.bidHistoryRecycler)
        assertEquals(10, first.size)
        // Previous on the first page and Next on the last page leave the label unchanged.
        Driver.click(R.id.bidHistoryPrevious)
        assertEquals("(1/2)", label(R.id.bidHistoryCurrent))

        Driver.click(R.id.bidHistoryNext)
        waitFor("the second page", R.id.bidHistoryCurrent, "(2/2)")
        val second = rows(R.id.bidHistoryRecycler)
        assertEquals(2, second.size)
        // Each row must contain exactly one bid id, and together the two pages must cover all 12.
        assertEquals(ids.toSet(), (first + second).map { row -> ids.single { it in row } }.toSet())
        Driver.click(R.id.bidHistoryNext)
        assertEquals("(2/2)", label(R.id.bidHistoryCurrent))

        Driver.click(R.id.bidHistoryPrevious)
        waitFor("the first page again", R.id.bidHistoryCurrent, "(1/2)")
        assertEquals(first, rows(R.id.bidHistoryRecycler))

        // The filter dialog lists the game markets; ticking CLOSE and setting it leaves the six.
        Driver.click(R.id.bidHistoryFilter)
        // The filter dialog lists 3 markets. With CLOSE ticked, one page holds exactly the six
        // CLOSE bids.
        assertEquals(3, Driver.dialog()!!.findViewById<RecyclerView>(R.id.setFilterRecycler).adapter!!.itemCount)
        Driver.dialog()!!.findViewById<CheckBox>(R.id.setFilterClose).performClick()
        Driver.clickInDialog(R.id.setFilterSet)
        waitFor("the filtered page", R.id.bidHistoryCurrent, "(1/1)")
        val closeIds = GameServer.bidsOf("ravi").filter { it["bidOn"] == "CLOSE" }.map { it["bidId"] as String }
        val filtered = rows(R.id.bidHistoryRecycler)
        assertEquals(closeIds.toSet(), filtered.map { row -> ids.single { it in row } }.toSet())
    }

    @Test
    fun gameResultsShowTodayThenThePickedDate() {
        Driver.loggedIn()
        open(R.id.navMyBids, R.id.myBidsGameResultHistory)
        assertTrue(Driver.current is GameResultHistoryActivity)
        // Today's list has 3 rows and the date label shows today; yesterday is then picked and its
        // row text is checked.
        Driver.until("today's results") { rows(R.id.gameResultHistoryRecycler).size == 3 }
        assertEquals(shown(LocalDate.now()), label(R.id.gameResultHistoryDate))
        assertTrue(rows(R.id.gameResultHistoryRecycler).any { it.startsWith("MILAN DAY") && "127-0" in it })

        pickDate(R.id.gameResultHistoryCalendar, yesterday)
        assertEquals(shown(yesterday), label(R.id.gameResultHistoryDate))
        Driver.until("yesterday's results") { rows(R.id.gameResultHistoryRecycler).any { "128-19-379" in it } }
    }

    @Test
    fun starlineBidHistoryListsOnlyStarlineBids() {
        Driver.loggedIn()
        // Two starline bids and one KALYAN bid are placed; only the two starline ids may appear on
        // the page.
        bid("star-1000", GameType.STAR, BidType.OPEN, "4", "7")
        bid("kalyan", GameType.GAME, BidType.OPEN, "3")
        val starIds = GameServer.bidsOf("ravi").filter { it["gameType"] == "STAR" }.map { it["bidId"] as String }
        open(R.id.navMyBids, R.id.myBidsStarlineBidHistory)
        assertTrue(Driver.current is StarlineBidHistoryActivity)
        waitFor("the starline bids", R.id.starlineBidHistoryCurrent, "(1/1)")
        val shown = rows(R.id.starlineBidHistoryRecycler)
        assertEquals(starIds.toSet(), shown.map { row -> starIds.single { it in row } }.toSet())
    }

    @Test
    fun starlineResultsOpenFromMyBidsAndTheStarlineScreenAndChangeDate() {
        val main = Driver.loggedIn()
        // The app's starline lists show the close pana and digit.
        GameServer.declareResult("star-1000", "123", "589", yesterday)
        open(R.id.navMyBids, R.id.myBidsStarlineResultHistory)
        assertTrue(Driver.current is StarlineResultHistoryActivity)
        // The list shows 2 rows for today. After yesterday is picked, the declared result must
        // appear, and the starline screen's icon must open the same history.
        Driver.until("today's starline results") { rows(R.id.starlineResultHistoryRecycler).size == 2 }
        pickDate(R.id.starlineResultHistoryCalendar, yesterday)
        assertEquals(shown(yesterday), label(R.id.starlineResultHistoryDate))
        Driver.until("yesterday's starline result") { rows(R.id.starlineResultHistoryRecycler).any { "589-2" in it } }

        back(main)
        Driver.click(R.id.navHome)
        Driver.click(R.id.starline)
        assertTrue(Driver.current is StarlineActivity)
        clickResultHistoryIcon()
        assertTrue(Driver.current is StarlineResultHistoryActivity)
        Driver.until("today's starline results") { rows(R.id.starlineResultHistoryRecycler).size == 2 }
    }

    @Test
    fun jackpotBidHistoryListsOnlyJackpotBids() {
        Driver.loggedIn()
        // One jackpot bid and two KALYAN bids are placed; the single row shown must contain the
        // jackpot bid's id.
        bid("jackpot-1030", GameType.JACKPOT, BidType.OPEN, "5")
        bid("kalyan", GameType.GAME, BidType.OPEN, "3", "4")
        val jackpotId = GameServer.bidsOf("ravi").single { it["gameType"] == "JACKPOT" }["bidId"] as String
        open(R.id.navMyBids, R.id.myBidsJackpotBidHistory)
        assertTrue(Driver.current is JackpotBidHistoryActivity)
        waitFor("the jackpot bids", R.id.jackpotBidHistoryCurrent, "(1/1)")
        assertTrue(rows(R.id.jackpotBidHistoryRecycler).single().contains(jackpotId))
    }

    @Test
    fun jackpotResultsOpenFromMyBidsAndTheJackpotScreenAndChangeDate() {
        val main = Driver.loggedIn()
        open(R.id.navMyBids, R.id.myBidsJackpotResultHistory)
        assertTrue(Driver.current is JackpotResultHistoryActivity)
        // Today's single row contains "**". Yesterday's single row must end in "04".
        Driver.until("today's jackpot result") { rows(R.id.jackpotResultHistoryRecycler).size == 1 }
        assertTrue("**" in rows(R.id.jackpotResultHistoryRecycler).single())
        pickDate(R.id.jackpotResultHistoryCalendar, yesterday)
        assertEquals(shown(yesterday), label(R.id.jackpotResultHistoryDate))
        Driver.until("yesterday's jodi") { rows(R.id.jackpotResultHistoryRecycler).singleOrNull()?.endsWith("04") == true }

        back(main)
        Driver.click(R.id.navHome)
        Driver.click(R.id.jackpot)
        assertTrue(Driver.current is JackpotActivity)
        clickResultHistoryIcon()
        assertTrue(Driver.current is JackpotResultHistoryActivity)
        Driver.until("today's jackpot result") { rows(R.id.jackpotResultHistoryRecycler).size == 1 }
    }

    @Test
    fun paymentHistoryListsTheUsersPaymentOrders() {
        Driver.loggedIn()
        // Two orders of 500 and 700 are created; each row must contain exactly one of their order
        // ids.
        api.createPayment(BigDecimal(500), "UPI").execute()
        api.createPayment(BigDecimal(700), "UPI").execute()
        val orders = GameServer.paymentsOf("ravi").map { it["orderId"] as String }
        open(R.id.navFunds, R.id.fundsAddFundHistory)
        assertTrue(Driver.current is PaymentHistoryActivity)
        waitFor("the payments", R.id.paymentHistoryCurrent, "(1/1)")
        assertEquals(orders.toSet(), rows(R.id.paymentHistoryRecycler).map { row -> orders.single { it in row } }.toSet())
    }

    @Test
    fun withdrawHistoryIsEmptyThenShowsTheRequest() {
        val main = Driver.loggedIn()
        open(R.id.navFunds, R.id.fundsFundRequest)
        assertTrue(Driver.current is WithdrawHistoryActivity)
        // With no withdrawals the label reads "(1/0)", the no-data view shows, no rows are read
        // and Next does not move the page.
        waitFor("the empty history", R.id.withdrawHistoryCurrent, "(1/0)")
        assertEquals(View.VISIBLE, Driver.view<View>(R.id.withdrawHistoryNoData).visibility)
        assertEquals(emptyList<String>(), rows(R.id.withdrawHistoryRecycler))
        Driver.click(R.id.withdrawHistoryNext)
        assertEquals("(1/0)", label(R.id.withdrawHistoryCurrent))

        back(main)
        // The withdraw window is opened for the whole day and the bank details are saved and set
        // to SUCCESS before the request for 600 is made.
        GameServer.setWithdrawWindow("00:00", "23:59:59")
        assertTrue(api.updateBankDetails(BankRequest("12345678901", "SBIN0000300", "State Bank of India", "Ravi Kumar")).execute().isSuccessful)
        GameServer.setBankStatus("ravi", "SUCCESS")
        assertTrue(api.requestWithdraw(WithdrawRequest(600)).execute().isSuccessful)
        val id = GameServer.withdrawsOf("ravi").single()["withdrawId"] as String
        // The click on the fund request button is repeated on the main screen, and the history now
        // shows one row with the withdraw id and the account number.
        Driver.click(R.id.fundsFundRequest)
        waitFor("the request", R.id.withdrawHistoryCurrent, "(1/1)")
        assertEquals(View.GONE, Driver.view<View>(R.id.withdrawHistoryNoData).visibility)
        val row = rows(R.id.withdrawHistoryRecycler).single()
        assertTrue(row, id in row && "12345678901" in row)
    }

    @Test
    fun bankHistoryListsEachBankChange() {
        Driver.loggedIn()
        // The first account is set to SUCCESS, then a second one is saved. Of the 2 rows, only the
        // old account's row carries the inactive text.
        assertTrue(api.updateBankDetails(BankRequest("12345678901", "SBIN0000300", "State Bank of India", "Ravi Kumar")).execute().isSuccessful)
        GameServer.setBankStatus("ravi", "SUCCESS")
        assertTrue(api.updateBankDetails(BankRequest("99988877766", "HDFC0000001", "HDFC Bank", "Ravi Kumar")).execute().isSuccessful)
        open(R.id.navFunds, R.id.fundsBankHistory)
        assertTrue(Driver.current is BankHistoryActivity)
        waitFor("the bank changes", R.id.bankHistoryCurrent, "(1/1)")
        val shown = rows(R.id.bankHistoryRecycler)
        val old = Driver.current.getString(R.string.inactive)
        assertEquals(2, shown.size)
        assertTrue(shown.toString(), shown.any { "12345678901" in it && old in it } && shown.any { "99988877766" in it && old !in it })
    }
}
