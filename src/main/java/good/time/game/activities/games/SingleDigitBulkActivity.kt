/*
 * Lets the user build a slip of bids on ten digit tiles for one provider session, then confirm it
 * in a summary dialog. onCreate reads the ResultDetails extra, creates the DigitBidRequest slip
 * and picks OPEN or CLOSE. selectBidType empties the slip whenever the type really changes.
 * Tapping a tile adds the validated points to that digit's bid, and long-pressing removes it.
 * Every change ends in updateTotals, which drives the count, the points sum, the submit button and
 * the summary row. onSubmitClick shows the bids and the wallet before and after, and passes
 * confirmation to SingleDigitActionClickListener.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.SafeDialog
import app.prefs.balance
import app.bid2.BidSummaryAdapter
import ke.SingleDigitBulkBinding
import bid.DigitBidRequest
import o4.DialogLayoutUtils
import oa.BidFormatter
import input.BidPointsReader
import ud.BidType
import ud.GameType
import app.activity.BaseActivity
import app.ui.listeners.AmountBinder
import app.ui.listeners.SingleDigitActionClickListener
import app.ui.listeners.ValidationHelper
import app.result.ResultDetails
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance

class SingleDigitBulkActivity : BaseActivity() {
    companion object {
        const val NO_INDEX = 0
    }

    lateinit var binding: SingleDigitBulkBinding
    /**
     * Session details from the launching intent. After onCreate returns normally this is non-null,
     * which the many !! reads below depend on.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * The one slip for this screen. bids holds at most one entry per digit, because onDigitClick
     * merges repeat taps into the existing entry. bidOn stays null until the first selectBidType
     * call.
     */
    @JvmField
    var bidSlip: DigitBidRequest? = null
    /**
     * False for non-GAME sessions, where the type picker is hidden. It is passed to
     * BidSummaryAdapter and hides the type column of the summary.
     */
    var showBidType = true
    /**
     * busy and isSubmitting refer to the same AtomicBoolean instance, so a change through either
     * name is seen through the other.
     */
    @JvmField
    var busy = AtomicBoolean(false)
    @JvmField
    val isSubmitting = busy

    /**
     * Holds the points-field rule registered in onCreate; validate() in onDigitClick checks it
     * before any bid is added or increased.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            SingleDigitBulkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails =
            intent.extras?.getParcelable<ResultDetails>("resultDetails")

        // Without session details there is nothing to bid on. The user is sent to MainActivity
        // with a fade and this activity finishes before any view setup.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // bidOn starts null, so the first selectBidType call below always differs from it and sets
        // the type label and initial totals.
        bidSlip = DigitBidRequest(
            sessionId = resultDetails?.sessionId,
            gameType = resultDetails?.gameType,
            bids = ArrayList(),
            bidOn = null
        )

        binding.gameSingleDigitBulkTitle.text =
            "${resultDetails!!.providerName} ${getString(R.string.single_digit_board)}"

        binding.gameSingleDigitBulkWalletAmount.text =
            formatStoredBalance()

        // GAME sessions default to OPEN when open betting is active and to CLOSE otherwise. Every
        // other type is fixed to CLOSE with the picker hidden.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                selectBidType(BidType.OPEN)
            } else {
                selectBidType(BidType.CLOSE)
            }
        } else {
            selectBidType(BidType.CLOSE)
            showBidType = false
            binding.gameSingleDigitBulkGameTypeLayout.visibility = View.GONE
        }

        // Points must lie within the configured min/max; the error message is formatted with both bounds
        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            2,
            getString(R.string.points_validation_error),
            "format(format, *args)",
            validation,
            binding.gameSingleDigitBulkPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        // Long-press removes that digit's bid entirely. Returning true consumes the event, so the
        // tile's click handler does not also fire.
        binding.gameSingleDigitBulk0.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk1.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk2.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk3.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk4.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk5.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk6.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk7.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk8.setOnLongClickListener {
            removeBid(it)
            true
        }

        binding.gameSingleDigitBulk9.setOnLongClickListener {
            removeBid(it)
            true
        }
    }

    /**
     * A slip carries one bidOn for all its bids, so switching type discards every bid. Reselecting
     * the current type changes nothing and keeps the bids.
     */
    fun selectBidType(type: BidType) {
        if (bidSlip?.bidOn != type) {
            val providerName = resultDetails!!.providerName
            binding.gameSingleDigitBulkGameType.text = "$providerName ${type.name}"
            bidSlip?.bidOn = type
            bidSlip?.bids?.clear()
            updateTotals()
        }
    }

    /**
     * reduce throws on an empty list, so the size check guards it. For example, bids of 10 on "3"
     * and 25 on "7" show a count of 2 and 35 points, and enable submit.
     */
    fun updateTotals() {
        val bids = bidSlip?.bids!!
        if (bids.size > 0) {
            binding.gameSingleDigitBulkBidCount.text = bids.size.toString()
            binding.gameSingleDigitBulkBidPoints.text =
                bids.map { it.points }.reduce { acc, next -> acc + next }.toString()
            binding.gameSingleDigitBulkSubmit.isEnabled = true
            binding.gameSingleDigitBulkBidSummary.visibility = View.VISIBLE
        } else {
            binding.gameSingleDigitBulkSubmit.isEnabled = false
            binding.gameSingleDigitBulkBidSummary.visibility = View.GONE
        }
    }

    /**
     * The digit is the text of the child tagged "digit" inside the tapped tile. Its points label
     * is the view in the layout whose tag equals that digit text.
     */
    fun onDigitClick(view: View) {
        val number = view.findViewWithTag<TextView>("digit").text.toString()

        if (validation.validate()) {
            val index = bidSlip?.bids?.indexOfFirst { it.bidNumber == number }
            // index is null only when the slip or its list is null. Then nothing is added, but
            // totals still refresh.
            if (index != null) {
                val textView = binding.root.findViewWithTag<TextView>(number)
                // A repeat tap adds to the existing bid. For example, 10 on "4" followed by
                // another tap with 15 leaves one entry of 25, shown on the tile.
                if (index >= 0) {
                    bidSlip?.bids!![index].points =
                        bidSlip?.bids!![index].points + binding.gameSingleDigitBulkPoints.text.toString().toInt()
                    textView.visibility = View.VISIBLE
                    textView.text = bidSlip?.bids!![index].points.toString()
                } else {
                    // A new bid's points come from BidPointsReader, while the tile label shows the
                    // field's raw text.
                    bidSlip?.bids?.add(
                        DigitBidRequest.Bid(
                            points = BidPointsReader.readPoints(binding.gameSingleDigitBulkPoints),
                            bidNumber = number
                        )
                    )
                    textView.visibility = View.VISIBLE
                    textView.text = binding.gameSingleDigitBulkPoints.text.toString()
                }
            }
            updateTotals()
        }
    }

    /**
     * If the digit has no bid, the slip is left unchanged, but totals are still refreshed.
     * INVISIBLE keeps the label's space, so the tile layout does not shift.
     */
    fun removeBid(view: View) {
        val number = view.findViewWithTag<TextView>("digit").text.toString()
        val index = bidSlip?.bids?.indexOfFirst { it.bidNumber == number }
        if (index != null) {
            val textView = binding.root.findViewWithTag<TextView>(number)
            if (index >= 0) {
                bidSlip?.bids?.let { it.remove(it[index]) }
                textView.visibility = View.INVISIBLE
                textView.text = "0"
            }
        }
        updateTotals()
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; only the close icon or an option
     * dismisses it. Each option shows only if that side of the session is active, and the divider
     * shows only when both are.
     */
    fun onGameTypeClick(view: View) {
        val gameTypeDialog = SafeDialog(this)
        val dialog = gameTypeDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            PrefKeys.setBackgroundRes(this, android.R.color.transparent)
            setContentView(R.layout.dialog_salect_game_type)
            DialogLayoutUtils.setLayout(this, -1, -2)
            findViewById<ImageView>(R.id.closeDialog)
                .setOnClickListener {
                    dismiss()
                }
            val gameTypeOpen = findViewById<LinearLayout>(R.id.gameTypeOpen)
            val gameTypeDivider = findViewById<View>(R.id.gameTypeDivider)
            val gameTypeClose = findViewById<LinearLayout>(R.id.gameTypeClose)

            gameTypeOpen.visibility =
                if (resultDetails?.openActive!!) View.VISIBLE
                else View.GONE

            gameTypeDivider.visibility =
                if (resultDetails?.openActive!! &&
                    resultDetails?.closeActive!!
                ) View.VISIBLE
                else View.GONE

            gameTypeClose.visibility =
                if (resultDetails?.closeActive!!) View.VISIBLE
                else View.GONE

            findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener {
                // Disabling the option first ignores a second tap before the dismissal takes
                // effect.
                it.isEnabled = false
                selectBidType(BidType.OPEN)
                dismiss()
            }

            findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener {
                it.isEnabled = false
                selectBidType(BidType.CLOSE)
                dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Submit is enabled only while bids exist (see updateTotals), which keeps the reduce below off
     * an empty list.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids!!
        val bidNumbers = BidFormatter.format(bids)
        val points = bids.map { it.points }.reduce { acc, next -> acc + next }
        val summaryDialog = SafeDialog(this)
        summaryDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            PrefKeys.setBackgroundRes(this, android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)
            DialogLayoutUtils.setLayout(this, -1, -2)
            findViewById<TextView>(R.id.bidSummaryTitle).text =
                "${resultDetails?.providerName} - ${resultDetails?.date}"

            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
                BidSummaryAdapter(
                    bidSlip!!,
                    showBidType,
                    this@SingleDigitBulkActivity
                )

            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.bidSummaryBids).text = bidNumbers
            // Without a type column the header cell is hidden, and weightSum 2 lets the two
            // remaining columns fill the row.
            if (!showBidType) {
                findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
            }
            findViewById<TextView>(R.id.bidSummaryPoints).setText(points.toString())
            val walletBefore = findViewById<TextView>(R.id.bidSummaryWalletBefore)
            walletBefore.text = formatStoredBalance()
            // Shows the wallet balance left after the bid points are taken off
            AmountBinder.bindAmount(
                points,
                balance,
                "WalletBalance.balance.subtract(BigDecimal(points))",
                findViewById<TextView>(R.id.bidSummaryWalletAfter)
            )
            // Confirmation is handled by SingleDigitActionClickListener, which receives this
            // activity and an ObjectRef holding this dialog.
            findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
                SingleDigitActionClickListener(this@SingleDigitBulkActivity, Ref.ObjectRef<SafeDialog>().also { it.element = this }, 0)
            )
            // Cancel disables itself before dismissing, to ignore double taps. The slip is kept,
            // so the user can keep editing.
            findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener {
                it.isEnabled = false
                dismiss()
            }
        }
        summaryDialog.show()
    }

    /**
     * The layout's back control clears the slip and resets the totals, then runs the normal back
     * navigation.
     */
    fun onBackPressed(view: View) {
        bidSlip?.bids?.clear()
        updateTotals()
        onBackPressed()
    }
}
