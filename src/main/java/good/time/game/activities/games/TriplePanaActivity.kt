/*
 * Lets the user build a slip of triple pana bids for one market and session, then confirm it in a
 * summary dialog. onCreate reads the market from the intent, creates one PanaBidRequest slip and
 * picks its starting bid type; binding and bidSlip must both be set before selectBidType runs,
 * because it writes to the views and refreshBids dereferences the slip. Each Add validates the two
 * fields and merges the entry into the slip, and refreshBids then brings the count, total and
 * Submit button up to date. The list adapter and the summary adapter are handed this same slip, so
 * any change to it shows in both.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.bid.BidOnListAdapter
import app.bid2.BidTypeSummaryAdapter
import app.prefs.PrefKeys
import app.prefs.balance
import app.prefs.formatStoredBalance
import app.result.ResultDetails
import app.ui.SafeDialog
import app.ui.listeners.AmountBinder
import app.ui.listeners.BidEditorActionListener
import app.ui.listeners.DialogActionClickListener2
import app.ui.listeners.DigitEditorActionListener
import app.ui.listeners.MultiActivityClickListener
import app.ui.listeners.PanaDialogDismissListener
import app.ui.listeners.PanaDismissListener
import bid.PanaBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import good.time.game.R
import good.time.game.activities.MainActivity
import input.BidPointsReader
import je.DigitSuggestions
import ke.ActivityTriplePanaBinding
import kotlin.jvm.internal.Ref
import nc.SubmitClickListener
import o4.DialogLayoutUtils
import oa.BidFormatter
import ud.BidType
import ud.GameType
import validation.RegexPatterns
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Triple pana board: bids on triple panas (000 to 999 with three equal digits) for the market in
 * resultDetails, sent to the pana endpoint.
 */
class TriplePanaActivity : BaseActivity() {

    lateinit var binding: ActivityTriplePanaBinding

    /**
     * Filled once in onCreate, and used with !! after that, because onCreate returns early when it
     * is missing.
     */
    @JvmField
    var resultDetails: ResultDetails? = null

    /**
     * The one slip for this screen. Its bids list is changed in place by Add, by the adapter's
     * remove callback, by a type switch and by back.
     */
    @JvmField
    var bidSlip: PanaBidRequest? = null

    /**
     * False for every game type but GAME. It is passed to both adapters and hides the type column
     * in the summary dialog.
     */
    var showGameType = true

    @JvmField
    val isSubmitting = AtomicBoolean(false)

    /**
     * Holds the pana rule and the points rule added in onCreate. onAddClick adds nothing unless
     * both pass.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTriplePanaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extras bundle also leaves this null and takes the same exit.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details there is nothing to bid on, so the main screen is opened instead.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            // Returning here keeps the rest of onCreate from reading the null details.
            return
        }

        // bidOn starts null, so the first selectBidType call below always applies.
        bidSlip = PanaBidRequest(resultDetails!!.sessionId, resultDetails!!.gameType, ArrayList(), null)

        binding.gameTriplePanaTitle.text = "${resultDetails!!.providerName} ${getString(R.string.triple_pana_board)}"
        binding.gameTriplePanaWalletAmount.text = formatStoredBalance()

        // Only GAME offers an open/close choice; every other game type is fixed to CLOSE and its
        // type column is hidden.
        if (resultDetails!!.gameType == GameType.GAME) {
            // A GAME market starts on OPEN while its open session is active, and on CLOSE
            // otherwise.
            if (resultDetails!!.openActive) selectBidType(BidType.OPEN)
            else selectBidType(BidType.CLOSE)
        } else {
            selectBidType(BidType.CLOSE)
            showGameType = false
            binding.gameTriplePanaGameTypeLayout.visibility = View.GONE
            // The header divides its width among the three columns left once the type column is
            // hidden.
            binding.gameTriplePanaHeader.weightSum = 3f
            binding.gameTriplePanaHeaderType.visibility = View.GONE
        }

        // The pana is checked by its view id against TRIPLE_PANA. The points are checked against a
        // closed range whose two resource bounds are both allowed.
        validation.addValidation(this, R.id.gameTriplePanaDigit, RegexPatterns.TRIPLE_PANA, R.string.error_invalid_pana)
        validation.addValidation(
            binding.gameTriplePanaPoints,
            Range.closed(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        // Offers the entries of DigitSuggestions.TP as completions while the pana is typed.
        binding.gameTriplePanaDigit.setAdapter(ArrayAdapter(this, R.layout.row_auto_complete, DigitSuggestions.TP))
        binding.gameTriplePanaDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A complete three-digit pana moves focus on to the points field.
                if (s?.length == 3) {
                    binding.gameTriplePanaPoints.requestFocus()
                }
            }
        })
        binding.gameTriplePanaDigit.setOnEditorActionListener(DigitEditorActionListener(this, 6))
        binding.gameTriplePanaPoints.setOnEditorActionListener(BidEditorActionListener(this, 4))
    }

    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Closes only through its own buttons.
        dialog.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The dialog is wrapped in a Ref so that all the click listeners below share the same
        // dialog object.
        val dialogRef = Ref.ObjectRef<SafeDialog>().apply { element = dialog }

        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(PanaDialogDismissListener(dialogRef, 1))
        val open = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
        val close = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        // Each option appears only while its session is active; the divider only when both do.
        open.visibility = if (resultDetails!!.openActive) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails!!.openActive && resultDetails!!.closeActive) View.VISIBLE else View.GONE
        close.visibility = if (resultDetails!!.closeActive) View.VISIBLE else View.GONE
        open.setOnClickListener(SubmitClickListener(this, dialogRef, 4))
        close.setOnClickListener(MultiActivityClickListener(this, dialogRef, 1))
        dialog.show()
    }

    /**
     * Switching the type drops the bids, since one slip holds bids for one type; re-selecting the
     * current type keeps them.
     */
    fun selectBidType(type: BidType) {
        if (bidSlip?.bidOn != type) {
            // The label reads as the provider name followed by the type name, for example
            // "<provider> CLOSE".
            binding.gameTriplePanaGameType.text = "${resultDetails!!.providerName} ${type.name}"
            bidSlip?.bidOn = type
            bidSlip?.bids?.clear()
            refreshBids()
        }
    }

