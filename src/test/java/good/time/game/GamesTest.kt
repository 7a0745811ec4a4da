/*
 * Drives the app under Robolectric from a logged-in home screen into each market board, enters
 * bids, submits them and checks what GameServer recorded for the test user. The helpers walk the
 * view tree (views, texts). They find a RecyclerView and lay it out so its rows are bound (list,
 * rows), and they tap rows (tapRow). board chains these to reach one board activity through the
 * KALYAN dashboard. A bid flow runs summary, then send, then placed, all on the same summary
 * dialog. refusedThenSent adds a refused first send and a server change before the resend.
 * rejected checks that an invalid entry leaves the bid count unchanged. resultsScreen runs the
 * jackpot and starline checks.
 */
package good.time.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.prefs.formatDigits
import app.result.ResultDetails
import ud.GameType
import app.results.GameResultAdapter
import good.time.game.activities.games.*
import good.time.game.activities.games.jackpot.JackpotActivity
import good.time.game.activities.games.jackpot.JackpotDashboardActivity
import good.time.game.activities.games.starline.StarlineActivity
import good.time.game.activities.games.starline.StarlineDashboardActivity
import good.time.game.activities.history.JackpotResultHistoryActivity
import good.time.game.activities.history.StarlineResultHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.GameServer
import java.math.BigDecimal

