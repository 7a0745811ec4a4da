/*
 * Lets the user build a list of half-sangam bids, each an open pana, a close digit and points,
 * then confirm them in a summary dialog. onCreate reads the ResultDetails extra, creates a
 * HalfSangamBidRequest with an empty bid list, and wires validation and focus moves between the
 * three inputs. onAddClick merges a bid into that list or prepends it, and then calls
 * updateBidState to refresh the totals and the submit button. onSubmitClick builds the summary
 * dialog from the same list, so that list is the state every method shares.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.databinding.ActivityHalfSangamBBinding
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.activity.BaseActivity
import bid.HalfSangamBidRequest
import app.bid.ReverseDigitBidAdapter
import app.bid2.BidNumberDigitAdapter
import app.ui.SafeDialog
import app.ui.listeners.ConfirmEditorListener
import app.ui.listeners.DoublePanaDismissListener
import app.ui.listeners.MultiClickListener
import app.ui.listeners.PanaEditorActionListener
import app.ui.listeners.SignupEditorListener
import app.result.ResultDetails
import je.DigitSuggestions
import app.prefs.balance
import oa.BidFormatter
import validation.RegexPatterns as DigitValidationPattern
import app.prefs.formatStoredBalance
import input.BidPointsReader

class HalfSangamBActivity : BaseActivity() {
    companion object {
        const val START_INDEX = 0
    }
    /**
     * Read from the "resultDetails" intent extra; when it is absent, onCreate sends the user to
     * MainActivity instead of showing the board.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Stays null when resultDetails has no sessionId; every bid added or removed on this screen
     * lives in its bids list.
     */
    @JvmField
    var bidSession: HalfSangamBidRequest? = null
    lateinit var binding: ActivityHalfSangamBBinding
    /**
     * Rules are registered in onCreate; onAddClick adds nothing unless validate() passes them all.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)
    @JvmField
    val busy = AtomicBoolean(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHalfSangamBBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")

        // Returning here matters because the setup below dereferences resultDetails with !!, which
        // would throw without the extra.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // The request is built only when sessionId is non-null; gameType!! throws if sessionId is
        // present but gameType is null.
        bidSession = resultDetails?.sessionId?.let {
            HalfSangamBidRequest(
                it,
                resultDetails?.gameType!!,
                ArrayList()
            )
        }

        binding.gameHalfSangamBTitle.text = resultDetails!!.providerName + " " + getString(R.string.half_sangam_b_board)
        binding.gameHalfSangamBWalletAmount.text = formatStoredBalance()



        validation.addValidation(this, R.id.gameHalfSangamBOpenPana, DigitValidationPattern.PANA, R.string.error_invalid_pana)
        // Range.closed includes both ends, so with a min of 10 and a max of 10000 the values 10
        // and 10000 both pass, while 9 is rejected with the formatted message.
        validation.addValidation(
            binding.gameHalfSangamBPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            getString(R.string.points_validation_error).format(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        binding.gameHalfSangamBOpenPana.setAdapter(
            ArrayAdapter(
                this,
                R.layout.row_auto_complete,
                DigitSuggestions.suggestions
            )
        )

        binding.gameHalfSangamBOpenPana.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A pana is three characters, so reaching length 3 moves the cursor straight on to
                // the close digit.
                if (s?.length == 3) {
                    binding.gameHalfSangamBCloseDigit.requestFocus()
                }
            }
        })

        binding.gameHalfSangamBOpenPana.setOnEditorActionListener(
            SignupEditorListener(
                this,
                0
            )
        )

        binding.gameHalfSangamBCloseDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The close digit is one character, so typing it moves focus to the points field.
                if (s?.length == 1) {
                    binding.gameHalfSangamBPoints.requestFocus()
                }
            }
        })

        binding.gameHalfSangamBCloseDigit.setOnEditorActionListener(ConfirmEditorListener(this, 0))
        binding.gameHalfSangamBPoints.setOnEditorActionListener(PanaEditorActionListener(this, 1))
    }

    fun onAddClick(view: View) {
        if (!validation.validate())
            return

        val items = bidSession?.bids
        // Bids match on the digit and pana pair together; indexOfFirst yields -1 when no bid has
        // that pair.
        val index = items?.indexOfFirst {
            it.bidDigit == binding.gameHalfSangamBCloseDigit.text.toString() && it.bidNumber == binding.gameHalfSangamBOpenPana.text.toString()
        }

        if (items != null && index != null) {
            // A matching pair is not duplicated. For example, an existing 123/5 bid with 50 points
            // plus a new entry of 20 becomes one 123/5 bid with 70 points.
            index.takeIf { it >= 0 }?.let { i ->
                items[i].points = items[i].points + binding.gameHalfSangamBPoints.text.toString().toInt()
                // Removing the bid and reinserting it at index 0 keeps one entry per pair and puts
                // the bid just touched at the top of the list.
                items.add(0, items.removeAt(i))
            } ?: run {
                items.add(
                    0, HalfSangamBidRequest.HalfSangamBid(
                        BidPointsReader.readPoints(binding.gameHalfSangamBPoints),
                        binding.gameHalfSangamBCloseDigit.text.toString(),
                        binding.gameHalfSangamBOpenPana.text.toString()
                    )
                )
            }
        }

        // The adapter is rebuilt on every add, and its delete callback removes that bid and
        // refreshes the totals through updateBidState.
        binding.gameHalfSangamBRecycler.adapter = bidSession?.let { ReverseDigitBidAdapter(it, this) { bid ->
            bidSession?.bids?.remove(bid)
            updateBidState()
        } }

        updateBidState()

        // Clearing the fields readies the form for the next bid. Focus returns to the open pana.
        binding.gameHalfSangamBPoints.text.clear()
        binding.gameHalfSangamBOpenPana.text.clear()
        binding.gameHalfSangamBCloseDigit.text.clear()
        binding.gameHalfSangamBOpenPana.requestFocus()
    }

    fun updateBidState() {
        // Throws if bidSession is null, which happens when resultDetails has no sessionId.
        val bids = bidSession?.bids!!
        // The adapter holds the same list that was edited, so a full refresh is enough to show
        // merges, moves and removals.
        binding.gameHalfSangamBRecycler.adapter?.notifyDataSetChanged()

        // An empty list disables submit, which keeps onSubmitClick from running its reduce on no
        // bids.
        if (bids.isNotEmpty()) {
            binding.gameHalfSangamBBidCount.text = "${bids.size}"
            // Totals add the points across all bids; bids of 70 and 30 show a count of 2 and
            // points of 100.
            binding.gameHalfSangamBBidPoints.text = bids.map { it.points }.sum().toString()
            binding.gameHalfSangamBSubmit.isEnabled = true
            binding.gameHalfSangamBBidSummary.visibility = View.VISIBLE
        } else {
            binding.gameHalfSangamBSubmit.isEnabled = false
            binding.gameHalfSangamBBidSummary.visibility = View.GONE
        }
    }

    fun onSubmitClick(view: View) {
        val bids = bidSession?.bids
        val summary = BidFormatter.format(bids)
        // reduce needs at least one element; the submit button is only enabled while the list is
        // non-empty.
        val points = bids!!.map { it.points }.reduce { acc, i -> acc + i }

        // Holder shared with the dialog's button listeners
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        val dialog = SafeDialog(this)
        // The holder is filled before the listeners below receive it, so they see this dialog when
        // clicked.
        dialogRef.element = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        dialog.window?.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidNumberDigitAdapter(bidSession!!, this)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = summary
        dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        // After the type header column is hidden, the weight sum is set to 2 for the remaining
        // header columns.
        dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2.0f

        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = "$points"
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        // The wallet-after figure is the stored balance minus the total points; a balance of 500
        // and bids of 100 show 400.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text = balance.subtract(BigDecimal(points)).toString()

        // The submit and cancel listeners both get the shared holder, so each can reach the dialog
        // after it is shown.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
            MultiClickListener(
                this,
                dialogRef,
                0
            )
        )
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(
            DoublePanaDismissListener(
                dialogRef,
                1
            )
        )
        dialog.show()
    }

    fun onBackPressed(view: View) {
        // Leaving the screen discards any bids not yet submitted; updateBidState then hides the
        // summary before the normal back navigation runs.
        bidSession?.bids?.clear()
        updateBidState()
        onBackPressed()
    }
}
