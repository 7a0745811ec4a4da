/*
 * Runs a bid-entry screen where the user builds a list of pana bids for one session and submits
 * them. onCreate binds the views, reads the result details and starts an empty PanaBidRequest
 * slip. If the details are missing, it hands control to MainActivity instead. onAddClick validates
 * the digit and points fields, then merges or inserts a bid. selectBidOn and the remove callback
 * change the list, and each of these paths ends in refreshBids, which recomputes the totals and
 * toggles the submit button. onSubmitClick shows a summary dialog with the wallet balance before
 * and after the bid.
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
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.e_2
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.d1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import app.bid.BidOnListAdapter
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import app.ui.SafeDialog
import app.prefs.balance
import app.result.ResultDetails
import app.bid2.BidTypeSummaryAdapter
import je.DigitSuggestions
import validation.RegexPatterns
import ke.AutoCompleteMarqueeBinding
import nc.SubmitClickListener
import bid.PanaBidRequest
import bid.PanaBidRequest.PanaBid as PanaBid
import o4.DialogLayoutUtils
import oa.BidFormatter
import input.BidPointsReader
import ud.BidType
import ud.GameType
import app.activity.BaseActivity
import app.ui.listeners.AmountBinder
import app.ui.listeners.DialogActionClickListener2
import app.ui.listeners.DigitEditorActionListener
import app.ui.listeners.MultiActivityClickListener
import app.ui.listeners.PanaDialogDismissListener
import app.ui.listeners.PanaDismissListener
import app.ui.listeners.ValidationHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance

class SinglePanaActivity : BaseActivity() {

    /**
     * Assigned in onCreate; touching it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AutoCompleteMarqueeBinding

    /**
     * Filled from the intent in onCreate; later methods dereference it with !! and rely on
     * onCreate having finished early when it was absent.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Stays null when the result details carry no session id.
     */
    @JvmField
    var bidSlip: PanaBidRequest? = null

    /**
     * Turned off for non-GAME types; it is passed to both bid adapters and hides the game-type
     * column in the summary dialog.
     */
    var showGameType: Boolean = true
    @JvmField
    var pending = AtomicBoolean(false)
    /**
     * Refers to the same AtomicBoolean object as pending, so a flag change through either field is
     * visible through the other, unless pending is later reassigned to a new instance.
     */
    @JvmField
    val busy = pending
    /**
     * Holds the digit-pattern and points-range rules; validate() in onAddClick checks them all at
     * once.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root only gets a parent when setContentView attaches it.
        val rootView = layoutInflater.inflate(R.layout.activity_single_pana, null, false)

        // Every child view is required; a missing one is reported by its resource name
        fun <T : View> findRequiredView(id: Int): T =
            y_2.b(rootView, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
                )

        // The arguments are positional, so their order must match the binding constructor;
        // swapping two views of the same type would still compile but wire the wrong widgets.
        binding = AutoCompleteMarqueeBinding(
            rootView as RelativeLayout,
            findRequiredView<TextView>(R.id.gameSinglePanaBidCount),
            findRequiredView<TextView>(R.id.gameSinglePanaBidPoints),
            findRequiredView<LinearLayout>(R.id.gameSinglePanaBidSummary),
            findRequiredView<AutoCompleteTextView>(R.id.gameSinglePanaDigit),
            findRequiredView<MarqueeTextView>(R.id.gameSinglePanaGameType),
            findRequiredView<LinearLayout>(R.id.gameSinglePanaGameTypeLayout),
            findRequiredView<LinearLayout>(R.id.gameSinglePanaHeader),
            findRequiredView<TextView>(R.id.gameSinglePanaHeaderType),
            findRequiredView<EditText>(R.id.gameSinglePanaPoints),
            findRequiredView<RecyclerView>(R.id.gameSinglePanaRecycler),
            findRequiredView<AppCompatButton>(R.id.gameSinglePanaSubmit),
            findRequiredView<MarqueeTextView>(R.id.gameSinglePanaTitle),
            findRequiredView<TextView>(R.id.gameSinglePanaWalletAmount)
        )
        setContentView(binding.root)


        // Without these details there is nothing to bid on; the early return keeps the rest of
        // setup from running against null.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if (resultDetails == null) {
            val i = Intent(this, MainActivity::class.java)
            startActivity(i)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // A local copy allows smart casts, which the mutable field would not allow.
        val resultDetails = resultDetails
        // The slip starts with an empty list and no bid side, so the first selectBidOn call below
        // always sees a change and refreshes the view.
        bidSlip = if (resultDetails != null && resultDetails.sessionId != null) {
            PanaBidRequest(resultDetails.sessionId, resultDetails.gameType!!, ArrayList(), null)
        } else {
            null
        }

        binding.footerMarquee.setText(
            resultDetails!!.providerName.plus(" ").plus(getString(R.string.single_pana_board))
        )
        binding.footerText.setText(formatStoredBalance())

        // A GAME type opens on OPEN while the open session is active, otherwise on CLOSE. Other
        // types are forced to CLOSE, and their game-type column is removed, with weightSum 3 so
        // the remaining columns fill the row.
        if (resultDetails.gameType == GameType.GAME) {
            if (resultDetails.openActive) selectBidOn(BidType.OPEN)
            else selectBidOn(BidType.CLOSE)
        } else {
            selectBidOn(BidType.CLOSE)
            showGameType = false

            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.weightSum = 3f
            binding.labelText.visibility = View.GONE
        }

        validation.addValidation(this@SinglePanaActivity, R.id.gameSinglePanaDigit, RegexPatterns.PANA_DIGITS, R.string.error_invalid_pana)
        // Points must fall within the closed range [min_bid_points, max_bid_points], so both
        // bounds are accepted.
        ValidationHelper.addFormattedValidation(
            arrayOf(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            2,
            getString(R.string.points_validation_error),
            "format(format, *args)",
            validation,
            binding.input,
            Range.closed<Int?>(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
        )

        val adapter = ArrayAdapter(
            this@SinglePanaActivity,
            R.layout.row_auto_complete,
            DigitSuggestions.SP
        )
        binding.searchInput.setAdapter(adapter)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Focus moves to points only at exactly three characters; shorter input, or
                // deleting back below three, leaves focus where it is.
                if (s?.length == 3) {
                    binding.input.requestFocus()
                }
            }
        })

        binding.searchInput.setOnEditorActionListener(
            DigitEditorActionListener(this@SinglePanaActivity, 4)
        )

        binding.input.setOnEditorActionListener(DigitEditorActionListener(this@SinglePanaActivity, 3))
    }

    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this@SinglePanaActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot dismiss this dialog; it closes only through the
        // listeners set on its views.
        dialog.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnClose = dialog.findViewById<ImageView>(R.id.closeDialog)
        btnClose.setOnClickListener(PanaDialogDismissListener(dialog,0))
        val open = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
        val close = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        // The open row shows only while the open session is active, and the divider only when both
        // rows are visible; each !! throws if resultDetails is null.
        open.visibility = if (resultDetails?.openActive!!) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails?.openActive!! && resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        close.visibility = if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        // This looks up the same view as open above, so the click listener lands on the visible
        // open row.
        val btnOpen = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        btnOpen.setOnClickListener(SubmitClickListener(this,dialog,3))
        val btnClose2 = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        btnClose2.setOnClickListener(MultiActivityClickListener(this,dialog,0))
        dialog.show()
    }

    /**
     * Acts only when the side really changes. For example, going from OPEN to CLOSE relabels the
     * marquee "<provider> CLOSE", empties the bids and refreshes. Picking the current side again
     * keeps the list. With no slip, bidSlip?.bidOn is null, so the branch always runs.
     */
    fun selectBidOn(type: BidType) {
        if (bidSlip?.bidOn != type) {
            binding.marqueeText.setText(resultDetails!!.providerName.plus(" ").plus(type.name))
            bidSlip?.bidOn = type
            bidSlip?.bids?.clear()
            refreshBids()
        }
    }

    fun refreshBids() {
        // Requires a slip; the !! throws when bidSlip is null.
        val bids = bidSlip?.bids!!
        binding.recyclerView.adapter?.notifyDataSetChanged()


        if (bids.isNotEmpty()) {
            e_2.c(bids, binding.titleText)
            // reduce throws on an empty list, which is why the sum sits inside the isNotEmpty
            // branch. For example, points 10, 20 and 5 give 35.
            val bidPoints = bids.map(PanaBid::points)
                .reduce { acc, value -> acc + value }
            d1_2.b(bidPoints, binding.subtitleText)


            // Submit is enabled only while at least one bid exists, and onSubmitClick depends on
            // this.
            binding.button.isEnabled = true
            binding.container.visibility = View.VISIBLE
        } else {
            binding.button.isEnabled = false
            binding.container.visibility = View.GONE
        }
    }

    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids
        val bidsCount = BidFormatter.format(bids)
        // This is safe only because the button is disabled for an empty list, where reduce would
        // throw.
        val bidPoints = bids!!.map(PanaBid::points)
            .reduce { acc, value -> acc + value }

        val dialog = SafeDialog(this@SinglePanaActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        PrefKeys.setBackgroundRes(dialog, android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.bidSummaryTitle)
            .setText(
                resultDetails?.providerName.plus(" - ").plus(resultDetails?.date)
            )
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidTypeSummaryAdapter(bidSlip!!, showGameType, this@SinglePanaActivity)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidsCount
        // Mirrors the column removal in onCreate, using weightSum 2 for the narrower dialog
        // header.
        if (!showGameType) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = bidPoints.toString()
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text =
            formatStoredBalance()
        // The after-bid wallet value is derived from the total points and the stored balance.
        AmountBinder.bindAmount(
            bidPoints,
            balance,
            "WalletBalance.balance.subtract(BigDecimal(points))",
            dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        )
        val btnSubmit = dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
        btnSubmit.setOnClickListener(
            DialogActionClickListener2(this,dialog,0)
        )
        val btnCancel = dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
        btnCancel.setOnClickListener(PanaDismissListener(dialog,3))
        dialog.show()
    }

    fun onAddClick(view: View) {
        // Any failed rule leaves the slip and both fields untouched.
        if (!validation.validate()) return
        val bids = bidSlip?.bids
        // indexOfFirst gives -1 when no bid has this number, and the result is null only when
        // there is no slip, in which case nothing is added.
        val editAt = bids?.indexOfFirst { it.bidNumber == binding.searchInput.text.toString() }
        if (editAt != null) {
            // A repeated number adds to the existing bid and moves it to the front. For example,
            // [123:10, 456:20] plus 456 with 5 becomes [456:25, 123:10].
            if (editAt >= 0) {
                bids?.get(editAt)
                    ?.apply {
                        points += binding.input.text.toString().toInt()
                    }
                // removeAt runs before add(0, …), so the bid is taken out at its old index before
                // being reinserted at the front.
                bids?.add(0, bids.removeAt(editAt))
            } else bids?.add(
                0,
                PanaBid(
                    BidPointsReader.readPoints(binding.input),
                    binding.searchInput.text.toString()
                )
            )
        }
        // A new adapter is built on every add; its callback removes the tapped bid and refreshes
        // the totals. With no slip, the adapter becomes null.
        binding.recyclerView.adapter = bidSlip?.run {
            BidOnListAdapter(this, showGameType, this@SinglePanaActivity) { bid: PanaBid ->
                bidSlip?.bids?.remove(bid)
                refreshBids()
            }
        }
        refreshBids()
        // The fields are cleared only after the bid is stored, since both reads above use their
        // text.
        binding.input.text.clear()
        binding.searchInput.text.clear()
        binding.searchInput.requestFocus()
    }

    fun onBackPressed(view: View) {
        // The slip is emptied and refreshed before the normal back navigation runs.
        bidSlip?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    companion object {
        const val START_INDEX = 0
    }
}
