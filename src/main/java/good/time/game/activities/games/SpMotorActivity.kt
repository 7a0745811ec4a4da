/*
 * Builds a bid board where one multi-digit entry and a points value become several bids. onCreate
 * reads the ResultDetails extra, creates session3 and sets up validation. onAddClick expands the
 * entry through DigitSuggestions into session3.bids. refreshBids brings the list, count, total and
 * submit button in line with those bids after every change. updateBidOn and the game-type dialog
 * switch between open and close. onSubmitClick shows a summary dialog with the wallet balance
 * before and after.
 */
package good.time.game.activities.games

import app.bid.BidOnListAdapter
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
import app.activity.BaseActivity
import bid.PanaBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import ke.ActivitySpMotorBinding
import app.ui.SafeDialog
import je.DigitSuggestions
import oa.BidFormatter
import good.time.game.R
import good.time.game.activities.MainActivity
import input.BidPointsReader
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.DialogActionClickListener
import app.ui.listeners.RedBracketDismissClickListener
import app.ui.listeners.SignupEditorListener
import app.ui.listeners.SingleDigitActionClickListener
import app.ui.listeners.SpMotorClickListener
import app.ui.listeners.SpMotorEditorActionListener
import app.result.ResultDetails
import app.bid2.BidTypeSummaryAdapter
import ud.BidType
import ud.GameType
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance
import app.prefs.balance
import app.prefs.PrefKeys
import o4.DialogLayoutUtils

class SpMotorActivity : BaseActivity() {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var binding: ActivitySpMotorBinding
    /**
     * The bid request being edited: its bidOn side and its bids list, which adding, removing and
     * switching sides all change in place. It stays null when the extra has no sessionId.
     */
    @JvmField
    var session3: PanaBidRequest? = null
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var submitting = AtomicBoolean(false)
    /**
     * True only for GameType.GAME. It is passed to both adapters and decides whether the type
     * header columns are hidden.
     */
    var showTypeColumn = true
    /**
     * Both input rules are registered here in onCreate and checked together by validate() in
     * onAddClick.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpMotorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the extra the activity goes to MainActivity with a fade and finishes. The return
        // stops the rest of onCreate, which would hit resultDetails!!.
        resultDetails = intent.extras?.getParcelable<ResultDetails>("resultDetails")
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // bidOn starts as null, so the first updateBidOn call below always differs from it and
        // takes effect.
        resultDetails?.let { details ->
            details.sessionId?.let { sessionId ->
                session3 = PanaBidRequest(
                    sessionId = sessionId,
                    gameType = details.gameType!!,
                    bids = arrayListOf(),
                    bidOn = null
                )
            }
        }
        binding.titleText.text = resultDetails!!.providerName + " " + getString(R.string.sp_motor_board)
        binding.walletAmount.text = formatStoredBalance()

        // GAME starts on OPEN when openActive and on CLOSE otherwise. Other game types are fixed
        // to CLOSE and hide the type selector and header type cell. The header weightSum drops to
        // 3 so the remaining cells share the width.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) updateBidOn(BidType.OPEN)
            else updateBidOn(BidType.CLOSE)
        } else {
            updateBidOn(BidType.CLOSE)
            showTypeColumn = false
            binding.gameTypeLayout.visibility = View.GONE
            binding.header.weightSum = 3f
            binding.headerType.visibility = View.GONE
        }

        // Setup number filtering - only digits allowed
        validation.addValidation(
            binding.digitInput,
            "[0-9]{4,10}",
            getString(R.string.error_invalid_motor)
        )
        // Range.closed includes both bounds. The error message is formatted with the same two
        // integer resources, so it matches the check.
        validation.addValidation(
            binding.pointsInput,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            @Suppress("ImplicitDefaultLocale")
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )
        binding.digitInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Ten is the upper bound of the digit regex above, so entering the last allowed
                // digit moves focus to the points field.
                if (s?.length == 10) {
                    // Move to points input immediately when digit reaches max length
                    binding.pointsInput.requestFocus()
                }
            }
        })

        binding.digitInput.setOnEditorActionListener(SpMotorEditorActionListener(this))
        binding.pointsInput.setOnEditorActionListener(SignupEditorListener(this))
    }

    fun updateBidOn(@Suppress("SameParameterValue") bidType: BidType) {
        // Choosing the side that is already set changes nothing. Changing side empties the bids,
        // so one request never mixes open and close bids.
        if (session3?.bidOn != bidType) {
            binding.gameTypeText.text = resultDetails!!.providerName + ' ' + bidType.name
            session3?.bidOn = bidType
            session3?.bids?.clear()
            refreshBids()
        }
    }

    /**
     * Example: bids worth 10, 20 and 5 show a count of 3 and a total of 35. reduce throws on an
     * empty list, so the total is only computed inside the non-empty branch. Submit stays disabled
     * while the list is empty.
     */
    fun refreshBids() {
        val bids = session3!!.bids
        // The adapter is first set in onAddClick, so before any add this notify call does nothing.
        binding.recycler.adapter?.notifyDataSetChanged()
        if (bids.isNotEmpty()) {
            binding.bidCount.text = bids.size.toString()
            binding.bidPoints.text = bids.map { it.points }.reduce { total, points -> total + points }.toString()
            binding.submitButton.isEnabled = true
            binding.bidSummary.visibility = View.VISIBLE
        } else {
            binding.submitButton.isEnabled = false
            binding.bidSummary.visibility = View.GONE
        }
    }

