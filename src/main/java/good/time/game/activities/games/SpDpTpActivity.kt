/*
 * Builds a pana betting screen. The user enters one digit and a points amount and ticks any of
 * three checkboxes; the screen then generates digit combinations and stages them as bids in a
 * PanaBidRequest. onCreate checks the incoming ResultDetails, creates that request and picks the
 * open or close side. selectBidType, the back handler and the list's remove callback change the
 * staged bids and then call refreshSummary, which updates the count, total points and submit
 * button. onSubmitClick shows a confirmation dialog with the totals and projected wallet balance,
 * and hands the final submit to SubmitClickListener.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import app.bid.BidOnListAdapter
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.SafeDialog
import app.prefs.balance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.bid2.BidTypeSummaryAdapter
import je.DigitSuggestions
import ke.SpDpTpBinding
import app.ui.listeners.SubmitClickListener
import bid.PanaBidRequest
import oa.BidFormatter
import ud.BidType
import ud.GameType
import app.activity.BaseActivity
import app.ui.listeners.ActivityEditorListener
import app.ui.listeners.DigitEditorActionListener
import app.result.ResultDetails
import app.prefs.formatStoredBalance

class SpDpTpActivity : BaseActivity() {

    lateinit var binding: SpDpTpBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Holds the chosen side and the staged bids. It is created in onCreate and read by every
     * handler through safe calls or !!.
     */
    @JvmField
    var bidSession: PanaBidRequest? = null
    /**
     * False only for non-GAME types. It is passed to both list adapters and hides the type column
     * in the summary dialog.
     */
    var pointsVisible = true
    @JvmField
    var submitting = AtomicBoolean(false)
    /**
     * Rules are added in onCreate, and onAddClick checks them all at once with validate().
     */
    val validation: AwesomeValidation = AwesomeValidation(ValidationStyle.BASIC)

    companion object{
        const val NO_POINTS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpDpTpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extras or no parcel this is null, so the screen returns to MainActivity. The
        // return keeps the code below from dereferencing a null resultDetails.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // sessionId and gameType are forced non-null. bidOn starts null, so the first
        // selectBidType call always sees a change and runs its setup.
        bidSession = PanaBidRequest(resultDetails?.sessionId!!, resultDetails?.gameType!!, ArrayList(), null)

        binding.title.text = "${resultDetails!!.providerName} ${getString(R.string.sp_dp_tp_board)}"
        binding.walletAmount.text = formatStoredBalance()
        // GAME types start on OPEN while openActive is true and on CLOSE otherwise; the dialog
        // from onGameTypeClick can switch later.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                selectBidType(BidType.OPEN)
            } else {
                selectBidType(BidType.CLOSE)
            }
        } else {
            // Only the close side exists here, so the open/close picker and type column are hidden
            selectBidType(BidType.CLOSE)
            pointsVisible = false
            binding.gameTypeLayout.visibility = View.GONE
            // The header weights are lowered to 3 to match the columns left once the type column
            // is hidden.
            binding.digitHeader.weightSum = 3f
            binding.digitHeaderType.visibility = View.GONE
        }

        // The bounds are inclusive, so 0 and 9 pass and 10 fails.
        validation.addValidation(
            binding.digitInput, Range.closed(
                0, 9
            ), "Digit must be between 0 to 9"
        )
        // Min and max come from integer resources and are both inclusive. The same two values fill
        // the placeholders of the error string.
        val pointRange = Range.closed(
            resources.getInteger(R.integer.min_bid_points),
            resources.getInteger(R.integer.max_bid_points)
        )
        val pointsError = getString(R.string.points_validation_error)
        validation.addValidation(
            binding.pointsInput, pointRange,
            String.format(
                pointsError,
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        // Jump to the points field as soon as a single digit has been entered
        binding.digitInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly 1 moves focus. Clearing the field in onAddClick leaves
                // it empty, so it does not trigger a jump.
                if (s?.length == 1) {
                    binding.pointsInput.requestFocus()
                }
            }
        })

        binding.digitInput.setOnEditorActionListener(DigitEditorActionListener(this, 5))
        binding.pointsInput.setOnEditorActionListener(ActivityEditorListener(this, 1))


    }

    // Click handler for the layout's back button
    fun onBackPressed(view: View) {
        // Staged bids are dropped before leaving, and the refresh hides the summary and disables
        // submit.
        bidSession?.bids?.clear()
        refreshSummary()
        onBackPressed()
    }

    /**
     * Acts only when the side changes. Switching discards staged bids because they belong to the
     * old side, while reselecting the same side keeps them.
     */
    fun selectBidType(bidType: BidType) {
        if (bidSession?.bidOn != bidType) {
            binding.gameTypeView.text = "${resultDetails!!.providerName} ${bidType.name}"
            bidSession?.bidOn = bidType
            bidSession?.bids?.clear()
            refreshSummary()
        }
    }

    fun refreshSummary() {
        // Throws if bidSession is null; callers only reach this after onCreate has set it.
        val bids = bidSession?.bids!!
        binding.recycler.adapter?.notifyDataSetChanged()

        // reduce throws on an empty list, so the total is only computed here. For example, bids of
        // 10, 20 and 5 show a count of 3 and points of 35.
        if (bids.size > 0) {
            binding.bidCount.text = bids.size.toString()
            binding.bidPoints.text =
                bids.map {
                    it.points
                }.reduce { acc, i -> acc + i }.toString()

            binding.submitButton.isEnabled = true
            binding.bidSummary.visibility = View.VISIBLE
        } else {
            binding.submitButton.isEnabled = false
            binding.bidSummary.visibility = View.GONE
        }
    }

    /**
     * The dialog is not cancellable; it closes through the close icon or by choosing an option.
     */
    fun onGameTypeClick(view: View) {
        SafeDialog(this).run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_salect_game_type)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<ImageView>(R.id.closeDialog).setOnClickListener { dismiss() }


            val openOption = findViewById<LinearLayout>(R.id.gameTypeOpen)
            val divider = findViewById<View>(R.id.gameTypeDivider)
            val closeOption = findViewById<LinearLayout>(R.id.gameTypeClose)

            // openActive and closeActive are forced non-null. The divider shows only when both
            // options are visible.
            openOption.visibility =
                if (this@SpDpTpActivity.resultDetails?.openActive!!) View.VISIBLE else View.GONE
            divider.visibility =
                if (this@SpDpTpActivity.resultDetails?.openActive!! && this@SpDpTpActivity.resultDetails?.closeActive!!) View.VISIBLE else View.GONE
            closeOption.visibility =
                if (this@SpDpTpActivity.resultDetails?.closeActive!!) View.VISIBLE else View.GONE

            findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener {
                selectBidType(BidType.OPEN)
                dismiss()
            }

            findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener {
                selectBidType(BidType.CLOSE)
                dismiss()
            }
            show()
        }

    }

    /**
     * reduce would throw on no bids. The button is enabled only when refreshSummary has seen at
     * least one bid.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSession?.bids
        val messageLines = BidFormatter.format(bids)
        val points = bids!!.map { it.points }.reduce { acc, i -> acc + i }
        SafeDialog(this).run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<TextView>(R.id.bidSummaryTitle).text =
                "${this@SpDpTpActivity.resultDetails?.providerName} - ${this@SpDpTpActivity.resultDetails?.date}"
            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
                BidTypeSummaryAdapter(
                    this@SpDpTpActivity.bidSession!!,
                    this@SpDpTpActivity.pointsVisible,
                    this@SpDpTpActivity
                )
            findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.bidSummaryBids).text =
                messageLines

            if (!this@SpDpTpActivity.pointsVisible) {
                findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
                findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
            }

            findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()

            findViewById<TextView>(R.id.bidSummaryWalletBefore).text =
                formatStoredBalance()

            // The projected balance is the stored balance minus the total and is not clamped. For
            // example, 500 minus 35 shows 465, and a total above the balance shows a negative
            // value.
            findViewById<TextView>(R.id.bidSummaryWalletAfter).text =
                balance.subtract(BigDecimal(points)).toString()

            // The dialog is wrapped in an ObjectRef so the listener can reach it.
            findViewById<AppCompatButton>(R.id.bidSummarySubmit)
                .setOnClickListener(SubmitClickListener(this@SpDpTpActivity, Ref.ObjectRef<SafeDialog>().also { it.element = this }, 0))
            findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener { dismiss() }
            show()
        }
    }

    fun onAddClick(view: View) {
        // If either field fails, nothing is staged and the inputs are kept.
        if (validation.validate()) {
            // Suggestions build up in SP, DP, TP order. Duplicates across the three lists are not
            // removed.
            val suggestions = ArrayList<String>()
            if (binding.spCheckBox.isChecked) {
                suggestions.addAll(
                    DigitSuggestions.suggest(
                        binding.digitInput.text.toString().toInt(),
                        DigitSuggestions.SP
                    )
                )
            }
            if (binding.dpCheckBox.isChecked) {
                suggestions.addAll(
                    DigitSuggestions.suggest(
                        binding.digitInput.text.toString().toInt(),
                        DigitSuggestions.DP
                    )
                )
            }
            if (binding.tpCheckBox.isChecked) {
                suggestions.addAll(
                    DigitSuggestions.suggest(
                        binding.digitInput.text.toString().toInt(),
                        DigitSuggestions.TP
                    )
                )
            }
            val bids = bidSession?.bids
            // Each add replaces the staged bids rather than appending to them.
            bids?.clear()
            // Inserting at index 0 reverses the order: suggestions a, b, c become bids c, b, a.
            // Every bid gets the same points value.
            suggestions.forEach { digits ->
                bids?.add(0, PanaBidRequest.PanaBid(binding.pointsInput.text.toString().toInt(), digits))
            }
            // A new adapter is built on each add. Its remove callback deletes the bid from the
            // session and refreshes the totals.
            binding.recycler.adapter = bidSession?.let { session ->
                BidOnListAdapter(session, this@SpDpTpActivity.pointsVisible, this@SpDpTpActivity) {
                    bidSession?.bids?.remove(it)
                    refreshSummary()
                }
            }
            refreshSummary()
            // Both inputs are cleared and focus returns to the digit field for the next entry.
            binding.pointsInput.text.clear()
            binding.digitInput.text.clear()
            binding.digitInput.requestFocus()
        }
    }
}
