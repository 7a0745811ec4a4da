/*
 * Builds a jodi bid slip from digits typed on one screen and confirms it in a summary dialog
 * before submission. onCreate reads the ResultDetails extra, creates an empty JodiBidRequest, and
 * wires focus from the left digit to the right digit to the points field. onAddClick turns each
 * filled digit field into bids through DigitSuggestions and adds them to the slip. Both the add
 * path and the list adapter's removal callback end in updateBidSummary, which keeps the count,
 * total and submit button in step with the list. onSubmitClick shows the totals in a dialog whose
 * submit button is handed to a listener built from this activity and the dialog.
 */
package good.time.game.activities.games

import app.bid.BidNumberAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.JodiBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import databinding.ActivityDigitBasedJodiBinding
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.listeners.DigitBasedJodiClickListener as BidSubmitClickListener
import app.ui.listeners.GroupEditorListener
import app.ui.listeners.NextFieldEditorListener
import app.ui.listeners.PanelEditorListener
import app.result.ResultDetails
import je.DigitSuggestions
import app.bid2.BidNumberAdapter as BidSummaryAdapter
import app.ui.SafeDialog
import app.prefs.balance
import app.prefs.formatStoredBalance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class DigitBasedJodiActivity : BaseActivity() {
    lateinit var binding: ActivityDigitBasedJodiBinding

    /**
     * Supplies the session id, game type, provider name and date; it is null only until onCreate
     * reads the extra, and the activity finishes if the extra is absent.
     */
    @JvmField
    var resultDetails: ResultDetails? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the single bid list that the add path, the row adapter's removal callback and the
     * summary dialog all read and change in place.
     */
    @JvmField
    var bidSlip: JodiBidRequest? = null

    /**
     * Starts false and is exposed as a plain field; this class only creates it.
     */
    @JvmField
    var submitting = AtomicBoolean(false)

    /**
     * The only rule registered is the points range in onCreate, so validate() checks points alone
     * and never the digit fields.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigitBasedJodiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // With no extra there is no session to bid on, so the screen returns to MainActivity with
        // a fade and exits before any view wiring.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // The list starts empty and mutable so later adds and removals change this same slip.
        bidSlip = JodiBidRequest(resultDetails?.sessionId, resultDetails?.gameType, ArrayList())

        binding.gameDigitBasedJodiTitle.text =
            "${resultDetails!!.providerName} ${getString(R.string.digit_based_jodi_board)}"

        binding.gameDigitBasedJodiWalletAmount.text = formatStoredBalance()

        // Range.closed accepts both ends: if the limits were 10 and 1000, both 10 and 1000 pass
        // and 9 fails.
        validation.addValidation(
            binding.gameDigitBasedJodiPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            getString(R.string.points_validation_error).format(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )
        // Move focus to the next field once a single digit has been typed
        binding.gameDigitBasedJodiLeftDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 1) {
                    binding.gameDigitBasedJodiRightDigit.requestFocus()
                }
            }
        })
        // The keyboard action key on each field is handled by a listener built with this activity.
        binding.gameDigitBasedJodiLeftDigit.setOnEditorActionListener(NextFieldEditorListener(this))
        binding.gameDigitBasedJodiRightDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 1) {
                    binding.gameDigitBasedJodiPoints.requestFocus()
                }
            }
        })
        binding.gameDigitBasedJodiRightDigit.setOnEditorActionListener(GroupEditorListener(this))
        binding.gameDigitBasedJodiPoints.setOnEditorActionListener(PanelEditorListener(this))
    }

    @SuppressLint("SuspiciousIndentation")
    fun onAddClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // An empty digit field is skipped, so one digit alone still yields bids; with both empty
        // nothing is added, but the summary is refreshed and the fields are still cleared.
        if (validation.validate()) {
            val tempList = mutableListOf<String>()

            if (binding.gameDigitBasedJodiLeftDigit.text.toString().isNotEmpty()) {
                tempList.addAll(
                    DigitSuggestions.getSuggestionFor(
                        binding.gameDigitBasedJodiLeftDigit.text.toString(),
                        true
                    )
                )
            }

            if (binding.gameDigitBasedJodiRightDigit.text.toString().isNotEmpty()) {
                tempList.addAll(
                    DigitSuggestions.getSuggestionFor(
                        binding.gameDigitBasedJodiRightDigit.text.toString(),
                        false
                    )
                )
            }

            // Every suggestion becomes a bid with the same points, inserted at index 0 so the
            // newest appear first. For example, suggestions A then B leave B ahead of A. The
            // integer parse relies on validation having accepted the points.
            tempList.forEach {
                bidSlip?.bids?.add(
                    0, JodiBidRequest.JodiBid(binding.gameDigitBasedJodiPoints.text.toString().toInt(), it)
                )
            }
            // The adapter is rebuilt on every add, and its callback removes the tapped bid from
            // the same list before refreshing the summary.
            binding.gameDigitBasedJodiRecycler.adapter =
                bidSlip?.let { BidNumberAdapter(it, this) { it ->
                    bidSlip?.bids?.remove(it)
                    updateBidSummary()
                } }
            updateBidSummary()

            // Fields are cleared only after the bids are built, because the loop above reads the
            // points text for each bid.
            binding.gameDigitBasedJodiPoints.text.clear()
            binding.gameDigitBasedJodiLeftDigit.text.clear()
            binding.gameDigitBasedJodiRightDigit.text.clear()
        }
    }

    fun updateBidSummary() {
        // The !! throws if bidSlip was never set. reduce throws on an empty list, hence the
        // isNotEmpty guard. For example, bids of 10, 20 and 5 show a count of 3 and points of 35.
        val bids = bidSlip?.bids!!
        binding.gameDigitBasedJodiRecycler.adapter?.notifyDataSetChanged()
        if (bids.isNotEmpty()) {
            binding.gameDigitBasedJodiBidCount.text = bids.size.toString()
            binding.gameDigitBasedJodiBidPoints.text =
                bids.map { it.points }.reduce { acc, i -> acc + i }.toString()
            binding.gameDigitBasedJodiSubmit.isEnabled = true
            binding.gameDigitBasedJodiBidSummary.visibility = View.VISIBLE
        } else {
            // An empty slip disables submit and hides the summary, which is the state after the
            // last bid is removed.
            binding.gameDigitBasedJodiSubmit.isEnabled = false
            binding.gameDigitBasedJodiBidSummary.visibility = View.GONE
        }
    }

    fun onSubmitClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val bids = bidSlip?.bids!!
        val bidsText = bids.size.toString()
        // The total feeds both the dialog's points figure and the wallet-after figure.
        val points = bids.map { it.points }.reduce { acc, i -> acc + i }

        val summaryDialog = SafeDialog(this)
        summaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        summaryDialog.setCancelable(true)
        summaryDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        summaryDialog.setContentView(R.layout.dialog_bid_summary)
        summaryDialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        summaryDialog.findViewById<TextView>(R.id.bidSummaryTitle).text =
            "${resultDetails?.providerName} - ${resultDetails?.date}"
        summaryDialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidSummaryAdapter(bidSlip!!, this)
        summaryDialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        summaryDialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidsText
        // With the type column hidden, a weightSum of 2 lets the remaining header columns share
        // the width.
        summaryDialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        summaryDialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2F
        summaryDialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        summaryDialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text =
            formatStoredBalance()
        // The balance after bidding is the stored balance minus the total, so a balance of 500
        // with 35 points shows 465.
        summaryDialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text =
            balance.subtract(BigDecimal(points)).toString()

        // The actual submission is left to this listener, which receives the activity and the
        // dialog. Cancel only dismisses the dialog and leaves the slip intact.
        summaryDialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
            .setOnClickListener(BidSubmitClickListener(this, summaryDialog))
        summaryDialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener {
            summaryDialog.dismiss()
        }
        summaryDialog.show()
    }

    /**
     * Clears the slip and refreshes the summary before leaving. The no-argument onBackPressed call
     * resolves to the inherited Activity method, not back to this overload.
     */
    fun onBackPressed(@Suppress("UNUSED_PARAMETER") view: View) {
        bidSlip?.bids?.clear()
        updateBidSummary()
        onBackPressed()
    }
}
