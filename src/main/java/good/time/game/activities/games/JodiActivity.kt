/*
 * Screen for entering two-digit jodi bids with point amounts. It collects them in an in-memory
 * JodiBidRequest and confirms them in a summary dialog before submission. onCreate reads the
 * ResultDetails extra, going back to MainActivity if it is missing. It then builds an empty bid
 * sheet for that session and game type and registers validation for the digit and points fields.
 * onAddClick merges or prepends a bid, rebuilds the list adapter and calls updateBidTotals, which
 * keeps the count, the points total, the submit button and the summary row in step with the sheet.
 * onSubmitClick shows the totals and the wallet balance before and after, and passes the dialog to
 * its submit and cancel listeners through a shared reference.
 */
package good.time.game.activities.games

import app.ui.listeners.SubmitClickListener
import app.bid.BidNumberAdapter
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
import databinding.ActivityJodiBinding
import app.ui.SafeDialog
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.listeners.JodiDismissListener as DismissClickListener
import app.ui.listeners.EditorActionHandler
import app.ui.listeners.MultiEditorActionListener
import app.result.ResultDetails
import app.bid2.BidNumberAdapter as BidSummaryAdapter
import app.prefs.balance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance

class JodiActivity : BaseActivity() {
    lateinit var binding: ActivityJodiBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Stays null until onCreate builds it, so every method that reads it assumes onCreate has
     * already run.
     */
    @JvmField
    var bidSheet: JodiBidRequest? = null
    @JvmField
    var isSubmitting = AtomicBoolean(false)

    /**
     * Holds only the two rules added in onCreate, so validate() in onAddClick checks just the
     * digit pattern and the points range.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Refreshes the bid list and the views that depend on the current bids:
     * the bid count, the total points, [binding.gameJodiSubmit] and
     * [binding.gameJodiBidSummary].
     */
    fun updateBidTotals() {
        // The !! throws if the sheet has not been built yet.
        val bids = bidSheet?.bids!!
        binding.gameJodiRecycler.adapter?.notifyDataSetChanged()
        if (bids.size > 0) {
            binding.gameJodiBidCount.text = bids.size.toString()
            // reduce would throw on an empty list, which the size check rules out. For example,
            // bids of 10 and 25 show 35.
            binding.gameJodiBidPoints.text = bids.map { it.points }.reduce { total, points -> total + points }.toString()
            binding.gameJodiSubmit.isEnabled = true
            binding.gameJodiBidSummary.visibility = View.VISIBLE
        } else {
            // With no bids, submit is disabled, so the button cannot reach onSubmitClick, whose
            // reduce needs at least one bid.
            binding.gameJodiSubmit.isEnabled = false
            binding.gameJodiBidSummary.visibility = View.GONE
        }
    }

    fun onAddClick(view: View) {
        if (validation.validate()) {
            bidSheet?.let { bidSheet ->
                val bids = bidSheet.bids
                // A duplicate is an exact string match of the entered digits against an existing
                // bid number.
                val index = bids.indexOfFirst { it.bidNumber == binding.gameJodiDigit.text.toString() }
                if (index >= 0) {
                    val bet = bids[index]
                    // Points for a repeated jodi are added to the existing bet. For example, 20 on
                    // "45" followed by 30 on "45" gives one bet of 50 rather than two entries.
                    bet.points += binding.gameJodiPoints.text.toString().toInt()
                    // Move bet to front
                    bids.add(0, bids.removeAt(index))
                } else {
                    // toInt() is expected to succeed because validate() has already checked this
                    // field against the points range.
                    val points = binding.gameJodiPoints.text.toString().toInt()
                    val jodi = binding.gameJodiDigit.text.toString()
                    val newBet = JodiBidRequest.JodiBid(points, jodi)
                    bids.add(0, newBet)
                }
            }

            // A new adapter is built on every add. Its callback removes the tapped bid and
            // refreshes the totals, so the count and points stay consistent after a deletion.
            binding.gameJodiRecycler.adapter = bidSheet?.let { sheet ->
                BidNumberAdapter(sheet, this) {
                    bidSheet?.bids?.remove(it)
                    updateBidTotals()
                }
            }

            updateBidTotals()

            // Clearing both fields and refocusing the digit field readies the form for the next
            // bid.
            binding.gameJodiPoints.text.clear()
            binding.gameJodiDigit.text.clear()
            binding.gameJodiDigit.requestFocus()
        }
    }


    fun onBackPressed(view: View) {
        // Pending bids are discarded before leaving, so nothing carries over.
        bidSheet?.bids?.clear()
        updateBidTotals()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJodiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details there is no session or provider to bid on, so the activity hands
        // off to MainActivity and stops setup early.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        val session = resultDetails?.sessionId
        val gameType = resultDetails?.gameType

        bidSheet = JodiBidRequest(session, gameType, ArrayList())

        binding.gameJodiTitle.text = "${resultDetails!!.providerName} ${getString(R.string.jodi_board)}"
        binding.gameJodiWalletAmount.text = formatStoredBalance()

        validation.addValidation(binding.gameJodiDigit, "[0-9]{2}", "Invalid Jodi")
        // A closed range accepts both the minimum and the maximum themselves.
        val pointsValidation = Range.closed(resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points))

        val pointsValErrorStr = getString(R.string.points_validation_error)
        validation.addValidation(binding.gameJodiPoints, pointsValidation,
                pointsValErrorStr.format(resources.getInteger(R.integer.min_bid_points),
                        resources.getInteger(R.integer.max_bid_points)))

        binding.gameJodiDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Once two characters are typed, focus moves to points, matching the two-digit
                // jodi rule.
                if (s != null && s.length == 2)
                    binding.gameJodiPoints.requestFocus()
            }

        })

        binding.gameJodiDigit.setOnEditorActionListener(MultiEditorActionListener(this, 0))
        binding.gameJodiPoints.setOnEditorActionListener(EditorActionHandler(this, 0))
    }

    fun onSubmitClick(view: View) {
        val bids = bidSheet!!.bids
        val bidCount = bids.size.toString()
        // This reduce needs a non-empty list, which holds because submit is only enabled while
        // bids exist.
        val points = bids.map { it.points }.reduce { total, bidPoints -> total + bidPoints }


        // The reference gives the submit and cancel listeners access to the same dialog so they
        // can act on it.
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        val dialog = SafeDialog(this)
        dialogRef.element = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Bid summary layout
        dialog.setContentView(R.layout.dialog_bid_summary)

        // Set dialog width and height
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Set provider and bid date in the title
        val title = dialog.findViewById<TextView>(R.id.bidSummaryTitle)
        title.text = "${resultDetails?.providerName} - ${resultDetails?.date}"

        // Bind bid numbers to the recycler
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler)
        recyclerView.adapter = BidSummaryAdapter(bidSheet!!, this)
        recyclerView.adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidCount

        // Hiding the type column and setting weightSum to 2 lets the remaining header columns fill
        // the row.
        dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2F

        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()

        val before = dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore)
        before.text = formatStoredBalance()

        val after = dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        // The projected balance is the current balance minus the total points. For example, 500
        // minus 35 shows 465. The result is not clamped, so it can be negative.
        after.text = balance.subtract(BigDecimal(points)).toString()


        val submitButton = dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
        submitButton.setOnClickListener(SubmitClickListener(this, dialogRef, 2))

        val cancelButton = dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
        cancelButton.setOnClickListener(DismissClickListener(dialogRef, 1))

        dialog.show()

    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
