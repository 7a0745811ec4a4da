/*
 * Builds a list of single-digit bids, each a digit from 0 to 9 with a points amount, for one
 * session, and shows a summary dialog before submitting. onCreate reads a ResultDetails extra and
 * creates a DigitBidRequest with an empty bid list that every other method reads and changes.
 * onAddClick validates the two fields and then either merges the bid into the list or puts it
 * first, and refreshBids recomputes the count, the points total and the submit state after each
 * change. selectBidType and the view-based back handler clear the list, so entered bids do not
 * survive a change of side. The game-type and summary dialogs pass their button clicks to listener
 * classes that receive this activity and the dialog.
 */
package good.time.game.activities.games

import app.bid.BidListAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.DigitBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import databinding.ActivitySingleDigitBinding
import app.ui.SafeDialog
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.listeners.ActivityDialogClickListener
import app.ui.listeners.ActivityDialogProceedClickListener
import app.ui.listeners.BidEditorActionListener
import app.ui.listeners.ChoiceGroupDismissListener
import app.ui.listeners.DigitEditorActionListener
import app.ui.listeners.GameMenuClickListener
import app.ui.listeners.PanaDismissListener
import app.result.ResultDetails
import app.bid2.BidSummaryAdapter
import ud.BidType
import ud.GameType
import app.prefs.balance
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import o4.DialogLayoutUtils
import app.prefs.formatStoredBalance
import app.prefs.PrefKeys
import oa.BidFormatter
import input.BidPointsReader

class SingleDigitActivity : BaseActivity() {
    companion object {
        const val FIRST_INDEX = 0
    }

    lateinit var binding: ActivitySingleDigitBinding

    @JvmField
    var resultDetails: ResultDetails? = null

    @JvmField
    var bidSession: DigitBidRequest? = null

    /**
     * Set to false for non-GAME types; the list adapter and the summary adapter receive it, and
     * the summary dialog hides its type column when it is false.
     */
    private var showType = true

    @JvmField
    var busy = AtomicBoolean(false)

    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySingleDigitBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The extra is required; when it is missing the activity opens MainActivity and finishes,
        // returning before bidSession is set, so the later `!!` uses of resultDetails are reached
        // only when it is present.
        resultDetails = intent.extras?.getParcelable("resultDetails")

        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // bidOn starts as null, so the first selectBidType call always differs from it and runs
        // the label, clear and refresh steps.
        bidSession = DigitBidRequest(resultDetails?.sessionId, resultDetails?.gameType, ArrayList(), null)

        binding.gameSingleDigitTitle.text = "${resultDetails!!.providerName} ${getString(R.string.single_digit_board)}"

        binding.gameSingleDigitWalletAmount.text = formatStoredBalance()

