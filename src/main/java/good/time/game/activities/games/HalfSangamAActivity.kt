/*
 * Collects half-sangam bids, each an open digit, a close pana and a number of points, into an
 * in-memory bid request, then shows them in a confirmation dialog. onCreate reads resultDetails
 * from the intent and sends the user to MainActivity if it is missing. It then builds game with an
 * empty bid list and wires up validation and focus-advancing watchers. onAddClick merges a new
 * entry into game.bids or puts it at the front, then calls updateSummary, which keeps the count,
 * the total and the submit button in step with the list. onSubmitClick builds the summary dialog,
 * and its buttons get a shared reference to that dialog.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.HalfSangamBidRequest
import app.bid.DigitBidAdapter
import app.bid2.BidDigitAdapter
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import ke.HalfSangamABinding
import oa.BidFormatter
import good.time.game.R
import good.time.game.activities.MainActivity
import kotlin.jvm.internal.Ref
import app.ui.listeners.ActionClickListener
import app.ui.listeners.ActivityEditorListener
import app.ui.listeners.HalfSangamDialogClickListener
import app.ui.listeners.HalfSangamEditorActionListener
import app.ui.listeners.HalfSangamEditorListener
import app.result.ResultDetails
import je.DigitSuggestions
import app.ui.SafeDialog
import app.prefs.balance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import validation.RegexPatterns as PatternConstants
import app.prefs.formatStoredBalance

class HalfSangamAActivity : BaseActivity() {

    companion object {
        const val FIRST_INDEX = 0
    }

    lateinit var binding: HalfSangamABinding
    /**
     * Read from the intent extras in onCreate; when it is null the activity redirects and finishes
     * before anything else is set up.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Built only when resultDetails has a non-null sessionId; several methods dereference it with
     * !!, so they assume onCreate created it.
     */
    @JvmField
    var game: HalfSangamBidRequest? = null
    @JvmField
    var isProcessing = AtomicBoolean(false)

    /**
     * Rules are registered in onCreate and checked on each add; the open digit field has no rule
     * of its own here.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Must run after every change to game.bids. The size check also guards reduce, which throws on
     * an empty list. For example, bids of 10 and 25 points show a count of 2 and a total of 35.
     */
    fun updateSummary() {
        game!!.bids.apply {
            binding.recycler.adapter?.notifyDataSetChanged()

            if (size == 0) {
                binding.submit.isEnabled = false
                binding.bidSummary.visibility = View.GONE

            } else {
                binding.bidCount.text = size.toString()
                binding.bidPoints.text = map { it.points }.reduce { acc, points -> acc + points }.toString()
                binding.submit.isEnabled = true
                binding.bidSummary.visibility = View.VISIBLE
            }
        }
    }

    fun onAddClick(view: View) {
        if (validation.validate()) {
            // Matches on the exact text of both fields; indexOfFirst gives -1 when no bid matches,
            // and the result is null only if game or its list is null, in which case nothing is
            // added.
            val existingIndex = game?.bids?.indexOfFirst {
                it.bidDigit == binding.gameHalfSangamAOpenDigit.text.toString() &&
                        it.bidNumber == binding.gameHalfSangamAClosePana.text.toString()
            }
            if (existingIndex != null) {
                if (existingIndex >= 0) {
                    // Same digit and pana already placed: add the points and move the bid to the top
                    val bidPlaced = game!!.bids[existingIndex]
                    // The points text has already passed the inclusive range rule, so it is parsed
                    // as a plain integer.
                    bidPlaced.points += binding.points.text.toString().toInt()
                    // Removing and re-inserting at index 0 keeps one entry per digit and pana
                    // pair, with the latest addition first.
                    game!!.bids.removeAt(existingIndex).also {
                        game!!.bids.add(0, it)
                    }
                } else {
                    game?.bids?.add(0,
                        HalfSangamBidRequest.HalfSangamBid(
                            points = binding.points.text.toString().toInt(),
                            bidDigit = binding.gameHalfSangamAOpenDigit.text.toString(),
                            bidNumber = binding.gameHalfSangamAClosePana.text.toString()
                        ))
                }
            }
            // A new adapter is set on every add; its delete callback removes that bid and
            // refreshes the summary so the totals stay correct.
            binding.recycler.adapter =
                game?.let { DigitBidAdapter(it, this) { bid -> game?.bids?.remove(bid); updateSummary() } }
            updateSummary()
            // All fields are cleared and focus returns to the open digit, ready for the next
            // entry.
            binding.points.text.clear()
            binding.gameHalfSangamAClosePana.text.clear()
            binding.gameHalfSangamAOpenDigit.text.clear()
            binding.gameHalfSangamAOpenDigit.requestFocus()
        }
    }

    /**
     * Discards every pending bid before leaving, so the bids are not kept after going back.
     */
    fun onBackPressed(view: View) {
        game?.bids?.clear()
        updateSummary()
        onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HalfSangamABinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details there is no session to bid on, so the user is sent to
        // MainActivity with a fade transition.
        if (resultDetails == null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // gameType!! throws if the session id is present but the game type is null.
        game = resultDetails?.sessionId?.let {
            HalfSangamBidRequest(it, resultDetails?.gameType!!, ArrayList())
        }

        binding.title.text = "${resultDetails!!.providerName} ${getString(R.string.half_sangam_a_board)}"

        binding.walletAmount.text = formatStoredBalance()

        // The close pana must match the PANA pattern before a bid can be added.
        validation.addValidation(
            this,
            R.id.gameHalfSangamAClosePana,
            PatternConstants.PANA,
            R.string.error_invalid_pana,
        )


        // Range.closed includes both ends, so the minimum and maximum points from resources are
        // themselves accepted.
        validation.addValidation(
            binding.points,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            ),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            )
        )

        binding.gameHalfSangamAClosePana.setAdapter(ArrayAdapter(this, R.layout.row_auto_complete, DigitSuggestions.suggestions))

        binding.gameHalfSangamAOpenDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Once a single character is typed, focus moves to the pana field; the pana
                // watcher below does the same after three characters.
                if (s != null && s.length == 1) {
                    binding.gameHalfSangamAClosePana.requestFocus()
                }
            }
        })

        binding.gameHalfSangamAOpenDigit.setOnEditorActionListener(ActivityEditorListener(this, FIRST_INDEX))

        binding.gameHalfSangamAClosePana.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length == 3) {
                    binding.points.requestFocus()
                }
            }
        })

        binding.gameHalfSangamAClosePana.setOnEditorActionListener(HalfSangamEditorActionListener(this))

        binding.points.setOnEditorActionListener(
            HalfSangamEditorListener(
                this,
            )
        )

    }

    /**
     * Relies on submit being enabled only while at least one bid exists, because reduce below
     * throws on an empty list.
     */
    fun onSubmitClick(view: View) {
        val binds = game?.bids
        val summary = BidFormatter.format(game?.bids)
        val points = binds!!.map { it.points }.reduce { acc, bidPoints -> acc + bidPoints }
        // The dialog is held in an ObjectRef so that the submit and cancel listeners share the
        // same holder.
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        dialogRef.element = SafeDialog(this@HalfSangamAActivity)
        val dialog = dialogRef.element.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = StringBuilder(resultDetails?.providerName.toString())
            .append(" - ")
            .append(resultDetails?.date)
            .toString()

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidDigitAdapter(game!!, this@HalfSangamAActivity)

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = summary

        // With the type column hidden, a weight sum of 2 lets the two remaining header columns
        // split the width.
        dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2F

        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()

        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()

        // Subtracts the total from the stored balance; for example, a balance of 500 and points of
        // 35 give "465", and toPlainString avoids exponent notation.
        val afterBalance = balance.subtract(BigDecimal(points)).toPlainString()

        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text = afterBalance

        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
            .setOnClickListener(HalfSangamDialogClickListener(this@HalfSangamAActivity, dialogRef, 0))

        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
            .setOnClickListener(ActionClickListener(dialogRef, 0))

        dialog.show()
    }

}