/** The games: the market dashboard, each board from the home screen's market tile, jackpot and starline. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    // ------------------------------------------------------------------ helpers

    private val user = "ravi"

    /**
     * Depth-first, pre-order: the root comes first, then each child's subtree in child order. A
     * view that is not a ViewGroup yields just itself.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /**
     * Buttons and EditTexts extend TextView, so their texts are included too, in tree order.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** A list on screen, laid out tall enough that every row is bound. */
    private fun list(root: View, what: String, which: (RecyclerView) -> Boolean = { true }): RecyclerView {
        // Polls for the first RecyclerView whose adapter has at least one item and that passes
        // `which`. A list with no adapter counts as having zero items, so it is skipped.
        var rv: RecyclerView? = null
        Driver.until(what) {
            rv = views(root).filterIsInstance<RecyclerView>().firstOrNull { (it.adapter?.itemCount ?: 0) > 0 && which(it) }
            rv != null
        }
        // The exact 1080 by 20000 measure and layout gives the list room to create and bind a
        // child for every row, so rows() sees rows past a normal screen height. The `!!` throws if
        // the wait ended without a match.
        return rv!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
    }

    /**
     * Only the children the layout created, in layout order; rows that were never bound are not
     * here.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** Taps the row showing this text (on the row or its clickable part), then follows what opens. */
    private fun tapRow(rv: RecyclerView, text: String) {
        // A row matches when one of its TextViews shows exactly this text, so "7" does not match
        // "17". first throws NoSuchElementException when no row matches. The click goes to the
        // first view in the row that has a click listener, or to the row itself.
        val row = rows(rv).first { text in texts(it) }
        (views(row).firstOrNull { it.hasOnClickListeners() } ?: row).performClick()
        // Lets the activity or dialog opened by the click come up before the next lookup reads
        // Driver.current.
        Driver.settle()
    }

    /** From the launcher to the home screen, the KALYAN tile, its dashboard and the board named there. */
    private fun <T : Activity> board(name: Int, type: Class<T>, balance: Int = 1000, market: String = "KALYAN"): T {
        // The balance is passed on to Driver.loggedIn. The market list is picked by its
        // GameResultAdapter so that other lists on the home screen are skipped. The game row is
        // found by the board's string resource, and each check throws IllegalStateException naming
        // the screen that was reached instead.
        val main = Driver.loggedIn(balance = balance)
        tapRow(list(main.window.decorView, "today's markets") { it.adapter is GameResultAdapter }, market)
        check(Driver.current is GameDashboardActivity) { "expected the dashboard, got ${Driver.current}" }
        tapRow(list(Driver.current.window.decorView, "the market's games"), Driver.current.getString(name))
        check(type.isInstance(Driver.current)) { "expected ${type.simpleName}, got ${Driver.current}" }
        return type.cast(Driver.current)!!
    }

    /**
     * Null when no dialog is showing or the dialog has no message view; send polls on this until
     * it is non-null.
     */
    private fun message(): String? = Driver.dialog()?.findViewById<TextView>(R.id.dialogMessageText)?.text?.toString()

    /** The game-type dialog of the board: picks CLOSE. */
    private fun chooseClose(open: () -> Unit) {
        // The callback shows the game-type dialog, and the settle makes it present before its
        // CLOSE button is clicked.
        open()
        Driver.settle()
        Driver.clickInDialog(R.id.gameTypeClose)
    }

    /** The board's bid list: deletes the row showing this number. */
    private fun remove(board: Activity, number: String) {
        // The row must show this exact number among its texts. Its own delete view is clicked, not
        // the first clickable view as tapRow would pick.
        val rv = list(board.window.decorView, "the bid list")
        rows(rv).first { number in texts(it) }.findViewById<View>(R.id.digitBidDelete).performClick()
        Driver.settle()
    }

    /** Opens the summary and checks its totals. */
    private fun summary(board: Activity, bids: Int, points: Int, onSubmit: (View) -> Unit): Dialog {
        // A fresh View stands for the clicked submit button. The totals are compared as text, e.g.
        // one bid of 20 points must show "20" and a summary adapter with 1 item. The dialog is
        // returned so that send or refusedThenSent can submit it.
        onSubmit(View(board))
        Driver.settle()
        val summary = Driver.dialog()!!
        assertEquals("$points", summary.findViewById<TextView>(R.id.bidSummaryPoints).text.toString())
        assertEquals(bids, summary.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter!!.itemCount)
        return summary
    }

    /** Submits the summary and waits for the message the reply brings. */
    private fun send(summary: Dialog): String {
        // Clicks the summary's submit button, then waits until a dialog with a message view
        // appears and returns that message.
        summary.findViewById<View>(R.id.bidSummarySubmit).performClick()
        Driver.until("the server's reply") { message() != null }
        return message()!!
    }

    /**
     * Used when the first send is expected to succeed; the refusal cases call summary and
     * refusedThenSent separately.
     */
    private fun submit(board: Activity, bids: Int, points: Int, onSubmit: (View) -> Unit) = send(summary(board, bids, points, onSubmit))

    /** The server refuses (balance or closed session): its message shows and the summary can be sent again. */
    private fun refusedThenSent(board: Activity, summary: Dialog, expected: Int, fix: () -> Unit): String {
        // The first reply must be the refusal text, and no bid may be recorded. After OK and fix
        // (a credit or reopening the market), the same summary dialog is sent again, so it must
        // still be open after the refusal. The second reply is returned for placed.
        assertEquals(board.getString(expected), send(summary))
        assertTrue(GameServer.bidsOf(user).isEmpty())
        Driver.clickInDialog(R.id.dialogMessageOk)
        fix()
        return send(summary)
    }

    /**
     * Exact text match on a Button, used for the bulk boards' number keys such as "1"; first
     * throws if there is none.
     */
    private fun button(board: Activity, text: String) =
        views(board.window.decorView).filterIsInstance<Button>().first { it.text.toString() == text }

    /** After a successful submit: the stand-in debited the bids, the board shows the new balance, OK closes it. */
    private fun placed(board: Activity, bids: Int, points: Int, balance: Int = 1000, bidOn: String? = null, text: String) {
        // `balance` is what the user holds before submitting, including any credit. For example, a
        // board opened with 5, credited 995 and spending 10 leaves 990 here. compareTo ignores
        // scale, so 990 and 990.00 count as equal. The bidOn check runs only when a session is
        // given. The board must show the new balance formatted by formatDigits, and clicking OK
        // must finish the board.
        assertEquals(board.getString(R.string.bid_placed_successfully), text)
        val left = BigDecimal(balance - points)
        assertEquals(0, left.compareTo(GameServer.balanceOf(user)))
        val placed = GameServer.bidsOf(user)
        assertEquals(bids, placed.size)
        if (bidOn != null) assertTrue(placed.all { it["bidOn"] == bidOn })
        Driver.until("the new balance on the board") { formatDigits(left) in texts(board.window.decorView) }
        Driver.clickInDialog(R.id.dialogMessageOk)
        assertTrue(board.isFinishing)
    }

    /** An entry outside the board's rules adds nothing. */
    private fun rejected(count: () -> Int, add: () -> Unit) {
        // The 100 ms settle gives the board time to react. A count that is unchanged means the
        // board refused the entry, e.g. a points value below the board's minimum.
        val before = count()
        add()
        Driver.settle(100)
        assertEquals(before, count())
    }

    // ------------------------------------------------------------------ dashboard

    @Test
    fun dashboardShowsTheMarketsGamesByItsOpenState() {
        // Logs in with the default balance and taps KALYAN, which takes both sessions.
        val main = Driver.loggedIn()
        val markets = list(main.window.decorView, "today's markets") { it.adapter is GameResultAdapter }
        tapRow(markets, "KALYAN")
        val both = Driver.current as GameDashboardActivity
        // The title joins the market name with the session it is taking bids for.
        assertEquals("KALYAN OPEN Game", both.binding.title.text.toString())
        val allGames = texts(list(both.window.decorView, "games"))
        assertTrue(both.getString(R.string.jodi_digits) in allGames)
        // Back finishes the dashboard. The markets list held from the home screen is reused for
        // the next taps.
        both.onBackPressed(View(both))
        assertTrue(both.isFinishing)

        // MILAN DAY takes close bids only: the games that need both sessions are left out.
        tapRow(markets, "MILAN DAY")
        val closeOnly = Driver.current as GameDashboardActivity
        assertEquals("MILAN DAY CLOSE Game", closeOnly.binding.title.text.toString())
        val closeGames = texts(list(closeOnly.window.decorView, "games"))
        assertFalse(both.getString(R.string.jodi_digits) in closeGames)
        assertTrue(both.getString(R.string.single_digits) in closeGames)
        assertTrue(closeGames.size < allGames.size)

        // A market whose sessions are both closed shows its result instead.
        tapRow(markets, "MAIN BAZAR")
        // A market with both sessions closed opens no activity, so the previous dashboard stays
        // current, and a dialog titled with the market name shows instead.
        assertTrue(Driver.current === closeOnly)
        assertEquals("MAIN BAZAR", Driver.dialog()!!.findViewById<TextView>(R.id.dialogMessageTitle).text.toString())
    }

    /**
     * Calls such as texts(list(...)) pick this overload because RecyclerView is more specific than
     * View; it joins the texts of the laid-out rows only.
     */
    private fun texts(rv: RecyclerView) = rows(rv).flatMap { texts(it) }

    /**
     * The 100 ms settle lets anything the board does on a text change finish before the next field
     * is filled.
     */
    private fun EditText.put(text: String) { setText(text); Driver.settle(100) }

    // ------------------------------------------------------------------ boards

    @Test
    fun singleDigit() {
        // Single digit with CLOSE chosen. The board's bid holder must already be non-null here,
        // since count uses `!!`.
        val b = board(R.string.single_digits, SingleDigitActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        val count = { b.bidSession!!.bids.size }
        // 5 points is refused while 20 and 10 are accepted. Removing "7" leaves one bid of 20, so
        // placed expects 1000 - 20 = 980.
        rejected(count) { b.binding.gameSingleDigitDigit.put("5"); b.binding.gameSingleDigitPoints.put("5"); b.onAddClick(View(b)) }
        b.binding.gameSingleDigitDigit.put("5"); b.binding.gameSingleDigitPoints.put("20"); b.onAddClick(View(b))
        b.binding.gameSingleDigitDigit.put("7"); b.binding.gameSingleDigitPoints.put("10"); b.onAddClick(View(b))
        remove(b, "7")
        placed(b, 1, 20, bidOn = "CLOSE", text = submit(b, 1, 20) { b.onSubmitClick(it) })
    }

    @Test
    fun singleDigitBulk() {
        // The balance of 5 cannot cover 10 points, so the first send is refused for insufficient
        // balance. The credit of 995 brings the user to 1000, leaving 990.
        val b = board(R.string.single_digits_bulk, SingleDigitBulkActivity::class.java, balance = 5)
        b.binding.gameSingleDigitBulkPoints.put("10")
        // After taps on 3 and 5 and a long click on 5, the summary must hold exactly one bid of 10
        // points.
        b.binding.gameSingleDigitBulk3.performClick(); b.binding.gameSingleDigitBulk5.performClick()
        b.binding.gameSingleDigitBulk5.performLongClick()
        val sum = summary(b, 1, 10) { b.onSubmitClick(it) }
        placed(b, 1, 10, text = refusedThenSent(b, sum, R.string.insufficient_balance) { GameServer.credit(user, 995) })
    }

    @Test
    fun jodi() {
        val b = board(R.string.jodi_digits, JodiActivity::class.java)
        b.binding.gameJodiDigit.put("12"); b.binding.gameJodiPoints.put("10"); b.onAddClick(View(b))
        b.binding.gameJodiDigit.put("34"); b.binding.gameJodiPoints.put("10"); b.onAddClick(View(b))
        remove(b, "34")
        val sum = summary(b, 1, 10) { b.onSubmitClick(it) }
        // With both flags false the server refuses with betting_is_closed; the fix sets both back
        // to true before the resend.
        GameServer.setMarket("kalyan", false, false)
        placed(b, 1, 10, text = refusedThenSent(b, sum, R.string.betting_is_closed) { GameServer.setMarket("kalyan", true, true) })
    }

    @Test
    fun jodiBulk() {
        val b = board(R.string.jodi_digits_bulk, JodiBulkActivity::class.java)
        val count = { b.bidSheet!!.bids.size }
        // On this board entering the digit alone adds a bid, with no add click. With 5 points,
        // "89" adds nothing; with 10 points, "45" and "67" are added and "67" is removed.
        rejected(count) { b.binding.gameJodiBulkPoints.put("5"); b.binding.gameJodiBulkDigit.put("89") }
        b.binding.gameJodiBulkPoints.put("10"); b.binding.gameJodiBulkDigit.put("45")
        b.binding.gameJodiBulkDigit.put("67")
        remove(b, "67")
        placed(b, 1, 10, text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun singlePana() {
        val b = board(R.string.single_pana, SinglePanaActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // "122" is refused and "123" accepted, giving one CLOSE bid of 10 points and 990 left.
        rejected({ b.bidSlip!!.bids.size }) { b.binding.searchInput.put("122"); b.binding.input.put("10"); b.onAddClick(View(b)) }
        b.binding.searchInput.put("123"); b.binding.input.put("10"); b.onAddClick(View(b))
        placed(b, 1, 10, bidOn = "CLOSE", text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun singlePanaBulk() {
        // The "1" key yields 12 bids of 10, i.e. 120, which exceeds the balance of 100. After a
        // credit of 900 the user holds 1000, leaving 880.
        val b = board(R.string.single_pana_bulk, SinglePanaBulkActivity::class.java, balance = 100)
        b.binding.gameSinglePanaBulkPoints.put("10")
        button(b, "1").performClick()
        val sum = summary(b, 12, 120) { b.onSubmitClick(it) }
        placed(b, 12, 120, text = refusedThenSent(b, sum, R.string.insufficient_balance) { GameServer.credit(user, 900) })
    }

    @Test
    fun doublePana() {
        val b = board(R.string.double_pana, DoublePanaActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // "123" is refused here while "112" and "223" are accepted; "223" is then removed.
        rejected({ b.gameSlip!!.bids.size }) { b.binding.searchInput.put("123"); b.binding.input.put("10"); b.onAddClick(View(b)) }
        b.binding.searchInput.put("112"); b.binding.input.put("10"); b.onAddClick(View(b))
        b.binding.searchInput.put("223"); b.binding.input.put("10"); b.onAddClick(View(b))
        remove(b, "223")
        placed(b, 1, 10, bidOn = "CLOSE", text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun doublePanaBulk() {
        val b = board(R.string.double_pana_bulk, DoublePanaBulkActivity::class.java)
        b.binding.input.put("10")
        button(b, "1").performClick()
        // The "1" key on this board yields 9 bids of 10, i.e. 90 points.
        val sum = summary(b, 9, 90) { b.onSubmitClick(it) }
        GameServer.setMarket("kalyan", false, false)
        placed(b, 9, 90, text = refusedThenSent(b, sum, R.string.betting_is_closed) { GameServer.setMarket("kalyan", true, true) })
    }

    @Test
    fun triplePana() {
        val b = board(R.string.triple_pana, TriplePanaActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // "778" is refused and "777" accepted.
        rejected({ b.bidSlip!!.bids.size }) { b.binding.gameTriplePanaDigit.put("778"); b.binding.gameTriplePanaPoints.put("10"); b.onAddClick(View(b)) }
        b.binding.gameTriplePanaDigit.put("777"); b.binding.gameTriplePanaPoints.put("10"); b.onAddClick(View(b))
        placed(b, 1, 10, bidOn = "CLOSE", text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun panelGroup() {
        // One entry of "123" at 10 points expands to 8 bids, i.e. 80, which exceeds the balance of
        // 50. After a credit of 950, 1000 - 80 = 920 is left.
        val b = board(R.string.penal_group, PanelGroupActivity::class.java, balance = 50)
        b.binding.gamePanelGroupDigit.put("123"); b.binding.gamePanelGroupPoints.put("10"); b.onAddClick(View(b))
        val sum = summary(b, 8, 80) { b.onSubmitClick(it) }
        placed(b, 8, 80, text = refusedThenSent(b, sum, R.string.insufficient_balance) { GameServer.credit(user, 950) })
    }

    @Test
    fun redBracket() {
        val b = board(R.string.red_brackets, RedBracketActivity::class.java)
        // "12" is refused, and "16" and "27" raise the shown bid count to 2 before "27" is
        // removed.
        rejected({ b.redBracketGame!!.bids.size }) { b.binding.digit.put("12"); b.binding.points.put("10"); b.onAddClick(View(b)) }
        b.binding.digit.put("16"); b.binding.points.put("10"); b.onAddClick(View(b))
        b.binding.digit.put("27"); b.binding.points.put("10"); b.onAddClick(View(b))
        assertEquals("2", b.binding.bidCount.text.toString())
        remove(b, "27")
        placed(b, 1, 10, text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun spDpTp() {
        val b = board(R.string.sp_dp_tp, SpDpTpActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // Digit 1 with the TP box ticked: 5 points adds nothing and 10 adds exactly one bid. The
        // count falls back to 0 while the holder is null.
        b.binding.digitInput.put("1"); b.binding.tpCheckBox.isChecked = true
        rejected({ b.bidSession?.bids?.size ?: 0 }) { b.binding.pointsInput.put("5"); b.onAddClick(View(b)) }
        b.binding.pointsInput.put("10"); b.onAddClick(View(b))
        placed(b, 1, 10, bidOn = "CLOSE", text = submit(b, 1, 10) { b.onSubmitClick(it) })
    }

    @Test
    fun choiceSpDpTp() {
        val b = board(R.string.choice_pana_spdp, ChoiceSpDpTpActivity::class.java)
        // With nameInput 1, emailInput 2 and the box ticked, phoneInput 20000 adds nothing. 10
        // adds n bids whose numbers all start with "12", each of 10 points, so the total is 10 *
        // n.
        b.binding.nameInput.put("1"); b.binding.emailInput.put("2"); b.binding.optionCheckBox.isChecked = true
        rejected({ b.bidSheet?.bids?.size ?: 0 }) { b.binding.phoneInput.put("20000"); b.onAddClick(View(b)) }
        b.binding.phoneInput.put("10"); b.onAddClick(View(b))
        val n = b.bidSheet!!.bids.size
        assertTrue(n > 0 && b.bidSheet!!.bids.all { it.bidNumber.startsWith("12") })
        placed(b, n, 10 * n, text = submit(b, n, 10 * n) { b.onSubmitClick(it) })
    }

    @Test
    fun spMotor() {
        val b = board(R.string.sp_motor, SpMotorActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // "123" is refused, and "1234" expands to 4 bids, shown as the count "4". That gives 4 *
        // 10 = 40 points and 960 left.
        rejected({ b.session3?.bids?.size ?: 0 }) { b.binding.digitInput.put("123"); b.binding.pointsInput.put("10"); b.onAddClick(View(b)) }
        b.binding.digitInput.put("1234"); b.binding.pointsInput.put("10"); b.onAddClick(View(b))
        assertEquals("4", b.binding.bidCount.text.toString())
        placed(b, 4, 40, bidOn = "CLOSE", text = submit(b, 4, 40) { b.onSubmitClick(it) })
    }

    @Test
    fun dpMotor() {
        val b = board(R.string.dp_motor, DpMotorActivity::class.java)
        b.binding.gameDpMotorDigit.put("1234"); b.binding.gameDpMotorPoints.put("10"); b.onAddClick(View(b))
        val n = b.bidRequest!!.bids.size
        // Each generated bid number is made of exactly two distinct characters.
        assertTrue(n > 0 && b.bidRequest!!.bids.all { it.bidNumber.toSet().size == 2 })
        val sum = summary(b, n, 10 * n) { b.onSubmitClick(it) }
        GameServer.setMarket("kalyan", false, false)
        placed(b, n, 10 * n, text = refusedThenSent(b, sum, R.string.betting_is_closed) { GameServer.setMarket("kalyan", true, true) })
    }

    @Test
    fun groupJodi() {
        val b = board(R.string.group_jodi, GroupJodiActivity::class.java, balance = 50)
        // "12" at 10 points expands to 8 bids, i.e. 80, over the balance of 50. The credit of 950
        // leaves 920 after the bids.
        b.binding.gameGroupJodiDigit.put("12"); b.binding.points.put("10"); b.onAddClick(View(b))
        val sum = summary(b, 8, 80) { b.onSubmitClick(it) }
        placed(b, 8, 80, text = refusedThenSent(b, sum, R.string.insufficient_balance) { GameServer.credit(user, 950) })
    }

    @Test
    fun digitBasedJodi() {
        val b = board(R.string.digits_based_jodi, DigitBasedJodiActivity::class.java)
        // Left digit 3 with 5 points is refused. With 10 points it yields 10 bids, i.e. 100, and
        // the server's bidDigits all start with "3".
        rejected({ b.bidSlip?.bids?.size ?: 0 }) { b.binding.gameDigitBasedJodiLeftDigit.put("3"); b.binding.gameDigitBasedJodiPoints.put("5"); b.onAddClick(View(b)) }
        b.binding.gameDigitBasedJodiLeftDigit.put("3"); b.binding.gameDigitBasedJodiPoints.put("10"); b.onAddClick(View(b))
        placed(b, 10, 100, text = submit(b, 10, 100) { b.onSubmitClick(it) })
        assertTrue(GameServer.bidsOf(user).all { (it["bidDigits"] as String).startsWith("3") })
    }

    @Test
    fun oddEven() {
        val b = board(R.string.odd_even, OddEvenActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        b.binding.oddButton.isChecked = true; b.onOddClick(View(b))
        b.binding.points.put("10"); b.onAddClick(View(b))
        val sum = summary(b, 5, 50) { b.onSubmitClick(it) }
        // Only the second flag is false, which refuses this CLOSE bid with betting_is_closed. The
        // resend records 5 bids, all on odd digits.
        GameServer.setMarket("kalyan", true, false)
        placed(b, 5, 50, bidOn = "CLOSE", text = refusedThenSent(b, sum, R.string.betting_is_closed) { GameServer.setMarket("kalyan", true, true) })
        assertTrue(GameServer.bidsOf(user).all { (it["bidDigits"] as String).toInt() % 2 == 1 })
    }

    @Test
    fun twoDigitsPanelGroup() {
        val b = board(R.string.two_digits_panel, TwoDigitsPanelGroupActivity::class.java)
        chooseClose { b.onGameTypeClick(View(b)) }
        // A one-digit entry is refused. "12" yields bids whose numbers all contain "12", one of 10
        // points each.
        rejected({ b.betSlip?.bids?.size ?: 0 }) { b.binding.gameTwoDigitsPanelGroupDigit.put("1"); b.binding.gameTwoDigitsPanelGroupPoints.put("10"); b.onAddClick(View(b)) }
        b.binding.gameTwoDigitsPanelGroupDigit.put("12"); b.binding.gameTwoDigitsPanelGroupPoints.put("10"); b.onAddClick(View(b))
        val n = b.betSlip!!.bids.size
        assertTrue(n > 0 && b.betSlip!!.bids.all { "12" in it.bidNumber })
        placed(b, n, 10 * n, bidOn = "CLOSE", text = submit(b, n, 10 * n) { b.onSubmitClick(it) })
    }

    @Test
    fun halfSangamA() {
        val b = board(R.string.half_sangam_a, HalfSangamAActivity::class.java)
        // A two-digit close pana adds nothing; open digit 3 with close pana 123 is recorded on the
        // server as "3-123".
        rejected({ b.game?.bids?.size ?: 0 }) {
            b.binding.gameHalfSangamAOpenDigit.put("3"); b.binding.gameHalfSangamAClosePana.put("12"); b.binding.points.put("10"); b.onAddClick(View(b))
        }
        b.binding.gameHalfSangamAOpenDigit.put("3"); b.binding.gameHalfSangamAClosePana.put("123"); b.binding.points.put("10"); b.onAddClick(View(b))
        placed(b, 1, 10, text = submit(b, 1, 10) { b.onSubmitClick(it) })
        assertEquals("3-123", GameServer.bidsOf(user).single()["bidDigits"])
    }

    @Test
    fun halfSangamB() {
        val b = board(R.string.half_sangam_b, HalfSangamBActivity::class.java, balance = 5)
        b.binding.gameHalfSangamBOpenPana.put("123"); b.binding.gameHalfSangamBCloseDigit.put("4"); b.binding.gameHalfSangamBPoints.put("10"); b.onAddClick(View(b))
        // After the add, focus is back on the open pana field. The bid is recorded as "4-123",
        // with the close digit ahead of the open pana.
        assertTrue(b.binding.gameHalfSangamBOpenPana.hasFocus()) // the next bid starts at its first field
        val sum = summary(b, 1, 10) { b.onSubmitClick(it) }
        placed(b, 1, 10, text = refusedThenSent(b, sum, R.string.insufficient_balance) { GameServer.credit(user, 995) })
        assertEquals("4-123", GameServer.bidsOf(user).single()["bidDigits"])
    }

    @Test
    fun fullSangam() {
        val b = board(R.string.full_sangam, SangamActivity::class.java)
        // The open and close panas are recorded on the server joined by a dash, "123-456".
        b.binding.gameSangamOpenPana.put("123"); b.binding.gameSangamClosePana.put("456"); b.binding.gameSangamPoints.put("10"); b.onAddClick(View(b))
        val sum = summary(b, 1, 10) { b.onSubmitClick(it) }
        GameServer.setMarket("kalyan", false, false)
        placed(b, 1, 10, text = refusedThenSent(b, sum, R.string.betting_is_closed) { GameServer.setMarket("kalyan", true, true) })
        assertEquals("123-456", GameServer.bidsOf(user).single()["bidDigits"])
    }

    // ------------------------------------------------------------------ jackpot and starline

    /** Rates, results, the notification switch (pref key), history, then a result row to its dashboard and a game. */
    private fun resultsScreen(button: Int, type: Class<out Activity>, rates: (Activity) -> Unit, switchId: Int, key: Int,
                              onCalendar: (Activity) -> Unit, history: Class<out Activity>, market: String,
                              dashboard: Class<out Activity>): Activity {
        // The flow is: tap the home button, check the screen type, then let `rates` wait for and
        // check the loaded rates. The results list is found before anything else opens.
        Driver.loggedIn()
        Driver.click(button)
        val screen = Driver.current
        assertTrue(type.isInstance(screen))
        rates(screen)
        val results = list(screen.window.decorView, "the results")

        // The notification preference starts false, and each click on the switch flips it.
        assertFalse(AppPrefs.accessor.getBoolean2(key))
        Driver.click(switchId)
        assertTrue(AppPrefs.accessor.getBoolean2(key))
        Driver.click(switchId)
        assertFalse(AppPrefs.accessor.getBoolean2(key))

        // The calendar callback must open the history activity named by `history`.
        onCalendar(screen)
        Driver.settle()
        assertTrue(history.isInstance(Driver.current))

        // The results list held from the game screen is tapped after the history opened. The row
        // with the market's time text must open the dashboard.
        tapRow(results, market)
        assertTrue(dashboard.isInstance(Driver.current))
        val board = Driver.current
        // Taps the row holding the first text of the dashboard's game list, i.e. its first game,
        // and returns the activity that opens.
        tapRow(list(board.window.decorView, "the games"), texts(list(board.window.decorView, "the games")).first())
        return Driver.current
    }

    @Test
    fun jackpot() {
        val game = resultsScreen(R.id.jackpot, JackpotActivity::class.java,
            { Driver.until("the jodi rate") { (it as JackpotActivity).binding.statusText.text.toString() == "100" } },
            R.id.jackpotNotification, PrefKeys.IS_JACKPOT_NOTIFICATION, { (it as JackpotActivity).onCalenderClick(View(it)) },
            JackpotResultHistoryActivity::class.java, "10:30 AM", JackpotDashboardActivity::class.java)
        // The game activity gets the tapped result through its intent extra "resultDetails"; the
        // provider name equals the tapped row's time.
        val details = game.intent.getParcelableExtra<ResultDetails>("resultDetails")!!
        assertEquals(GameType.JACKPOT, details.gameType)
        assertEquals("10:30 AM", details.providerName)
    }

    @Test
    fun starline() {
        val game = resultsScreen(R.id.starline, StarlineActivity::class.java,
            {
                val s = it as StarlineActivity
                Driver.until("the rates") { s.binding.singleDigitRate.text.toString() == "10" }
                assertEquals("160", s.binding.singlePanaRate.text.toString())
            },
            R.id.starlineNotification, PrefKeys.IS_STARLINE_NOTIFICATION, { (it as StarlineActivity).onCalenderClick(View(it)) },
            StarlineResultHistoryActivity::class.java, "10:00 AM", StarlineDashboardActivity::class.java)
        // For starline the extra carries GameType.STAR and the tapped row's time as the provider
        // name.
        val details = game.intent.getParcelableExtra<ResultDetails>("resultDetails")!!
        assertEquals(GameType.STAR, details.gameType)
        assertEquals("10:00 AM", details.providerName)
    }
}