        // For GAME the starting side is OPEN when openActive is true and CLOSE otherwise; other
        // types always bid CLOSE and hide the type selector.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                selectBidType(BidType.OPEN)
            } else {
                selectBidType(BidType.CLOSE)
            }

        } else {
            selectBidType(BidType.CLOSE)
            showType = false
            binding.gameSingleDigitGameTypeLayout.visibility = View.GONE
            // With the type column hidden, the header's weightSum drops to 3 so the remaining
            // columns share the width.
            binding.gameSingleDigitHeader.weightSum = 3F
            binding.gameSingleDigitHeaderType.visibility = View.GONE
        }


        // Range.closed is inclusive at both ends; the points limits come from integer resources,
        // and the same two values fill the error message format.
        validation.addValidation(binding.gameSingleDigitDigit, Range.closed(0, 9), "Digit must be between 0 to 9")
        validation.addValidation(binding.gameSingleDigitPoints,
            Range.closed(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            String.format(getString(R.string.points_validation_error), resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)))

        binding.gameSingleDigitDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            // The digit is a single character, so focus moves to the points field as soon as one
            // character is present.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 1) {
                    binding.gameSingleDigitPoints.requestFocus()
                }
            }
        })

        binding.gameSingleDigitDigit.setOnEditorActionListener(DigitEditorActionListener(this))

        binding.gameSingleDigitPoints.setOnEditorActionListener(BidEditorActionListener(this))
    }

    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)

        DialogLayoutUtils.setLayout(dialog, -1, -2)

        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(PanaDismissListener(dialog))
        val open: LinearLayout = dialog.findViewById(R.id.gameTypeOpen)
        val divider: View = dialog.findViewById(R.id.gameTypeDivider)
        val close: LinearLayout = dialog.findViewById(R.id.gameTypeClose)

        // Only the sides marked active in resultDetails are shown, and the divider appears only
        // when both are.
        open.visibility = if (resultDetails!!.openActive) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails!!.openActive && resultDetails!!.closeActive) View.VISIBLE else View.GONE
        close.visibility = if (resultDetails!!.closeActive) View.VISIBLE else View.GONE

        dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(ActivityDialogClickListener(this, dialog))

        dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(GameMenuClickListener(this, dialog))

        dialog.show()
    }

    fun onAddClick(view: View) {
        if (validation.validate()) {

            // Holds the index of the first bid with the same digit text, or -1 when there is none;
            // it is null only when bidSession or its list is null, and then nothing is added.
            var bid = bidSession?.bids?.indexOfFirst { it.bidNumber == binding.gameSingleDigitDigit.text.toString() }

            if (bid != null) {
                // A bid on the same digit gets the new points added and moves to the top
                if (bid >= 0) {

                    bidSession?.bids?.get(bid)?.apply {
                        // The text is parsed directly; validate() above has already required a
                        // value within the resource range.
                        points += binding.gameSingleDigitPoints.text.toString().toInt()
                    }

                    bidSession?.bids?.add(0, bidSession?.bids!!.removeAt(bid))
                } else {
                    bidSession?.bids?.add(0, DigitBidRequest.Bid(points = BidPointsReader.readPoints(binding.gameSingleDigitPoints), bidNumber = binding.gameSingleDigitDigit.text.toString()))
                }
            }

            // A fresh adapter is built on every add, and its callback removes the given bid and
            // runs refreshBids so the totals stay in step.
            binding.gameSingleDigitRecycler.adapter = bidSession?.let {
                BidListAdapter(it, showType, this) {
                    bidSession?.bids?.remove(it)
                    refreshBids()
                }
            }

            refreshBids()

            binding.gameSingleDigitPoints.text.clear()
            binding.gameSingleDigitDigit.text.clear()

            binding.gameSingleDigitDigit.requestFocus()
        }
    }

    private fun refreshBids() {
        // The `!!` throws if bidSession is null; onCreate sets it before any path that reaches
        // here.
        val bids = bidSession?.bids!!

        binding.gameSingleDigitRecycler.adapter?.notifyDataSetChanged()

        if (bids.isNotEmpty()) {
            binding.gameSingleDigitBidCount.text = bids.size.toString()
            // reduce throws on an empty list, so the total is computed only inside the non-empty
            // branch. Example: bids of 25 and 10 points show 2 bids and 35 points.
            binding.gameSingleDigitBidPoints.text = bids.map { it.points }.reduce { acc, i -> acc + i }.toString()
            binding.gameSingleDigitSubmit.isEnabled = true
            binding.gameSingleDigitBidSummary.visibility = View.VISIBLE
        } else {
            // An empty list disables submit, which keeps onSubmitClick from running its own reduce
            // on no bids.
            binding.gameSingleDigitSubmit.isEnabled = false
            binding.gameSingleDigitBidSummary.visibility = View.GONE
        }
    }

    fun onSubmitClick(view: View) {
        // Reached from the submit button, which refreshBids enables only while the list has bids.
        val bids = bidSession?.bids!!

        val summary = BidFormatter.format(bids)

        val points = bids.map { it.points }.reduce { acc, i -> acc + i }

        val dialog = SafeDialog(this)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)

        DialogLayoutUtils.setLayout(dialog, -1, -2)

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"

        // The summary adapter receives the whole session, so it shows the same list that the
        // activity edits.
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidSummaryAdapter(bidSession!!, showType, this)

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = summary

        if (!showType){
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility=View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum=2F
        }

        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()

        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()

        // The projected balance is the stored balance minus the total points, computed with
        // BigDecimal; this dialog shows the result without checking its sign.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text = balance.subtract(BigDecimal(points)).toString()

        // Proceeding is handed to a listener that holds both the activity and the dialog, and
        // cancel only dismisses the dialog.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(ActivityDialogProceedClickListener(this, dialog))

        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(ChoiceGroupDismissListener(dialog))

        dialog.show()
    }

    fun selectBidType(bidType: BidType) {
        // Choosing the side already selected does nothing; a change relabels the header, stores
        // the new side and clears the bids, so the list never holds bids for two sides.
        if (bidSession?.bidOn != bidType) {
            binding.gameSingleDigitGameType.text = "${resultDetails!!.providerName} ${bidType.name}"
            bidSession?.bidOn = bidType
            bidSession?.bids?.clear()
            refreshBids()
        }
    }

    /**
     * Clears the bids and refreshes the summary before running the default back behaviour.
     */
    fun onBackPressed(view: View) {
        bidSession?.bids?.clear()
        refreshBids()
        onBackPressed()
    }
}