    /**
     * Add click handler - supports multiple bids
     */
    @Suppress("UNUSED_PARAMETER")
    fun onAddClick(view: View) {
        if (validation.validate()) {
            // Because of this clear, each successful add replaces the whole list with the new
            // entry's suggestions instead of adding to the earlier ones.
            session3?.bids?.clear() // Clear existing bids

            val digitNumbers = binding.digitInput.text.toString()
            val pattern = DigitSuggestions.SP
            // Each suggestion becomes one bid with the same points. Inserting at index 0 leaves
            // the list in reverse suggestion order.
            val suggestions = DigitSuggestions.suggest(digitNumbers, pattern)

            // Add each suggestion as separate bid
            suggestions.forEach { numbers ->
                session3?.bids?.add(
                    0,
                    PanaBidRequest.PanaBid(
                        points = BidPointsReader.readPoints(binding.pointsInput),
                        bidNumber = numbers
                    )
                )
            }

            // A fresh adapter is attached on every add. Its callback removes the tapped bid from
            // session3 and refreshes the totals.
            binding.recycler.adapter = session3?.let {
                BidOnListAdapter(it, showTypeColumn, this) { bid ->
                    session3?.bids?.remove(bid)
                    refreshBids()
                }
            }

            refreshBids()
            // The inputs are cleared only after refreshBids. Focus returns to the digit field for
            // the next entry.
            binding.pointsInput.text.clear()
            binding.digitInput.text.clear()
            binding.digitInput.requestFocus()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackPressed(view: View) {
        // Leaving through the on-screen back control throws away the pending bids before the
        // normal back handling runs.
        session3?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches leave it open. The close
     * icon gets RedBracketDismissClickListener.
     */
    fun onGameTypeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(
            RedBracketDismissClickListener(dialog)
        )

        val openLayout = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val closeLayout = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)

        // The open row shows when openActive and the close row when closeActive. The divider shows
        // only when both are active. Example: openActive true and closeActive false shows just the
        // open row with no divider.
        openLayout.visibility = if (resultDetails?.openActive!!) View.VISIBLE else View.GONE
        divider.visibility =
            if (resultDetails?.openActive!! && resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        closeLayout.visibility = if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE

        // The open row gets SingleDigitActionClickListener and the close row gets
        // DialogActionClickListener, each with this activity and the dialog.
        dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(
            SingleDigitActionClickListener(this, dialog)
        )
        dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(
            DialogActionClickListener(this, dialog)
        )

        dialog.show()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClick(view: View) {
        // Both the formatted bid string and the total read session3.bids. reduce throws if the
        // list is empty, and refreshBids enables the submit button only when bids exist.
        val bidString = BidFormatter.format(session3!!.bids)
        val points = session3!!.bids.map { it.points }.reduce { total, value -> total + value }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text =
            "${resultDetails?.providerName} - ${resultDetails?.date}"

        // When gameType != GAME, hide bid type field on bid summary screen.
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).run {
            // The summary adapter reads the same session3 and takes the same showTypeColumn as the
            // board list.
            adapter = BidTypeSummaryAdapter(session3!!, showTypeColumn, this@SpMotorActivity)
            adapter?.notifyDataSetChanged()
        }

        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidString
        // For non-GAME types the summary drops its type header cell, and the header weightSum
        // becomes 2 to fit the remaining cells.
        if (!showTypeColumn) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        // The after-balance is the stored balance minus the bid total. Example: a balance of 500
        // and 35 points shows 465.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text =
            balance.subtract(BigDecimal(points)).toString()

        // The submit button gets SpMotorClickListener with this activity and the dialog. Cancel
        // gets ActionClickListener2 with only the dialog.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
            SpMotorClickListener(this, dialog)
        )
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(
            ActionClickListener2(dialog)
        )

        dialog.show()
    }
}
