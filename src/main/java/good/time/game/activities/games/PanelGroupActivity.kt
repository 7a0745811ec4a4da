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
import app.activity.BaseActivity
import app.bid.BidOnListAdapter
import app.bid2.BidTypeSummaryAdapter
import app.prefs.PrefKeys
import app.prefs.balance
import app.prefs.formatStoredBalance
import app.result.ResultDetails
import app.ui.SafeDialog
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.AmountBinder
import app.ui.listeners.BidEditorActionListener
import app.ui.listeners.DialogOkClickListener
import app.ui.listeners.ErrorDialogClickListener
import app.ui.listeners.FocusOnEnterListener
import app.ui.listeners.PanelDismissClickListener
import bid.PanaBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import good.time.game.R
import good.time.game.activities.MainActivity
import input.BidPointsReader
import je.DigitSuggestions
import ke.PanelGroupBinding
import kotlin.jvm.internal.Ref
import o4.DialogLayoutUtils
import oa.BidFormatter
import ud.BidType
import ud.GameType
import validation.RegexPatterns
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Panel group board: one pana expands into its panel group, the panas made by keeping each digit
 * or replacing it by its cut digit (0-5, 1-6, 2-7, 3-8, 4-9), all at the same points.
 */
class PanelGroupActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: PanelGroupBinding

    @JvmField
    var resultDetails: ResultDetails? = null

    @JvmField
    var bidSlip: PanaBidRequest? = null

    var showGameType = true

    @JvmField
    var busy = AtomicBoolean(false)

    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PanelGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        resultDetails = intent.extras?.getParcelable("resultDetails")
        // Without result details there is nothing to bid on, so the main screen is opened instead.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // bidOn starts null, so the first setBetType call below always applies.
        bidSlip = PanaBidRequest(resultDetails!!.sessionId, resultDetails!!.gameType, ArrayList(), null)

        binding.gamePanelGroupTitle.text = "${resultDetails!!.providerName} ${getString(R.string.penal_group_board)}"
        binding.gamePanelGroupWalletAmount.text = formatStoredBalance()

        // Only GAME offers an open/close choice; every other game type is fixed to CLOSE and its
        // type column is hidden.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) setBetType(BidType.OPEN)
            else setBetType(BidType.CLOSE)
        } else {
            setBetType(BidType.CLOSE)
            showGameType = false
            binding.gamePanelGroupGameTypeLayout.visibility = View.GONE
            binding.gamePanelGroupHeader.weightSum = 3f
            binding.gamePanelGroupHeaderType.visibility = View.GONE
        }

        validation.addValidation(binding.gamePanelGroupDigit, RegexPatterns.PANA, getString(R.string.error_invalid_pana))
        validation.addValidation(
            binding.gamePanelGroupPoints,
            Range.closed(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        binding.gamePanelGroupDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A complete three-digit pana moves focus on to the points field.
                if (s?.length == 3) {
                    binding.gamePanelGroupPoints.requestFocus()
                }
            }
        })
        binding.gamePanelGroupDigit.setOnEditorActionListener(FocusOnEnterListener(this))
        binding.gamePanelGroupPoints.setOnEditorActionListener(BidEditorActionListener(this, 5))
    }

    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Closes only through its own buttons.
        dialog.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialogRef = Ref.ObjectRef<SafeDialog>().apply { element = dialog }

        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(PanelDismissClickListener(dialogRef, 0))
        val open = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
        val close = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        // Each option appears only while its session is active; the divider only when both do.
        open.visibility = if (resultDetails!!.openActive) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails!!.openActive && resultDetails!!.closeActive) View.VISIBLE else View.GONE
        close.visibility = if (resultDetails!!.closeActive) View.VISIBLE else View.GONE
        open.setOnClickListener(ErrorDialogClickListener(this, dialogRef, 0))
        close.setOnClickListener(DialogOkClickListener(this, dialogRef, 0))
        dialog.show()
    }

    /**
     * Switching the type drops the bids, since one slip holds bids for one type; re-selecting the
     * current type keeps them.
     */
    fun setBetType(type: BidType) {
        if (bidSlip?.bidOn != type) {
            binding.gamePanelGroupGameType.text = "${resultDetails!!.providerName} ${type.name}"
            bidSlip?.bidOn = type
            bidSlip?.bids?.clear()
            refreshBids()
        }
    }

    fun refreshBids() {
        val bids = bidSlip?.bids!!
        binding.gamePanelGroupRecycler.adapter?.notifyDataSetChanged()
        // reduce throws on an empty list, so the totals are computed only when bids exist.
        if (bids.isNotEmpty()) {
            binding.gamePanelGroupBidCount.text = bids.size.toString()
            binding.gamePanelGroupBidPoints.text = bids.map { it.points }.reduce { acc, points -> acc + points }.toString()
            binding.gamePanelGroupSubmit.isEnabled = true
            binding.gamePanelGroupBidSummary.visibility = View.VISIBLE
        } else {
            binding.gamePanelGroupSubmit.isEnabled = false
            binding.gamePanelGroupBidSummary.visibility = View.GONE
        }
    }

    /**
     * The panel group of a pana: every choice of each digit or its cut digit, written in pana order
     * (rising, 0 counted as 10), kept once, and only where it is a pana. For 123 this gives 123,
     * 128, 137, 178, 236, 268, 367 and 678.
     */
    fun panelGroup(pana: String): List<String> {
        val choices = pana.map { listOf(it, '0' + (it - '0' + 5) % 10) }
        val group = LinkedHashSet<String>()
        for (a in choices[0]) for (b in choices[1]) for (c in choices[2]) {
            group.add(listOf(a, b, c).sortedBy { if (it == '0') 10 else it - '0' }.joinToString(""))
        }
        return group.filter { DigitSuggestions.suggestions.contains(it) }
    }

    fun onAddClick(view: View) {
        if (!validation.validate()) return
        val bids = bidSlip?.bids ?: return
        val points = BidPointsReader.readPoints(binding.gamePanelGroupPoints)
        // Each Add replaces the slip with the group of the entered pana, newest first.
        bids.clear()
        panelGroup(binding.gamePanelGroupDigit.text.toString()).forEach {
            bids.add(0, PanaBidRequest.PanaBid(points, it))
        }
        // The remove callback drops the bid from the same slip and refreshes the totals.
        binding.gamePanelGroupRecycler.adapter = BidOnListAdapter(bidSlip!!, showGameType, this) { bid ->
            bidSlip?.bids?.remove(bid)
            refreshBids()
        }
        refreshBids()
        binding.gamePanelGroupPoints.text.clear()
        binding.gamePanelGroupDigit.text.clear()
        binding.gamePanelGroupDigit.requestFocus()
    }

    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids!!
        // Submit is enabled only while bids exist, so reduce sees a non-empty list.
        val points = bids.map { it.points }.reduce { acc, value -> acc + value }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val dialogRef = Ref.ObjectRef<SafeDialog>().apply { element = dialog }

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text = "${resultDetails?.providerName} - ${resultDetails?.date}"
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter = BidTypeSummaryAdapter(bidSlip!!, showGameType, this)
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = BidFormatter.format(bids)
        if (!showGameType) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        AmountBinder.bindAmount(
            points,
            balance,
            "balance.subtract(BigDecimal(points))",
            dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        )
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(ActivityClickListener(this, dialogRef, 0))
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(PanelDismissClickListener(dialogRef, 0))
        dialog.show()
    }

    fun onBackPressed(view: View) {
        // The bids are cleared before leaving, so nothing pending survives.
        bidSlip?.bids?.clear()
        refreshBids()
        onBackPressed()
    }
}
