/*
 * An Android screen for building a list of red bracket bids, each a two-character digit with a
 * points amount, and confirming them in a summary dialog. onCreate reads resultDetails from the
 * launching intent, sends the user to MainActivity when it is missing, and otherwise creates
 * redBracketGame with an empty bid list. onAddClick, refreshBids, onSubmitClick and
 * onBackPressed(view) all read or change that one list. onCreate must run first, because it sets
 * binding and redBracketGame.
 */
package good.time.game.activities.games

import app.bid.BidNumberAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.e_2
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.JodiBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import ke.RedBracketBinding
import app.ui.SafeDialog
import je.DigitSuggestions
import oa.BidFormatter
import good.time.game.R
import good.time.game.activities.MainActivity
import o4.DialogLayoutUtils
import input.BidPointsReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.ui.listeners.AmountBinder
import app.ui.listeners.ConfirmEditorListener
import app.ui.listeners.RedBracketDialogClickListener
import app.ui.listeners.RedBracketDismissClickListener
import app.ui.listeners.SignupEditorListener
import app.result.ResultDetails
import app.bid2.BidNumberAdapter as JodyBidNumberAdapter
import validation.RegexPatterns as DigitValidationPattern
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance
import app.prefs.balance

class RedBracketActivity : BaseActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RedBracketBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var redBracketGame: JodiBidRequest? = null

    @JvmField
    var pending: AtomicBoolean = AtomicBoolean(false)

    /**
     * Both rules are added in onCreate, and onAddClick runs them together through validate().
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RedBracketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resultDetails = intent.extras?.getParcelable("resultDetails")
        // The return stops setup here, since the lines below dereference resultDetails with !!.
        if (resultDetails == null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // Bids collect in this empty list, newest first.
        redBracketGame =
            JodiBidRequest(resultDetails?.sessionId, resultDetails?.gameType, ArrayList())
        binding.title.text =
            resultDetails!!.providerName + " " + getString(R.string.red_bracket_board)
        binding.walletAmount.text =
            formatStoredBalance()
        validation.addValidation(
            this,
            R.id.gameRedBracketDigit,
            DigitValidationPattern.RED_BRACKET, R.string.invalid_red_bracket
        )
        // Range.closed accepts both bounds, so the minimum and maximum resource values are
        // themselves valid.
        validation.addValidation(
            binding.points,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            getString(R.string.points_validation_error).format(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )
        binding.digit.setAdapter(
            ArrayAdapter(
                this,
                R.layout.row_auto_complete,
                DigitSuggestions.redBracketDigits
            )
        )
        // Suggestions from redBracketDigits appear after a single typed character.
        binding.digit.threshold = 1
        binding.digit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // At exactly two characters the focus jumps to points. Deleting from three
                // characters back to two also triggers it.
                if (s != null && s.length == 2) {
                    binding.points.requestFocus()
                }
            }

        })
        binding.digit.setOnEditorActionListener(
            SignupEditorListener(this, 1)
        )
        binding.points.setOnEditorActionListener(
            ConfirmEditorListener(this, 1)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun onAddClick(view: View) {
        if (validation.validate()) {
            val bids = redBracketGame?.bids
            // indexOfFirst gives -1 when no existing bid has the typed digit, which leads to the
            // new-bid branch.
            val duplicateIndex = bids?.indexOfFirst {
                it.bidNumber == binding.digit.text.toString()
            }
            // If redBracketGame is null, nothing is added, but the inputs are still cleared below.
            if (bids != null && duplicateIndex != null) {
                if (duplicateIndex >= 0) {
                    // Same digit already bid: add the points and move it to the top
                    val bid = bids[duplicateIndex]
                    // The points are merged into the existing bid. For example, 50 already bid
                    // plus 20 entered gives 70.
                    bid.points = binding.points.text.toString().toInt().plus(bid.points)
                    val movable = bids.removeAt(duplicateIndex)
                    bids.add(0, movable)
                } else {
                    // The points are read through BidPointsReader here, whereas the merge branch
                    // parses the text directly.
                    val bid = JodiBidRequest.JodiBid(
                        BidPointsReader.readPoints(binding.points),
                        binding.digit.text.toString()
                    )
                    bids.add(0, bid)
                }
            }
            // A new adapter is built on every add. Its callback removes the tapped bid and
            // refreshes the totals.
            binding.recycler.adapter = redBracketGame?.let { game ->
                BidNumberAdapter(game, this)
                {
                    redBracketGame?.bids?.remove(it)
                    refreshBids()
                }
            }
            refreshBids()
            // Clearing both fields and refocusing the digit readies the form for the next bid.
            binding.points.text.clear()
            binding.digit.text.clear()
            binding.digit.requestFocus()

        }
    }

    fun refreshBids() {
        // The !! throws if redBracketGame is null.
        val bids = redBracketGame?.bids!!
        binding.recycler.adapter?.notifyDataSetChanged()
        if (bids.isNotEmpty()) {
            e_2.c(bids, binding.bidCount)
            // reduce throws on an empty list, so it only runs inside the isNotEmpty branch. For
            // example, bids of 70 and 20 give 90.
            val points = bids.map { it.points!! }.reduce { a, b -> a+b }
            d1_2.b(points, binding.bidPoints)
            binding.submit.isEnabled = true
            binding.bidSummary.visibility = View.VISIBLE
        } else {
            // With no bids, submit is disabled, which keeps onSubmitClick from reaching its reduce
            // with an empty list.
            binding.submit.isEnabled = false
            binding.bidSummary.visibility = View.GONE
        }
    }

    fun onSubmitClick(view: View) {
        val bids = redBracketGame?.bids
        val bidDigits = BidFormatter.format(bids)
        // The total is found the same way as in refreshBids and is shown in the dialog and passed
        // to AmountBinder.
        val bidTotal = bids!!.map { it.points!! }.reduce { a, b -> a + b }
        // The dialog has no title bar, can be cancelled, has a transparent background and spans
        // the full width.
        val dialog = SafeDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            PrefKeys.setBackgroundRes(this, android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)
            DialogLayoutUtils.setLayout(this, MATCH_PARENT, WRAP_CONTENT)
        }
        // Holder through which the button listeners reach the dialog
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        dialogRef.element = dialog
        val summaryTitle = dialog.findViewById<TextView>(R.id.bidSummaryTitle)
        e1_2.f(
            StringBuilder().append(resultDetails?.providerName).append(" - "),
            resultDetails?.date,
            summaryTitle
        )

            // The summary list uses the other BidNumberAdapter over the same redBracketGame, so it
            // shows the current bids.
            dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = JodyBidNumberAdapter(redBracketGame!!, this)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidDigits
        // The type column is hidden, and the header's weightSum is set to 2 for the columns that
        // remain.
        dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
        dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).apply { weightSum = 2f }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = bidTotal.toString()
        val walletBalance =
            dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore)
        walletBalance.apply {
            // The wallet amount shown before deduction comes from the same formatter as the
            // screen's wallet label.
            text = formatStoredBalance()
        }
        val walletAfterPoints =
            dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        AmountBinder.bind(
            bidTotal,
            balance,
            "WalletBalance.balance.subtract(BigDecimal(points))",
            walletAfterPoints
        )
        // Both buttons get dialogRef, so their listeners can reach the dialog after it is shown.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
            .setOnClickListener(RedBracketDialogClickListener(this, dialogRef, 0))
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
            .setOnClickListener(RedBracketDismissClickListener(dialogRef, 0))
        dialog.show()
    }


    /**
     * Clearing the list and calling refreshBids hides the summary and disables submit before the
     * normal back handling runs.
     */
    fun onBackPressed(view: View) {
        redBracketGame?.bids?.clear()
        refreshBids()
        onBackPressed()
    }


}
