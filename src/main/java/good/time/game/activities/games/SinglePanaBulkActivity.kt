/*
 * Builds a single-pana bid slip in bulk: each digit button tapped is expanded by DigitSuggestions
 * into pana numbers, and each number becomes a bid carrying the entered points. onCreate needs
 * resultDetails from the launching intent, creates bidSlip from it, picks the open or close bid
 * type and registers the points range check. Every change to the bid list is followed by
 * refreshBids, which updates the recycler, the totals and the submit button. setBidType empties
 * the slip whenever the type changes. onSubmitClick opens a summary dialog whose buttons are
 * handled by listeners that receive this activity and the dialog.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.activity.BaseActivity
import bid.PanaBidRequest
import app.bid.BidOnListAdapter
import app.bid2.BidTypeSummaryAdapter
import app.ui.listeners.OptionsDismissListener
import app.ui.listeners.RemoveBidAction
import app.ui.listeners.ActivityClickListener as SinglePanaCloseClickListener
import app.ui.listeners.SinglePanaDismissClickListener
import app.ui.listeners.SinglePanaOpenClickListener
import app.ui.listeners.ActivityDialogClickListener as SubmitDialogClickListener
import je.DigitSuggestions
import app.result.ResultDetails
import ud.BidType
import ud.GameType
import app.ui.SafeDialog
import app.prefs.balance

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range

import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.databinding.ActivitySinglePanaBulkBinding

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance

class SinglePanaBulkActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; every other method reads views through it.
     */
    lateinit var binding: ActivitySinglePanaBulkBinding

    /**
     * Comes from the intent extras; a null value sends the user back to MainActivity, so later
     * methods read it with !!.
     */
    @JvmField
    var resultDetails: ResultDetails? = null

    /**
     * Holds the bid type and the bid list shown in the recycler; it stays null when resultDetails
     * has no sessionId.
     */
    @JvmField
    var bidSlip: PanaBidRequest? = null

    /**
     * Set to false for any game type other than GAME; it is passed to both adapters so they can
     * leave out the open/close column.
     */
    var gameTypeEnabled = true

    @JvmField
    var isSubmitting = AtomicBoolean(false)

    /**
     * The points rule is registered in onCreate and checked again for every suggested number in
     * onDigitClick.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySinglePanaBulkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without details there is nothing to bid on, so the activity fades back to MainActivity
        // and returns before any !! below runs.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // Starts with an empty mutable list, so bids can be added, moved and cleared in place.
        bidSlip = resultDetails?.sessionId?.let {
            PanaBidRequest(it, resultDetails?.gameType!!, ArrayList(), null)
        }

        binding.gameSinglePanaBulkTitle.text = resultDetails!!.providerName + " " + getString(R.string.single_pana_board)
        binding.gameSinglePanaBulkWalletAmount.text = formatStoredBalance()

        // GAME uses OPEN while the open session is active and CLOSE otherwise. Other game types
        // are fixed to CLOSE, and their type selector and header column are hidden.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                setBidType(BidType.OPEN)
            } else {
                setBidType(BidType.CLOSE)
            }
        } else {
            setBidType(BidType.CLOSE)
            gameTypeEnabled = false

            binding.gameSinglePanaBulkGameTypeLayout.isVisible = false
            binding.gameSinglePanaBulkHeader.weightSum = 3F
            binding.gameSinglePanaBulkHeaderType.isVisible = false
        }

        // Uses the same min and max resources as the closed, inclusive range, so the message
        // matches the rule.
        val format = getString(R.string.points_validation_error)
        validation.addValidation(
            binding.gameSinglePanaBulkPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)
            ),
            String.format(
                format, resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)
            )
        )
    }

    /**
     * Clears the slip and refreshes the views before leaving, so no bids are kept.
     */
    fun onBackPressed(view: View) {
        bidSlip?.bids?.clear()
        refreshBids()

        onBackPressed()
    }

    // onClick

    fun onDigitClick(view: View) {
        (view as Button).text.toString().toInt().let { digit ->
            DigitSuggestions.suggest(digit, DigitSuggestions.SP).forEach { bidNumber ->
                if (validation.validate()) {
                    // Reached only when the points field passes validation. indexOfFirst gives -1
                    // when the number has no bid yet and null when bidSlip is null.
                    val index = bidSlip?.bids?.indexOfFirst { bid -> bid.bidNumber == bidNumber }
                    if (index != null && index >= 0) {
                        // Existing bid: add the entered points and move it to the top
                        bidSlip?.bids?.get(index)?.points = bidSlip?.bids?.get(index)?.let { bid -> bid.points + binding.gameSinglePanaBulkPoints.text.toString().toInt() }!!
                        // Moves the bid to the top: with bids [A, B, C] and C matched at index 2,
                        // the list becomes [C, A, B].
                        bidSlip?.bids?.add(DEFAULT_INDEX, bidSlip?.bids?.removeAt(index)!!)
                    } else {
                        // A number that is not yet in the slip is inserted at the top with the
                        // entered points.
                        bidSlip?.bids?.add(DEFAULT_INDEX, PanaBidRequest.PanaBid(binding.gameSinglePanaBulkPoints.text.toString().toInt(), bidNumber))
                    }

                    // A new adapter is built over the same slip after each added bid.
                    binding.gameSinglePanaBulkRecycler.adapter = bidSlip?.let { bidSlip ->
                        BidOnListAdapter(
                            bidSlip,
                            gameTypeEnabled,
                            this,
                            RemoveBidAction(this)
                        )
                    }
                }
            }
        }

        // Runs once after all suggestions, updating the count, the total and the submit state.
        refreshBids()
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the close icon or a type choice.
     * It shows only the sessions that are active, and the divider only when both are.
     */
    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_salect_game_type)

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            findViewById<ImageView>(R.id.closeDialog).setOnClickListener(OptionsDismissListener(this))

            val gameTypeOpen = findViewById<LinearLayout>(R.id.gameTypeOpen)
            val gameTypeDivider = findViewById<View>(R.id.gameTypeDivider)
            val gameTypeClose = findViewById<LinearLayout>(R.id.gameTypeClose)

            gameTypeOpen.isVisible = resultDetails!!.openActive
            gameTypeDivider.isVisible = resultDetails!!.openActive && resultDetails!!.closeActive
            gameTypeClose.isVisible = resultDetails!!.closeActive

            // Both listeners get the activity and the dialog, so a choice can change the bid type
            // and dismiss the dialog.
            findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(SinglePanaOpenClickListener(this@SinglePanaBulkActivity, this))
            findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(SinglePanaCloseClickListener(this@SinglePanaBulkActivity, this))
        }

        dialog.show()
    }

    /**
     * reduce needs at least one bid; refreshBids keeps the submit button disabled while the list
     * is empty.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids!!
        val summary = bids.size.toString()
        // Adds all bid points, for example 10, 20 and 5 give 35.
        val points = bids.map { bid -> bid.points }.reduce { sum, point -> sum + point }

        val dialog = SafeDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"
            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidTypeSummaryAdapter(
                bidSlip!!,
                gameTypeEnabled,
                this@SinglePanaBulkActivity
            )
            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()

            findViewById<TextView>(R.id.bidSummaryBids).text = summary

            // With the type column hidden, the header weight drops to 2 to fit the remaining
            // columns.
            if (!gameTypeEnabled) {
                findViewById<TextView>(R.id.bidSummaryHeaderType).isVisible = false
                findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2F
            }

            findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()

            findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
            // Wallet after is the stored balance minus the total, for example 500 - 35 = 465.
            // Unlike the value before, it goes through no formatting.
            findViewById<TextView>(R.id.bidSummaryWalletAfter).text = balance.subtract(BigDecimal(points)).toString()

            // The submit listener gets this activity and the dialog, giving it access to bidSlip
            // and isSubmitting.
            findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(SubmitDialogClickListener(this@SinglePanaBulkActivity, this))
            findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(SinglePanaDismissClickListener(this))
        }

        dialog.show()
    }

    /**
     * Acts only on a real change: it relabels the selector and discards bids made for the other
     * session, then refreshes.
     */
    fun setBidType(bidType: BidType) {
        if (bidSlip?.bidOn != bidType) {
            binding.gameSinglePanaBulkGameType.text = resultDetails!!.providerName + " " + bidType.name
            bidSlip?.bidOn = bidType
            bidSlip?.bids?.clear()

            refreshBids()
        }
    }

    /**
     * Notifies whichever adapter is attached. Count and points are recalculated only for a
     * non-empty list; an empty list hides the summary and disables submit.
     */
    fun refreshBids() {
        val bids = bidSlip?.bids!!

        binding.gameSinglePanaBulkRecycler.adapter?.notifyDataSetChanged()

        if (bids.isNotEmpty()) {
            binding.gameSinglePanaBulkBidCount.text = bids.size.toString()
            val points = bids.map { bid -> bid.points }.reduce { sum, point -> sum + point }
            binding.gameSinglePanaBulkBidPoints.text = points.toString()

            binding.gameSinglePanaBulkSubmit.isEnabled = true

            binding.gameSinglePanaBulkBidSummary.isVisible = true
        } else {
            binding.gameSinglePanaBulkSubmit.isEnabled = false

            binding.gameSinglePanaBulkBidSummary.isVisible = false
        }
    }

    companion object {
        /**
         * Insert position for new and merged bids, so the latest one shows first.
         */
        const val DEFAULT_INDEX = 0
    }
}
