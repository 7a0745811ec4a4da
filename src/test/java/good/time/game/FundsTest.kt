/*
 * Drives the funds screens end to end under Robolectric through Driver: adding money through each
 * kind of payment gateway, the gateway activities on their own, saving and editing bank details,
 * and every answer a withdrawal can get. Each test logs in, opens a screen from the funds tab,
 * acts on the fragment's views, and waits for the dialog that carries the outcome. It then checks
 * that dialog's text and also the server's records of payments, banks and balance. Screens the app
 * starts for a result are not followed by Driver: startedForResult takes their intents, the test
 * plays or builds those screens itself, and it hands their answer back with receiveResult.
 * installUpiApp has to run before login wherever a chooser or a UPI app is expected.
 */
package good.time.game

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.payment.TransactionDetailsTask
import app.screens.AddFundFragment
import app.screens.BankDetailsFragment
import app.screens.FundsFragment
import app.screens.WithdrawFundFragment
import stubs.IfscServer
import com.torvinix.android.TorviNixActivity
import good.time.game.activities.fund.NetBankingActivity
import java.math.BigDecimal
import good.time.game.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.GameServer
import stubs.PaymentServer

@RunWith(RobolectricTestRunner::class)
class FundsTest {

    /**
     * Resets Driver.current to main after each step, because click and settle may point it at an
     * activity that was started meanwhile, while the funds fragments live in main. The returned
     * fragment is cast unchecked to T, so a wrong T fails only where the caller uses it.
     */
    private fun <T> openFunds(main: MainActivity, button: Int): T {
        Driver.current = main
        Driver.click(R.id.navFunds)
        Driver.current = main
        // The button is looked up in the view of the fragment on top (the funds screen) and
        // clicked directly, then the main thread is run until it is quiet.
        Driver.topFragment()!!.requireView().findViewById<View>(button).performClick()
        Driver.settle()
        Driver.current = main
        @Suppress("UNCHECKED_CAST")
        return Driver.topFragment() as T
    }

    /** Runs the main thread for a while without following what is started. */
    private fun idle(millis: Long = 600) {
        val end = System.currentTimeMillis() + millis
        // until re-checks the clock every 50 ms while running the main looper, so this simply
        // idles for the given time. The extra 5000 ms keeps its timeout from firing first.
        Driver.until("time", millis + 5000) { System.currentTimeMillis() >= end }
    }

