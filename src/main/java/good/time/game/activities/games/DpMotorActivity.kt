/*
 * Screen for placing bids on the DP motor board: the player types a run of digits and a points
 * amount, and every value that DigitSuggestions.suggest returns for those digits becomes a bid
 * with that same amount. onCreate loads the result details from the intent, builds the shared
 * PanaBidRequest, picks the bid type and registers input checks; onAddClick then replaces the bid
 * list and refreshBids keeps the counters and the submit button in step with it. onSubmitClick
 * shows a summary dialog with the total and wallet figures before anything is sent, and
 * selectBidType and onBackPressed clear the list.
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
import app.bid2.BidTypeSummaryAdapter
import je.DigitSuggestions
import ke.DpMotorBinding
import bid.PanaBidRequest
import oa.BidFormatter
import input.BidPointsReader
import ud.BidType
import ud.GameType
import app.activity.BaseActivity
import app.ui.listeners.ActivityDialogClickListener
import app.ui.listeners.AmountBinder
import app.ui.listeners.DialogClickListener
import app.ui.listeners.DismissClickListener
import app.ui.listeners.EditorActionListener
import app.ui.listeners.GameMenuClickListener
import app.ui.listeners.BidEditorActionListener as ImeActionListener
import app.ui.listeners.PanaDismissListener
import app.result.ResultDetails
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance
import app.prefs.balance

class DpMotorActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any view is touched, so the other methods can use it directly.
     */
    lateinit var binding: DpMotorBinding
    @JvmField
    var bidRequest: PanaBidRequest? = null
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Cleared in onCreate for any game type other than GAME, and passed to both adapters and used
     * to hide the type column in the header and the summary.
     */
    var isGameMode = true
    @JvmField
    var isSubmitting = AtomicBoolean(false)
    /**
     * Rules are added in onCreate and checked only in onAddClick, so no bid is built from invalid
     * input.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Select bid type
     */
    fun selectBidType(bidOn: BidType) {
        // Bids belong to one bid type, so a real change clears them; choosing the current type
        // again keeps the list. Because a new request starts with bidOn null, the first call from
        // onCreate always applies.
        if (bidRequest?.bidOn != bidOn) {
            binding.gameDpMotorGameType.text = "${resultDetails!!.providerName} ${bidOn.name}"
            bidRequest?.bidOn = bidOn
            bidRequest?.bids?.clear()
            refreshBids()
        }
    }

    /**
     * Refresh bids container
     */
    fun refreshBids() {
        val bids = bidRequest?.bids!!
        binding.gameDpMotorRecycler.adapter?.notifyDataSetChanged()
        if (bids.isEmpty()) {
            binding.gameDpMotorSubmit.isEnabled = false
            binding.gameDpMotorBidSummary.visibility = View.GONE
        } else {
            binding.gameDpMotorBidCount.text = bids.size.toString()
            // Safe to reduce here because this branch runs only on a non-empty list; points 10 and
            // 20 give 30.
            val points = bids.map { it.points }.reduce { acc, points -> acc + points }
            binding.gameDpMotorBidPoints.text = points.toString()
            binding.gameDpMotorSubmit.isEnabled = true
            binding.gameDpMotorBidSummary.visibility = View.VISIBLE
        }
    }

    /**
     * Handle add bid click
     */
    fun onAddClick(view: View) {
        if (validation.validate()) {
            // Clearing first means each add replaces the earlier suggestions instead of adding to
            // them.
            bidRequest?.bids?.clear()
            val digits = binding.gameDpMotorDigit.text.toString()
            DigitSuggestions.suggest(digits, DigitSuggestions.DP).forEach {
                // Each suggestion gets the same points value, and inserting at index 0 lists them
                // in reverse of the order they were returned.
                bidRequest?.bids?.add(0, PanaBidRequest.PanaBid(BidPointsReader.readPoints(binding.gameDpMotorPoints), it))
            }

            // A new adapter is made on each add; its callback removes the tapped bid and refreshes
            // the totals, so count, points and the submit button stay correct.
            binding.gameDpMotorRecycler.adapter = bidRequest?.let { request ->
                BidOnListAdapter(request, isGameMode, this@DpMotorActivity) {
                    bidRequest?.bids?.remove(it)
                    refreshBids()
                }
            }
            refreshBids()
            // Inputs are cleared and focus returned to the digit field so the next entry can start
            // right away.
            binding.gameDpMotorPoints.text.clear()
            binding.gameDpMotorDigit.text.clear()
            binding.gameDpMotorDigit.requestFocus()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DpMotorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details the screen cannot work, so it goes back to MainActivity; the
        // return stops the setup below, which dereferences resultDetails with !!.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        bidRequest = resultDetails?.sessionId?.let {
            PanaBidRequest(
                it, resultDetails?.gameType!!,
                bids = arrayListOf(), bidOn = null
            )
        }

        binding.gameDpMotorTitle.text = "${resultDetails!!.providerName} ${getString(R.string.dp_motor_board)}"
        binding.gameDpMotorWalletAmount.text = formatStoredBalance()
        // In GAME mode the open session is chosen if it is active, otherwise close; other game
        // types always use close and lose the type chooser and its header column, with the weight
        // sum set to 3 so the remaining columns share the width.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) selectBidType(BidType.OPEN)
            else selectBidType(BidType.CLOSE)
        } else {
            selectBidType(BidType.CLOSE)
            isGameMode = false
            binding.gameDpMotorGameTypeLayout.visibility = View.GONE
            binding.gameDpMotorHeader.weightSum = 3f
            binding.gameDpMotorHeaderType.visibility = View.GONE
        }

        // Accepts only 4 to 10 digits, so "1234" passes and "123" or "12a4" fail.
        validation.addValidation(
            binding.gameDpMotorDigit, "[0-9]{4,10}",
            getString(R.string.error_invalid_motor)
        )

        // The range is closed, so the minimum and maximum from resources are both accepted, and
        // the same two numbers are put into the error text.
        validation.addValidation(
            binding.gameDpMotorPoints,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        binding.gameDpMotorDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Ten characters is the most the digit rule allows, so focus moves to the points
                // field once the field is full.
                if (s?.length == 10) {
                    binding.gameDpMotorPoints.requestFocus()
                }
            }
        })

        binding.gameDpMotorDigit.setOnEditorActionListener(EditorActionListener(this))
        binding.gameDpMotorPoints.setOnEditorActionListener(ImeActionListener(this))
    }

    /**
     * Open game type menu
     */
    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_salect_game_type)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<ImageView>(R.id.closeDialog).setOnClickListener(PanaDismissListener(this))
        }

        val openActive = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
        val closeActive = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        // The divider is shown only when both options are visible, so it never sits beside a
        // single entry.
        openActive.visibility = if (resultDetails!!.openActive) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails!!.openActive && resultDetails!!.closeActive) View.VISIBLE else View.GONE
        closeActive.visibility = if (resultDetails!!.closeActive) View.VISIBLE else View.GONE

        dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(
            ActivityDialogClickListener(this, dialog)
        )
        dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(
            GameMenuClickListener(this, dialog)
        )
        dialog.show()
    }

    /**
     * Handle submit click for bidding
     * Show confirmation screen before submitting
     */
    fun onSubmitClick(view: View) {
        // The total is summed the same way as in refreshBids, so the dialog's points match the
        // on-screen summary.
        val bids = bidRequest?.bids!!
        val bidsString = BidFormatter.format(bids)
        val points = bids.map { it.points }.reduce { acc, points -> acc + points }
        val dialog = SafeDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setContentView(R.layout.dialog_bid_summary)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidTypeSummaryAdapter(bidRequest!!, isGameMode, this)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidsString

        // Without the type column the summary header has two columns, so its weight sum drops to
        // 2.
        if (!isGameMode) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }

        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        // The balance before betting is shown next to the after value, which AmountBinder fills
        // from the total points and the stored balance.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        AmountBinder.bind(
            points,
            balance,
            "WalletBalance.balance.subtract(BigDecimal(points))",
            dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        )

        // Submitting goes through the dialog listener, while cancel only dismisses and keeps the
        // bids.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(DialogClickListener(this, dialog))
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(DismissClickListener(dialog))

        dialog.show()
    }

    fun onBackPressed(view: View) {
        // Bids are cleared and the summary refreshed before leaving, so no pending bids remain on
        // the screen.
        bidRequest?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

}
