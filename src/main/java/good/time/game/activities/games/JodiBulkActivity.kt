/*
 * Collects two-digit jodi bids with points for one session, keeps running totals on screen, and
 * confirms them in a summary dialog before submission. onCreate reads resultDetails from the
 * intent, sending the user to MainActivity if it is absent, and builds an empty JodiBidRequest
 * that every later method reads and changes. Typing two valid digits or pressing the keyboard
 * action calls onAddClick, which merges or inserts the bid at the top, rebinds the list adapter
 * and calls refreshBids to update the count, total and submit state. onSubmitClick builds the
 * dialog from the same bid list and hands the submit button to BetActionClickListener.
 */
package good.time.game.activities.games

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.JodiBidRequest
import app.bid.BidNumberAdapter
import app.bid2.BidNumberAdapter as BidSummaryAdapter
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import databinding.ActivityJodiBulkBinding
import good.time.game.R
import good.time.game.activities.MainActivity
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.result.ResultDetails
import app.ui.SafeDialog
import app.prefs.balance
import app.ui.listeners.BetActionClickListener
import app.prefs.formatStoredBalance

class JodiBulkActivity : BaseActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: ActivityJodiBulkBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var bidSheet: JodiBidRequest? = null
    @JvmField
    var submitting: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val isSubmitting = submitting

    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJodiBulkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without resultDetails the screen cannot be built, so it redirects and returns early; the
        // return keeps the !! on resultDetails below from throwing.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // The bid list starts empty and no adapter is set yet, so refreshBids calls before the
        // first add only update the summary views.
        bidSheet = JodiBidRequest(resultDetails?.sessionId, resultDetails?.gameType, ArrayList())
        binding.gameJodiBulkTitle.text = "${resultDetails!!.providerName} ${getString(R.string.jodi_board)}"
        binding.gameJodiBulkWalletAmount.text = formatStoredBalance()

        // Accepts exactly two digits, so "07" passes while "7" or "123" fails.
        validation.addValidation(
            binding.gameJodiBulkDigit,
            "[0-9]{2}",
            "Invalid Jodi"
        )
        // Points must fall in the closed range from min_bid_points to max_bid_points, both ends
        // included.
        validation.addValidation(
            binding.gameJodiBulkPoints,
            Range.closed(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )
        binding.gameJodiBulkDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A complete two-digit jodi is added right away
                if (s != null && s.length == 2) {
                    // validate checks both registered fields, so a valid jodi with empty or
                    // out-of-range points is not added; the keyboard is hidden instead.
                    if (validation.validate()) {
                        onAddClick(binding.gameJodiBulkDigit)
                    } else {
                        val view = currentFocus
                        if (view != null) {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                }
            }
        })
        // The keyboard action adds the entered jodi
        binding.gameJodiBulkDigit.setOnEditorActionListener { _, _, _ ->
            onAddClick(binding.gameJodiBulkDigit)
            true
        }
    }

    fun onAddClick(view: View) {
        // Nothing changes unless both the digit and the points validations pass.
        if (validation.validate()) {
            // Yields -1 when the jodi is not in the list, or null when bidSheet is null.
            val index = bidSheet?.bids?.indexOfFirst { (it.bidNumber == binding.gameJodiBulkDigit.text.toString()) }
            bidSheet?.bids?.let { bids ->
                if (null != index && index >= 0) {
                    val points = bids[index]
                    points.points = points.points + binding.gameJodiBulkPoints.text.toString().toInt()
                    bids.add(0, bids.removeAt(index))
                } else {
                    bids.add(
                        0,
                        JodiBidRequest.JodiBid(
                            binding.gameJodiBulkPoints.text.toString().toInt(),
                            binding.gameJodiBulkDigit.text.toString()
                        )
                    )
                }
            }
            // The adapter is rebuilt on every add; its callback removes the item it is given from
            // the bid list and refreshes the totals.
            binding.gameJodiBulkRecycler.adapter = bidSheet?.let { it ->
                BidNumberAdapter(it, this) {
                    bidSheet?.bids?.remove(it)
                    refreshBids()
                }
            }
            // Clearing the digit fires afterTextChanged with length 0, which adds nothing, so the
            // next jodi can be typed at once.
            binding.gameJodiBulkDigit.text.clear()
            refreshBids()
        }
    }

    /**
     * Empties the bid list before leaving the screen, so the entered bids are dropped.
     */
    fun onBackPressed(view: View) {
        bidSheet?.bids?.clear()
        refreshBids()
        onBackPressed()
    }


    fun refreshBids() {
        // Throws if bidSheet is null; onCreate assigns it before any path that reaches here.
        val bids = bidSheet?.bids!!
        binding.gameJodiBulkRecycler.adapter?.notifyDataSetChanged()
        // reduce throws on an empty list, so the total is only computed when there is at least one
        // bid; bids of 10, 20 and 5 show a count of 3 and points of 35.
        if (bids.size > 0) {
            binding.gameJodiBulkBidCount.text = bids.size.toString()
            binding.gameJodiBulkBidPoints.text =
                bids.map { it.points }.reduce { acc, points -> acc + points }.toString()
            binding.gameJodiBulkSubmit.isEnabled = true
            binding.gameJodiBulkBidSummary.visibility = View.VISIBLE
        } else {
            binding.gameJodiBulkSubmit.isEnabled = false
            binding.gameJodiBulkBidSummary.visibility = View.GONE
        }
    }

    fun onSubmitClick(view: View) {
        // reduce below also needs a non-empty list, which holds because refreshBids only enables
        // the submit button when bids exist.
        bidSheet?.bids!!.let { bids ->
            val bidSummaryString = bids.size.toString()
            val points = bids.map { it.points }.reduce { acc, i ->
                acc + i
            }
            val dialog = SafeDialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_bid_summary)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val title = dialog.findViewById<TextView>(R.id.bidSummaryTitle)
            title.text = "${resultDetails?.providerName} - ${resultDetails?.date}"

            val recycler = dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler)
            recycler.adapter = BidSummaryAdapter(bidSheet!!, this)
            dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
            val bidSummary = dialog.findViewById<TextView>(R.id.bidSummaryBids)
            bidSummary.text = bidSummaryString
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            // With the type column hidden, a weightSum of 2 spreads the remaining header columns
            // across the full width.
            val weightSum = dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader)
            weightSum.weightSum = 2F

            dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = "$points"
            val walletBefore = dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore)
            walletBefore.text = formatStoredBalance()

            val walletAfter = dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
            // Shows the stored balance minus the total points, so a balance of 500 and a total of
            // 35 show 465.
            walletAfter.text = balance.subtract(BigDecimal(points)).toString()

            // The listener gets the dialog wrapped in a Ref.ObjectRef, together with this activity
            // and the value 0.
            dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
                BetActionClickListener(this, Ref.ObjectRef<SafeDialog>().apply { element = dialog }, 0)
            )
            dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
                .setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

}
