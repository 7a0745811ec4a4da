/*
 * Builds a slip of sangam bids, each pairing an open pana and a close pana with a points amount,
 * then confirms it in a summary dialog. onCreate reads the ResultDetails extra, creates the
 * FullSangamBidRequest slip and wires validation, autocomplete and focus hopping across the open,
 * close and points fields. onAddClick merges or inserts a bid in the slip's list, rebinds the
 * recycler and calls updateTotals, which drives the summary row and submit button from that same
 * list. onSubmitClick reads the list again to fill the dialog, whose buttons get a shared
 * reference to it.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.e_2
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import androidx.recyclerview.widget.RecyclerView

import app.bid.BidAdapter
import app.activity.BaseActivity
import bid.FullSangamBidRequest
import ke.SangamBinding
import o4.DialogLayoutUtils
import oa.BidFormatter
import input.BidPointsReader
import app.ui.listeners.AmountBinder
import app.ui.listeners.BetActionClickListener
import app.ui.listeners.EditorActionHandler
import app.ui.listeners.MultiActionClickListener
import app.ui.listeners.SangamEditorListener
import app.ui.listeners.SangamNextFieldListener
import app.ui.listeners.ValidationHelper
import app.result.ResultDetails
import je.DigitSuggestions
import app.bid2.BidOpenCloseAdapter
import app.ui.SafeDialog
import app.prefs.balance

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range

import good.time.game.R
import good.time.game.activities.MainActivity

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref
import validation.RegexPatterns as ClosePanaPattern
import validation.RegexPatterns as OpenPanaPattern
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance

class SangamActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: SangamBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var bidSlip: FullSangamBidRequest? = null
    @JvmField
    var submitting = AtomicBoolean(false)
    /**
     * Rules for all three inputs are added in onCreate, and a single validate() call in onAddClick
     * checks them together.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Called after every change to the bids list so the recycler, count, points total and submit
     * button stay in step with it.
     */
    private fun updateTotals() {
        val bids = bidSlip?.bids!!
        binding.gameSangamRecycler.adapter?.notifyDataSetChanged()
        // reduce throws on an empty list, so the total is computed only when at least one bid
        // exists; for example, bids of 10 and 25 points show 35.
        if (bids.size > ZERO) {
            e_2.c(bids,binding.gameSangamBidCount)
            d1_2.b(bids.map { it.points }.reduce { acc, e -> acc + e },binding.gameSangamBidPoints )
            binding.gameSangamSubmit.isEnabled = true
            binding.gameSangamBidSummary.visibility = View.VISIBLE
        } else {
            // An empty slip disables submit, so onSubmitClick is reached only with at least one
            // bid.
            binding.gameSangamSubmit.isEnabled = false
            binding.gameSangamBidSummary.visibility = View.GONE
        }
    }

    fun onAddClick(view: View) {
        // When any rule fails, errors show on the fields and nothing is added or cleared.
        if (validation.validate()) {
            val bids = bidSlip?.bids
            // A match needs both pana strings to be equal; indexOfFirst gives -1 when no bid
            // matches.
            val index = bids?.indexOfFirst {
                it.bidNumberOpen == binding.gameSangamOpenPana.text.toString() && it.bidNumberClose == binding.gameSangamClosePana.text.toString()
            }
            index?.let {
                if (it >= ZERO) {
                    // Same open/close pair already placed: add the points and move it to the top
                    bids?.get(it)?.points = bids?.get(it)?.points?.plus(binding.gameSangamPoints.text.toString().toInt())!!
                    // For example, a bid of 20 points at index 2 with 30 more entered becomes 50
                    // at index 0, and the former indexes 0 and 1 shift to 1 and 2.
                    bids!!.add(0, bids.removeAt(it))
                } else {
                    // New bids take their points through BidPointsReader, while the merge branch
                    // above parses the text with toInt.
                    val points = BidPointsReader.readPoints(binding.gameSangamPoints)
                    val open = binding.gameSangamOpenPana.text.toString()
                    val close = binding.gameSangamClosePana.text.toString()
                    bids?.add(0, FullSangamBidRequest.FullSangamBid(points, open, close))
                }
            }
            // A new adapter is built on every add; its callback removes the tapped bid from the
            // same list and recomputes the totals.
            binding.gameSangamRecycler.adapter = bidSlip?.let {
                BidAdapter(it, this) {
                    bidSlip?.bids?.remove(it)
                    updateTotals()
                }
            }

            updateTotals()
            // Clearing the inputs and refocusing the open pana readies the form for the next bid.
            binding.gameSangamPoints.text.clear()
            binding.gameSangamOpenPana.text.clear()
            binding.gameSangamClosePana.text.clear()
            binding.gameSangamOpenPana.requestFocus()
        }
    }

    fun onBackPressed(view: View) {
        // The slip is emptied before leaving, so the totals reset before the normal back handling
        // runs.
        bidSlip?.bids?.clear()
        updateTotals()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SangamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details the screen routes to MainActivity; the return keeps the remaining
        // setup from reading the null value.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        bidSlip = resultDetails?.sessionId?.let {
            FullSangamBidRequest(it, resultDetails?.gameType!!, ArrayList())
        }

        binding.gameSangamTitle.text = "${resultDetails!!.providerName} ${getString(R.string.sangam_board)}"
        binding.gameSangamWalletAmount.text = formatStoredBalance()
        // Both pana fields use the same PANA pattern, imported under two aliases.
        validation.addValidation(this, R.id.gameSangamOpenPana, OpenPanaPattern.PANA, R.string.error_invalid_pana)
        validation.addValidation(this, R.id.gameSangamClosePana, ClosePanaPattern.PANA, R.string.error_invalid_pana)
        // Points must lie within the configured min/max bid range
        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            ),
            2,
            getString(R.string.points_validation_error),
            "format(format, *args)",
            validation,
            binding.gameSangamPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            ),
        )
        val suggestions = DigitSuggestions.suggestions
        // Both pana fields share one suggestion list from DigitSuggestions.
        binding.gameSangamOpenPana.setAdapter(ArrayAdapter(this, R.layout.row_auto_complete, suggestions))
        binding.gameSangamClosePana.setAdapter(ArrayAdapter(this, R.layout.row_auto_complete, suggestions))

        // At exactly three characters focus jumps to the close pana, and the next watcher moves it
        // on to points, giving the order open, close, points.
        binding.gameSangamOpenPana.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 3) {
                    binding.gameSangamClosePana.requestFocus()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.gameSangamOpenPana.setOnEditorActionListener(
            EditorActionHandler(this, 1)
        )


        binding.gameSangamClosePana.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 3) {
                    binding.gameSangamPoints.requestFocus()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.gameSangamClosePana.setOnEditorActionListener(
            SangamNextFieldListener(this)
        )
        binding.gameSangamPoints.setOnEditorActionListener(
            SangamEditorListener(this)
        )
    }

    fun onSubmitClick(view: View) {
        // The total is reduced from the same list shown in the dialog; for example, bids of 10, 25
        // and 15 give 50.
        val bids = bidSlip?.bids!!
        val bidsFormatted = BidFormatter.format(bids)
        val points = bids.map { it.points }.reduce { acc, e -> acc + e }

        // Held in a reference shared with the button listeners
        val dialog = Ref.ObjectRef<SafeDialog>()
        dialog.element = SafeDialog(this)
        // Feature 1 is the platform's no-title flag, and it has to be requested before
        // setContentView.
        dialog.element.requestWindowFeature(1)
        dialog.element.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog.element, android.R.color.transparent)
        dialog.element.setContentView(R.layout.dialog_bid_summary)
        // In the platform's layout constants, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        DialogLayoutUtils.setLayout(dialog.element, -1, -2)

        // Set dialog title
        val title = dialog.element.findViewById<TextView>(R.id.bidSummaryTitle)
        e1_2.f(StringBuilder().append(resultDetails?.providerName).append(" - "), resultDetails?.date, title)
        dialog.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidOpenCloseAdapter(bidSlip!!,this)
        dialog.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialog.element.findViewById<TextView>(R.id.bidSummaryBids).text = bidsFormatted
        // With the type column hidden, a weightSum of 2 lets the two remaining header columns
        // share the width.
        dialog.element.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        dialog.element.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        dialog.element.findViewById<TextView>(R.id.bidSummaryPoints).text = "$points"
        // Wallet-before shows the stored balance, and AmountBinder fills wallet-after from the
        // points total and the balance.
        dialog.element.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        AmountBinder.bindAmount(points, balance, "WalletBalance.balance.subtract(BigDecimal(points))",dialog.element.findViewById<TextView>(R.id.bidSummaryWalletAfter))

        // Both listeners get the ObjectRef rather than the dialog itself and reach the dialog
        // through its element.
        dialog.element.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
            BetActionClickListener(this,dialog,1)
        )
        dialog.element.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(
            MultiActionClickListener(dialog,1)
        )

        // The dialog is shown only after every view in it is filled.
        dialog.element.show()
    }
}