    /**
     * The phone as its user has it: online (its network reports internet access), with the
     * system's app chooser and a UPI app that answers upi: links.
     */
    private fun installUpiApp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capability is set on whichever network ConnectivityManager reports as active.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        pm.addActivityIfNotPresent(chooser)
        // Registers the system chooser with an ACTION_CHOOSER filter, so that a chooser intent
        // resolves to a component instead of finding no activity.
        pm.addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val app = ComponentName("in.example.upi", "in.example.upi.PayActivity")
        pm.addActivityIfNotPresent(app)
        // The filter needs CATEGORY_DEFAULT, because an implicit start adds that category. The upi
        // scheme limits it to upi: links.
        pm.addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("upi")
        })
    }

    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView creates no view holders until it is measured and laid out. A width of
        // 1080 and a height of up to 6000 give room for every row, and mapNotNull drops any
        // position that still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 6000)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Waits for the activity to start one for a result that matches, dropping the others. */
    private fun startedForResult(main: Activity, match: (Intent) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        Driver.until("an activity started for a result") {
            // Each check takes the next queued start-for-result intent. A non-matching one is
            // consumed, and break ends the pass, as it does on an empty queue. until then runs the
            // main thread and checks again.
            while (found == null) found = shadowOf(main).nextStartedActivityForResult?.takeIf { match(it.intent) } ?: break
            found != null
        }
        // The test plays the started screen itself; Driver.settle must not start it again.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        // The !! cannot fail here, because until returned only once found was set.
        return found!!
    }

    /**
     * Throws if no dialog is showing or the dialog lacks that view.
     */
    private fun dialogText(id: Int) = Driver.dialog()!!.findViewById<TextView>(id).text.toString()

    /** Asks for the gateways for an amount and picks one from the options dialog. */
    private fun pay(add: AddFundFragment, amount: String, gateway: String) {
        // The amount goes through the fragment's own binding, since Driver.current may be another
        // activity at this point.
        add.binding!!.points.setText(amount)
        add.binding!!.sendRequest.performClick()
        Driver.until("the payment options") { Driver.dialog()?.findViewById<View>(R.id.paymentOptionsRecycler) != null }
        // Rows are matched by their title text, and first throws if that gateway is not offered.
        val row = rows(Driver.dialog()!!.findViewById(R.id.paymentOptionsRecycler))
            .first { it.findViewById<TextView>(R.id.pgRowTitle).text.toString() == gateway }
        // The click goes to the rowPgUpi view inside the row, not to the row itself.
        row.findViewById<View>(R.id.rowPgUpi).performClick()
    }

    /** The web page ends as it does when it reaches the gateway's return address (or its back button). */
    private fun finishPage(page: Intent, returnUrl: String?): Pair<Int, Intent?> {
        // The page is built here from the intent, because startedForResult has already removed it
        // from the queue Driver follows.
        val nb = org.robolectric.Robolectric.buildActivity(NetBankingActivity::class.java, page).setup().get()
        if (returnUrl == null) nb.onBackPressed(nb.binding.root)
        else shadowOf(nb.binding.paymentWebView).webViewClient.shouldOverrideUrlLoading(nb.binding.paymentWebView, returnUrl)
        assertTrue(nb.isFinishing)
        // The finished page's result code and intent are returned, so the caller can deliver them
        // to main with receiveResult.
        return shadowOf(nb).resultCode to shadowOf(nb).resultIntent
    }

    /** Amount rules, gateways, each kind of payment link, verify and the result messages. */
    @Test
    fun addFundPaysThroughEachKindOfGateway() {
        installUpiApp()
        // The balance starts at 1000, so each credit below is checked against a known total.
        val main = Driver.loggedIn(balance = 1000)
        val add = openFunds<AddFundFragment>(main, R.id.fundsAddFund)
        val b = add.binding!!
        // The wallet balance is shown with the rupee sign, digit grouping and two decimals.
        assertEquals("₹1,000.00", b.walletBalance.text.toString())

        // Amount rules: below the minimum the gateways are not asked for.
        b.points.setText("50")
        b.sendRequest.performClick()
        idle()
        // The error is the point_add_error string formatted with 100 and 100000. The amount 50 is
        // below 100, so the field shows it, and the dialog check below confirms that no options
        // were asked for.
        assertEquals(main.getString(R.string.point_add_error, 100, 100000), b.points.error?.toString())
        assertTrue(Driver.dialog() == null)

        // The options for 500 (not InnoPay, from 2000); closing them is a cancelled payment.
        b.points.setText("500")
        b.sendRequest.performClick()
        Driver.until("the payment options") { Driver.dialog()?.findViewById<View>(R.id.paymentOptionsRecycler) != null }
        // Titles are compared in the adapter's order, so both which gateways are offered and their
        // order are checked.
        assertEquals(listOf("Pay by any UPI app", "Net banking / cards", "UPI (TorviNix)", "PayFlash", "PaisaGate"),
            rows(Driver.dialog()!!.findViewById(R.id.paymentOptionsRecycler)).map { it.findViewById<TextView>(R.id.pgRowTitle).text.toString() })
        Driver.clickInDialog(R.id.paymentOptionsCancel)
        assertEquals(main.getString(R.string.cancelled_payment), dialogText(R.id.errorMessage))
        // errorOk closes the cancelled message, so the next payment starts with no dialog showing.
        Driver.clickInDialog(R.id.errorOk)

        // UPI link: the chooser, then the UPI app's answer; paid, so verified and credited.
        pay(add, "500", "Pay by any UPI app")
        // Once a gateway is picked, the send button shows the chosen amount.
        assertEquals("ADD ₹ 500", b.sendRequest.text.toString())
        var launched = startedForResult(main) { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the upi: intent in EXTRA_INTENT, and the link is read from there.
        val upi = launched.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("upi", upi.data!!.scheme)
        assertEquals("Good Time", upi.data!!.getQueryParameter("pn"))
        // The tn parameter carries the order id, which the server's records are looked up by.
        var order = upi.data!!.getQueryParameter("tn")!!
        // The order is marked paid before the app's answer arrives, so the verify call the app
        // makes afterwards finds it paid.
        PaymentServer.markPaid(order)
        // The UPI app's answer arrives as the response extra. After verifying, the server credits
        // 500, giving 1000 + 500 = 1500.
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, Intent().putExtra("response", "txnId=T1&Status=SUCCESS"))
        Driver.until("the success message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) != null }
        assertEquals(main.getString(R.string.payment_successful), dialogText(R.id.successMessage))
        Driver.until("the new balance") { b.walletBalance.text.toString() == "₹1,500.00" }
        // Both the fund screen and the toolbar must show the new balance.
        Driver.until("the new balance in the toolbar") { main.binding.contentBinding.mainBalance.text.toString() == "₹1,500.00" }
        // The server keeps the payment under its order id with status SUCCESS.
        assertEquals("SUCCESS", GameServer.paymentsOf("ravi").first { it["orderId"] == order }["status"])
        Driver.clickInDialog(R.id.successOk)

        // The UPI app returns without paying: cancelled.
        pay(add, "300", "Pay by any UPI app")
        launched = startedForResult(main) { it.action == Intent.ACTION_CHOOSER }
        // RESULT_CANCELED with no data is read as a cancelled payment, and nothing is credited.
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(main.getString(R.string.cancelled_payment), dialogText(R.id.errorMessage))
        Driver.clickInDialog(R.id.errorOk)

        // A web page (NetBankingActivity) left with its back button before paying: verified, in process.
        pay(add, "700", "Net banking / cards")
        launched = startedForResult(main) { it.component?.className == NetBankingActivity::class.java.name }
        order = launched.intent.getStringExtra("orderId")!!
        // The page's URL is the gateway base for the key paisagate followed by pay/ and the order
        // id.
        assertEquals(PaymentServer.baseFor("paisagate") + "pay/$order", launched.intent.getStringExtra("url"))
        finishPage(launched.intent, null).let { (code, data) -> shadowOf(main).receiveResult(launched.intent, code, data) }
        // The in-process answer uses the success dialog without its icon, so it is told apart from
        // a success by having successOk but no successIcon.
        Driver.until("the in-process message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) == null && Driver.dialog()?.findViewById<View>(R.id.successOk) != null }
        assertEquals(main.getString(R.string.payment_verify), dialogText(R.id.successMessage))
        // The payment stays PENDING on the server, and the balance is unchanged.
        assertEquals("PENDING", GameServer.paymentsOf("ravi").first { it["orderId"] == order }["status"])
        Driver.clickInDialog(R.id.successOk)

        // TorviNix: its screen gets the order; a failed payment shows the failed message.
        pay(add, "400", "UPI (TorviNix)")
        launched = startedForResult(main) { it.component?.className == TorviNixActivity::class.java.name }
        assertEquals("400", launched.intent.getStringExtra("amount"))
        // The gateway screen gets the amount, its base URL and the order id as extras.
        assertEquals(PaymentServer.baseFor("torvinix"), launched.intent.getStringExtra("base_url"))
        order = launched.intent.getStringExtra("order_id")!!
        // A result with Status FAILED shows the failed message, and nothing is credited.
        shadowOf(main).receiveResult(launched.intent, Activity.RESULT_OK, Intent().putExtra("order_id", order).putExtra("Status", "FAILED"))
        idle()
        assertEquals(main.getString(R.string.payment_failed), dialogText(R.id.errorMessage))
        Driver.clickInDialog(R.id.errorOk)

        // A named gateway (PayFlash): its page for the order, paid there, so verified and credited.
        pay(add, "250", "PayFlash")
        launched = startedForResult(main) { it.component?.className == NetBankingActivity::class.java.name }
        order = launched.intent.getStringExtra("orderId")!!
        // This gateway's page sits under the base for the key payflash.
        assertEquals(PaymentServer.baseFor("payflash") + "pay/$order", launched.intent.getStringExtra("url"))
        PaymentServer.markPaid(order)
        // Reaching its payment/success address ends the page as a paid return.
        finishPage(launched.intent, PaymentServer.baseFor("payflash") + "payment/success?orderId=$order")
            .let { (code, data) -> shadowOf(main).receiveResult(launched.intent, code, data) }
        Driver.until("the success message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) != null }
        // 1500 + 250 = 1750, since the cancelled 300, the pending 700 and the failed 400 added
        // nothing.
        Driver.until("the new balance") { b.walletBalance.text.toString() == "₹1,750.00" }
        // assertEquals on BigDecimal also compares scale, so the server's balance must be 1750.00
        // with two decimals.
        assertEquals(BigDecimal("1750.00"), GameServer.balanceOf("ravi"))
    }

    /** TorviNix creates the transaction, offers the UPI apps, polls the status and answers. */
    @Test
    fun torviNixCreatesTransactionPollsStatusAndAnswers() {
        installUpiApp()
        val main = Driver.loggedIn()
        val add = openFunds<AddFundFragment>(main, R.id.fundsAddFund)
        pay(add, "400", "UPI (TorviNix)")
        val launched = startedForResult(main) { it.component?.className == TorviNixActivity::class.java.name }
        val order = launched.intent.getStringExtra("order_id")!!
        // The test builds the gateway activity from the intent main started, and runs it itself.
        val tvx = org.robolectric.Robolectric.buildActivity(TorviNixActivity::class.java, launched.intent).setup().get()
        // The gateway activity starts its own chooser for the UPI link.
        val chooser = startedForResult(tvx) { it.action == Intent.ACTION_CHOOSER }
        val link = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!
        assertEquals("upi", link.scheme)
        assertEquals(order, link.getQueryParameter("tn"))
        // tn carries the order id and tr carries the gateway's transaction id for that order.
        assertEquals(PaymentServer.transactionOf(order), link.getQueryParameter("tr"))

        // The UPI app says paid; the gateway reports it in process until it is paid.
        shadowOf(tvx).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().putExtra("response", "Status=SUCCESS&txnRef=1"))
        // transRequest is private, so it is read by reflection to see the current status task and
        // tell when a poll has finished.
        val request = TorviNixActivity::class.java.getDeclaredField("transRequest").apply { isAccessible = true }
        fun poll() {
            // Moves the main looper's clock ahead by two seconds, which runs any poll posted with
            // a delay up to that, then waits for that task's future to complete.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            Driver.until("a status poll") { (request.get(tvx) as TransactionDetailsTask?)?.future?.isDone == true }
        }
        poll()
        // The order is not yet paid on the server, so the poll leaves the screen open.
        assertTrue(!tvx.isFinishing)
        PaymentServer.markPaid(order)
        poll()
        assertTrue(tvx.isFinishing)
        // Once the order is paid, the next poll finishes the screen with RESULT_OK, Status
        // SUCCESS, and the gateway's transaction id as txnId.
        assertEquals(Activity.RESULT_OK, shadowOf(tvx).resultCode)
        val answer = shadowOf(tvx).resultIntent
        assertEquals("SUCCESS", answer.getStringExtra("Status"))
        assertEquals(PaymentServer.transactionOf(order), answer.getStringExtra("txnId"))

        // The gateway's answer is passed on to main as the result of the intent it started.
        shadowOf(main).receiveResult(launched.intent, shadowOf(tvx).resultCode, answer)
        Driver.until("the success message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) != null }
        // The default balance of 1000 plus 400 gives 1400. compareTo ignores the scale the server
        // keeps.
        Driver.until("the new balance") { GameServer.balanceOf("ravi").compareTo(BigDecimal(1400)) == 0 }
    }

    /** The gateway page loads, its upi: link offers the UPI apps, its return address answers the caller. */
    @Test
    fun netBankingLoadsThePageOffersUpiAndAnswers() {
        installUpiApp()
        val main = Driver.loggedIn()
        val add = openFunds<AddFundFragment>(main, R.id.fundsAddFund)
        pay(add, "800", "Net banking / cards")
        val launched = startedForResult(main) { it.component?.className == NetBankingActivity::class.java.name }
        val order = launched.intent.getStringExtra("orderId")!!
        val nb = org.robolectric.Robolectric.buildActivity(NetBankingActivity::class.java, launched.intent).setup().get()
        val web = nb.binding.paymentWebView
        // The WebView loads exactly the URL passed in the intent.
        assertEquals(launched.intent.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
        // The page's wallet balance is shown without the rupee sign that the fund screen uses.
        assertEquals("1,000.00", nb.binding.paymentWalletBalance.text.toString())

        val client = shadowOf(web).webViewClient
        // A upi: link returns true: the client takes it over and starts a chooser instead of
        // loading it.
        assertTrue(client.shouldOverrideUrlLoading(web, "upi://pay?pa=paisagate@upi&am=800&tn=$order"))
        val chooser = startedForResult(nb) { it.action == Intent.ACTION_CHOOSER }
        assertEquals(order, chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.getQueryParameter("tn"))
        shadowOf(nb).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        // The UPI app's answer does not end the page. Only the gateway's return addresses do.
        assertTrue(!nb.isFinishing)

        // Any other address of the gateway stays in the page; its failure address ends it.
        assertTrue(!client.shouldOverrideUrlLoading(web, PaymentServer.baseFor("paisagate") + "pay/$order/status"))
        PaymentServer.markFailed(order)
        client.shouldOverrideUrlLoading(web, PaymentServer.baseFor("paisagate") + "payment/failure?orderId=$order&status=FAILED")
        assertTrue(nb.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(nb).resultCode)
        // The failure address still finishes with RESULT_OK, and the failure is carried by Status
        // FAILED in the result intent.
        assertEquals("FAILED", shadowOf(nb).resultIntent.getStringExtra("Status"))
        shadowOf(main).receiveResult(launched.intent, shadowOf(nb).resultCode, shadowOf(nb).resultIntent)
        idle()
        assertEquals(main.getString(R.string.payment_failed), dialogText(R.id.errorMessage))
    }

    /** Fills and saves the bank form the screen shows. */
    private fun saveBank(bank: BankDetailsFragment, account: String, ifsc: String, holder: String) {
        val f = bank.binding!!
        f.bankAccountNo.setText(account)
        f.bankIfsc.setText(ifsc)
        // The IFSC look-up fills the bank name asynchronously, and the form is saved only after it
        // has arrived.
        Driver.until("the IFSC look-up") { f.bankBankName.text.isNotEmpty() }
        f.bankHolderName.setText(holder)
        f.bankSave.performClick()
        Driver.until("the saved message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) != null }
        // A save that works shows the saved message, and successOk dismisses it.
        assertEquals(bank.getString(R.string.bank_details_saved_succesfully), dialogText(R.id.successMessage))
        Driver.clickInDialog(R.id.successOk)
    }

    /** No details yet (the form), IFSC look-up, save, the status card and edit. */
    @Test
    fun bankDetailsLookUpIfscSaveAndEdit() {
        val main = Driver.loggedIn(balance = 1000)
        var bank = openFunds<BankDetailsFragment>(main, R.id.fundsBank)
        var f = bank.binding!!
        // With no saved details, the screen opens with the not-registered error and shows the edit
        // form, with the read-only card hidden.
        assertEquals(main.getString(R.string.bank_details_not_registered), dialogText(R.id.errorMessage))
        Driver.clickInDialog(R.id.errorOk)
        assertEquals(View.VISIBLE, f.bankDetailsEdit.visibility)
        assertEquals(View.GONE, f.bankDetailsV.visibility)

        // An unknown IFSC finds no bank, and the form is not sent.
        f.bankAccountNo.setText("123456789012")
        f.bankIfsc.setText("ABCD0000009")
        f.bankHolderName.setText("Ravi Kumar")
        // Typing the code sends the look-up without any click, and IfscServer records each code it
        // is asked about.
        idle()
        assertEquals("ABCD0000009", IfscServer.lookups().last())
        f.bankSave.performClick()
        idle()
        // With no bank found, the save is refused on the device: the field shows the error, and no
        // bank reaches the server.
        assertEquals(main.getString(R.string.invalid_ifsc_code), f.bankIfsc.error?.toString())
        assertTrue(GameServer.user("ravi")!!.banks.isEmpty())

        f.bankIfsc.setText("SBIN0000300")
        Driver.until("the IFSC look-up") { f.bankBankName.text.isNotEmpty() }
        // The bank name and the branch are filled from the look-up's answer.
        assertEquals("State Bank of India", f.bankBankName.text.toString())
        assertEquals("Mumbai Main Branch", f.bankBranchName.text.toString())
        f.bankSave.performClick()
        Driver.until("the saved message") { Driver.dialog()?.findViewById<View>(R.id.successIcon) != null }
        Driver.clickInDialog(R.id.successOk)
        Driver.current = main
        // After the save message is dismissed, the app returns to the funds fragment.
        assertTrue(Driver.topFragment() is FundsFragment)
        // single() also checks that exactly one bank was stored. New details start as PENDING.
        val saved = GameServer.user("ravi")!!.banks.single()
        assertEquals(listOf("123456789012", "SBIN0000300", "Ravi Kumar", "PENDING"),
            listOf(saved["accountNo"], saved["ifsc"], saved["accountHolder"], saved["status"]))

        // The saved details show with their status; pending cannot be edited, verified can.
        bank = openFunds(main, R.id.fundsBank)
        f = bank.binding!!
        assertEquals(View.VISIBLE, f.bankDetailsV.visibility)
        assertEquals("123456789012", f.bankAccountNoV.text.toString())
        assertEquals(main.getString(R.string.verification_in_progress), f.bankDetailsStatus.text.toString())
        // While the details are pending, the edit button is hidden.
        assertEquals(View.GONE, f.bankEdit.visibility)
        GameServer.setBankStatus("ravi", "SUCCESS")
        // A status changed on the server shows only after the screen is opened again, so the test
        // goes back and reopens it.
        main.onBackPressed(); Driver.settle()
        bank = openFunds(main, R.id.fundsBank)
        f = bank.binding!!
        assertEquals(main.getString(R.string.verified_bank_details), f.bankDetailsStatus.text.toString())
        f.bankEdit.performClick()
        assertEquals(View.VISIBLE, f.bankDetailsEdit.visibility)
        // Edit fills the form with the saved details.
        assertEquals("Ravi Kumar", f.bankHolderName.text.toString())
        saveBank(bank, "987654321098", "HDFC0000001", "Ravi Kumar Sharma")
        // The second save adds a new bank record on the server, so the last record holds the new
        // account number.
        assertEquals("987654321098", GameServer.user("ravi")!!.banks.last()["accountNo"])
        // The server's balance ends at 950.00, 50 below the starting 1000, with two decimals
        // because assertEquals compares scale.
        assertEquals(BigDecimal("950.00"), GameServer.balanceOf("ravi"))
    }

    /** Sends a withdrawal and returns the message it gets. */
    private fun withdraw(w: WithdrawFundFragment, amount: String): String {
        w.binding!!.points.setText(amount)
        w.binding!!.sendRequest.performClick()
        // Waits for one of three answers: a success dialog, an error dialog, or the withdraw-time
        // dialog.
        Driver.until("the withdraw answer") { Driver.dialog()?.findViewById<View>(R.id.successOk ) != null ||
            Driver.dialog()?.findViewById<View>(R.id.errorMessage) != null || Driver.dialog()?.findViewById<View>(R.id.withdrawTimeOpen) != null }
        // findViewById gives null for views the dialog lacks, so the chain returns the error text,
        // else the success text, else the window as open-close.
        return Driver.dialog()!!.findViewById<TextView>(R.id.errorMessage)?.text?.toString()
            ?: Driver.dialog()!!.findViewById<TextView>(R.id.successMessage)?.text?.toString()
            ?: "${dialogText(R.id.withdrawTimeOpen)}-${dialogText(R.id.withdrawTimeClose)}"
    }

    /** Terms, timings and number; each error code's message; the withdraw-time dialog; success. */
    @Test
    fun withdrawShowsEachErrorCodesMessage() {
        val main = Driver.loggedIn(balance = 1000)
        var w = openFunds<WithdrawFundFragment>(main, R.id.fundsWithdraw)
        // The withdraw screen opens behind a terms dialog, and the terms must be accepted first.
        assertEquals("Withdraw", dialogText(R.id.termsDialogTerm))
        Driver.clickInDialog(R.id.accept)
        val b = w.binding!!
        assertEquals("Withdraw timings", b.timeTitle.text.toString())
        // The timings shown are the server's window, here the full day.
        assertEquals("00:00 - 23:59", b.time.text.toString())
        assertEquals("₹1,000.00", b.balance.text.toString())
        b.number.performClick()
        Driver.dialog()!!.findViewById<View>(R.id.contactCall).performClick()
        // The contact dialog's call button starts a tel: intent, which is read from the
        // Application's queue of started activities.
        assertEquals("tel:+91 90000 00002", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString())

        b.points.setText("100")
        b.sendRequest.performClick()
        idle()
        // 100 is below the minimum of 500, so the field shows the error and no request is sent.
        assertEquals(main.getString(R.string.withdraw_amount_error, 500, 100000), b.points.error?.toString())

        // No bank yet: its message, then the bank details screen, where the details are saved.
        assertEquals(main.getString(R.string.register_bank_details), withdraw(w, "600"))
        b.points.setText("100") // left on the view that the bank screen replaces
        Driver.clickInDialog(R.id.errorOk)
        Driver.current = main
        val bank = Driver.topFragment() as BankDetailsFragment
        // The first errorOk closes the withdraw error and opens the bank screen. That screen shows
        // its own not-registered dialog, which needs a second errorOk.
        Driver.clickInDialog(R.id.errorOk)
        saveBank(bank, "123456789012", "SBIN0000300", "Ravi Kumar")
        Driver.current = main
        w = Driver.topFragment() as WithdrawFundFragment
        // After the bank save the app is back on the withdraw screen, which asks for the terms
        // again.
        Driver.clickInDialog(R.id.accept)

        // The bank just saved is still pending, so the withdrawal is refused with that message,
        // and dismissing it opens the bank screen.
        assertEquals(main.getString(R.string.pending_bank_verification), withdraw(w, "600"))
        Driver.clickInDialog(R.id.errorOk)
        Driver.current = main
        assertTrue(Driver.topFragment() is BankDetailsFragment)
        main.onBackPressed(); Driver.settle()
        w = Driver.topFragment() as WithdrawFundFragment
        GameServer.setBankStatus("ravi", "FAILED")
        // A FAILED bank status gives the invalid-details message.
        assertEquals(main.getString(R.string.invalid_bank_details), withdraw(w, "600"))
        Driver.clickInDialog(R.id.errorOk)
        main.onBackPressed(); Driver.settle()
        w = Driver.topFragment() as WithdrawFundFragment
        GameServer.setBankStatus("ravi", "SUCCESS")
        // 5000 is within the limits but above the balance of 1000.
        assertEquals(main.getString(R.string.insufficient_balance), withdraw(w, "5000"))
        Driver.clickInDialog(R.id.errorOk)
        // After that error, the amount field takes the focus.
        assertTrue(w.binding!!.points.hasFocus())

        // Outside the window: the window's times; closed for the day: its message.
        val now = java.time.LocalTime.now()
        GameServer.setWithdrawWindow(now.plusHours(2).toString().take(5), now.plusHours(3).toString().take(5))
        // A window that opens two hours from now leaves the current time outside it, so the dialog
        // shows the window as HH:mm, the first five characters of LocalTime.toString. For example,
        // at 10:15 it shows 12:15-13:15.
        assertEquals("${now.plusHours(2).toString().take(5)}-${now.plusHours(3).toString().take(5)}", withdraw(w, "600"))
        Driver.clickInDialog(R.id.errorOk)
        GameServer.setWithdrawWindow("00:00", "23:59", active = false)
        // With active set to false, the day is closed even though the window covers the whole day.
        assertEquals(main.getString(R.string.withdraw_is_closed_for_today), withdraw(w, "600"))
        Driver.clickInDialog(R.id.errorOk)

        GameServer.setWithdrawWindow("00:00", "23:59")
        assertEquals(main.getString(R.string.withdraw_successful), withdraw(w, "600"))
        Driver.clickInDialog(R.id.successOk)
        Driver.current = main
        assertTrue(Driver.topFragment() !is WithdrawFundFragment)
        // 1000 - 600 leaves 400.00 on the server, and the app leaves the withdraw fragment.
        assertEquals(BigDecimal("400.00"), GameServer.balanceOf("ravi"))
        w = openFunds(main, R.id.fundsWithdraw)
        Driver.clickInDialog(R.id.accept)
        // A second request on the same day gets the only-one-withdrawal message.
        assertEquals(main.getString(R.string.only_1_withdraw), withdraw(w, "500"))
    }
}