    fun refreshBids() {
        val bids = bidSlip?.bids!!
        // The adapter stays null until the first Add sets it, and until then the safe call skips
        // the refresh.
        binding.gameTriplePanaRecycler.adapter?.notifyDataSetChanged()
        // reduce throws on an empty list, so the totals are computed only when bids exist.
        if (bids.isNotEmpty()) {
            binding.gameTriplePanaBidCount.text = bids.size.toString()
            // Example: bids of 20, 10 and 5 points show a count of 3 and a total of 35.
            binding.gameTriplePanaBidPoints.text = bids.map { it.points }.reduce { acc, points -> acc + points }.toString()
            binding.gameTriplePanaSubmit.isEnabled = true
            binding.gameTriplePanaBidSummary.visibility = View.VISIBLE
        } else {
            binding.gameTriplePanaSubmit.isEnabled = false
            binding.gameTriplePanaBidSummary.visibility = View.GONE
        }
    }

    fun onAddClick(view: View) {
        if (!validation.validate()) return
        val bids = bidSlip?.bids ?: return
        // A pana already on the slip gets the new points added and moves to the top.
        val index = bids.indexOfFirst { it.bidNumber == binding.gameTriplePanaDigit.text.toString() }
        if (index >= 0) {
            // The existing bid object is changed in place; no second entry is made for the same
            // pana.
            bids[index].points += BidPointsReader.readPoints(binding.gameTriplePanaPoints)
            // Example: the slip [555 at 20, 111 at 10] plus 111 at 30 becomes [111 at 40, 555 at
            // 20]. A match already at index 0 stays where it is.
            bids.add(0, bids.removeAt(index))
        } else {
            // A new pana goes to index 0, so the list shows the newest bid first.
            bids.add(0, PanaBidRequest.PanaBid(BidPointsReader.readPoints(binding.gameTriplePanaPoints), binding.gameTriplePanaDigit.text.toString()))
        }
        // The remove callback drops the bid from the same slip and refreshes the totals.
        binding.gameTriplePanaRecycler.adapter = BidOnListAdapter(bidSlip!!, showGameType, this) { bid ->
            bidSlip?.bids?.remove(bid)
            refreshBids()
        }
        refreshBids()
        binding.gameTriplePanaPoints.text.clear()
        // Clearing the pana fires afterTextChanged with a length of 0, which does not meet the
        // length-3 check, so focus is not pulled to points. The requestFocus call then returns
        // focus to the pana field.
        binding.gameTriplePanaDigit.text.clear()
        binding.gameTriplePanaDigit.requestFocus()
    }

    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids!!
        // Submit is enabled only while bids exist, so reduce sees a non-empty list.
        val points = bids.map { it.points }.reduce { acc, value -> acc + value }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Unlike the game type dialog, this one can also be closed with the back key.
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialogRef = Ref.ObjectRef<SafeDialog>().apply { element = dialog }

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"
        // The summary list is built from the same slip and uses the same showGameType choice as
        // the board.
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidTypeSummaryAdapter(bidSlip!!, showGameType, this)
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = BidFormatter.format(bids)
        // With no type column, the summary header divides its width between the two remaining
        // columns.
        if (!showGameType) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        // The "before" figure is the stored balance. The "after" figure is worked out by
        // AmountBinder from the total points and the balance.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        AmountBinder.bindAmount(
            points,
            balance,
            "balance.subtract(BigDecimal(points))",
            dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        )
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(DialogActionClickListener2(this, dialogRef, 1))
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(PanaDismissListener(dialogRef, 4))
        dialog.show()
    }

    fun onBackPressed(view: View) {
        // The bids are cleared before leaving, so nothing pending survives.
        bidSlip?.bids?.clear()
        // Refreshing hides the summary bar and disables Submit before the screen closes.
        refreshBids()
        // Calls the activity's own back handling without arguments, not this click handler.
        onBackPressed()
    }
}
