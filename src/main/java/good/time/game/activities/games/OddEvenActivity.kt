/*
 * Runs an odd or even bidding screen: it builds a view binding by hand from an inflated layout,
 * reads the game's ResultDetails from the launching intent and keeps a DigitBidRequest bet slip
 * whose bid list drives the screen. Choosing odd or even and pressing add fills the slip with one
 * bid per matching digit. refreshBids must run after every change to that list so the count, point
 * total, summary row and submit button stay in step. The game-type dialog and the bid summary
 * dialog are built on each click and share a dialog reference with their click listeners. Without
 * ResultDetails the screen opens MainActivity and finishes before any bid state exists.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2 as ViewBinder
import androidx.activity.e_2 as BidListBinder
import androidx.fragment.app.d1_2 as NumberTextBinder
import app.activity.BaseActivity
import bid.DigitBidRequest
import app.bid.BidListAdapter
import app.bid2.BidSummaryAdapter
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import databinding.OddEvenBinding
import app.ui.SafeDialog
import oa.BidFormatter
import ud.BidType
import ud.GameType
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import input.BidPointsReader
import kotlin.jvm.internal.Ref
import o4.DialogLayoutUtils
import app.ui.listeners.ActivityDialogClickListener
import app.ui.listeners.AmountBinder
import app.ui.listeners.DetailsContactClickListener
import app.ui.listeners.DismissClickListener
import app.ui.listeners.BidEditorActionListener as EditorActionListener
import app.ui.listeners.GameMenuClickListener
import app.ui.listeners.OptionsDismissListener
import app.ui.listeners.ValidationHelper
import app.result.ResultDetails
import app.prefs.balance
import java.util.concurrent.atomic.AtomicBoolean
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance

class OddEvenActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned near the start of onCreate; any method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: OddEvenBinding
    /**
     * Null until onCreate reads it from the intent; selectBidType, onGameTypeClick and refreshBids
     * callers use !! on it or on the slip, so they assume onCreate got past the null check.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Created once in onCreate with an empty list; the list is changed in place, and the adapters
     * read this same slip, so they see the edits after notifyDataSetChanged.
     */
    @JvmField
    var betSlip: DigitBidRequest? = null
    /**
     * Turned off for games other than GameType.GAME; both adapters receive it, and the header
     * columns for the type are hidden to match.
     */
    var showGameType = true

    @JvmField
    var busy = AtomicBoolean(false)
    /**
     * inProgress and isSubmitting hold the same AtomicBoolean object as busy at construction, so a
     * set through any of them shows in all three; reassigning busy later would leave these two on
     * the old object.
     */
    @JvmField
    val inProgress = busy
    @JvmField
    val isSubmitting = busy

    /**
     * Gets its single rule, for the points field, in onCreate; onAddClick does nothing unless
     * validate() passes.
     */
    val validation =
        AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Only a real change clears the slip, so the bids never mix OPEN and CLOSE; picking the
     * current type again keeps the bids. The header shows the provider name followed by the type
     * name, such as a provider then OPEN.
     */
    fun selectBidType(bidType: BidType) {
        if (betSlip?.bidOn != bidType) {
            binding.gameType.text = "${resultDetails!!.providerName} ${bidType.name}"
            betSlip?.bidOn = bidType
            betSlip?.bids?.clear()
            refreshBids()
        }
    }

    /**
     * On the first call from onCreate no adapter is set yet, so the notify is skipped through the
     * safe call.
     */
    fun refreshBids() {
        val bids = betSlip?.bids!!
        binding.recycler.adapter?.notifyDataSetChanged()
        // The guard keeps reduce off an empty list, where it would throw; five bids of 10 points
        // each show a total of 50.
        if (bids.size > 0) {
            BidListBinder.c(bids, binding.bidCount)
            NumberTextBinder.b(bids.map { it.points }.reduce { acc, i -> acc + i }, binding.bidPoints)
            binding.submit.isEnabled = true
            binding.bidSummary.visibility = View.VISIBLE
        } else {
            binding.submit.isEnabled = false
            binding.bidSummary.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; the root must be a RelativeLayout, since it is cast to one
        // for the binding.
        val view = layoutInflater.inflate(R.layout.activity_odd_even, null, false)
        // Required views are looked up in order; the first missing one is reported.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        // Each result is cast to a nullable type, so a missing view becomes a NullPointerException
        // naming the resource, while a view of the wrong class throws ClassCastException.
        val gameOddEvenBidCount = ViewBinder.b(view, R.id.gameOddEvenBidCount) as TextView?
            ?: throw missingView(R.id.gameOddEvenBidCount)
        val gameOddEvenBidPoints = ViewBinder.b(view, R.id.gameOddEvenBidPoints) as TextView?
            ?: throw missingView(R.id.gameOddEvenBidPoints)
        val gameOddEvenBidSummary = ViewBinder.b(view, R.id.gameOddEvenBidSummary) as LinearLayout?
            ?: throw missingView(R.id.gameOddEvenBidSummary)
        val gameOddEvenEven = ViewBinder.b(view, R.id.gameOddEvenEven) as RadioButton?
            ?: throw missingView(R.id.gameOddEvenEven)
        val gameOddEvenGameType = ViewBinder.b(view, R.id.gameOddEvenGameType) as MarqueeTextView?
            ?: throw missingView(R.id.gameOddEvenGameType)
        val gameOddEvenGameTypeLayout = ViewBinder.b(view, R.id.gameOddEvenGameTypeLayout) as LinearLayout?
            ?: throw missingView(R.id.gameOddEvenGameTypeLayout)
        val gameOddEvenHeader = ViewBinder.b(view, R.id.gameOddEvenHeader) as LinearLayout?
            ?: throw missingView(R.id.gameOddEvenHeader)
        val gameOddEvenHeaderType = ViewBinder.b(view, R.id.gameOddEvenHeaderType) as TextView?
            ?: throw missingView(R.id.gameOddEvenHeaderType)
        val gameOddEvenOdd = ViewBinder.b(view, R.id.gameOddEvenOdd) as RadioButton?
            ?: throw missingView(R.id.gameOddEvenOdd)
        val gameOddEvenPoints = ViewBinder.b(view, R.id.gameOddEvenPoints) as EditText?
            ?: throw missingView(R.id.gameOddEvenPoints)
        val gameOddEvenRecycler = ViewBinder.b(view, R.id.gameOddEvenRecycler) as RecyclerView?
            ?: throw missingView(R.id.gameOddEvenRecycler)
        val gameOddEvenSubmit = ViewBinder.b(view, R.id.gameOddEvenSubmit) as AppCompatButton?
            ?: throw missingView(R.id.gameOddEvenSubmit)
        val gameOddEvenTitle = ViewBinder.b(view, R.id.gameOddEvenTitle) as MarqueeTextView?
            ?: throw missingView(R.id.gameOddEvenTitle)
        val gameOddEvenWalletAmount = ViewBinder.b(view, R.id.gameOddEvenWalletAmount) as TextView?
            ?: throw missingView(R.id.gameOddEvenWalletAmount)
        binding = OddEvenBinding(
            view as RelativeLayout,
            gameOddEvenBidCount,
            gameOddEvenBidPoints,
            gameOddEvenBidSummary,
            gameOddEvenEven,
            gameOddEvenGameType,
            gameOddEvenGameTypeLayout,
            gameOddEvenHeader,
            gameOddEvenHeaderType,
            gameOddEvenOdd,
            gameOddEvenPoints,
            gameOddEvenRecycler,
            gameOddEvenSubmit,
            gameOddEvenTitle,
            gameOddEvenWalletAmount,
        )
        // The layout is set before the intent check, so it is briefly shown even when the screen
        // finishes at once.
        setContentView(binding.root)

        // Read under the key "resultDetails"; a missing extras bundle and a missing key both give
        // null.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // The bid type is not set here; the selectBidType calls below set it and clear the empty
        // list.
        betSlip =
            DigitBidRequest(resultDetails?.sessionId, resultDetails?.gameType, ArrayList(), null)

        binding.title.text =
            resultDetails!!.providerName + " " + getString(R.string.odd_even_board)
        binding.walletAmount.text = formatStoredBalance()

        // Regular games start on OPEN while the open session is active and on CLOSE after; other
        // game types are fixed to CLOSE with no way to switch.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                selectBidType(BidType.OPEN)
            } else {
                selectBidType(BidType.CLOSE)
            }
        } else {
            selectBidType(BidType.CLOSE)
            showGameType = false
            binding.gameTypeLayout.visibility = View.GONE
            // With the type column gone the header is divided into three weight units instead of
            // the full set.
            binding.header.weightSum = 3f
            binding.headerType.visibility = View.GONE
        }

        val points = binding.points
        // Both ends are inclusive: with a minimum of 10, an entry of 10 passes and 9 fails.
        val range = Range.closed(
            resources.getInteger(R.integer.min_bid_points),
            resources.getInteger(R.integer.max_bid_points)
        )
        val message = getString(R.string.points_validation_error)
        // The minimum and maximum are passed as the two format arguments of the error message, and
        // the rule is bound to the points field with the range above.
        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            2,
            message,
            "format(format, *args)",
            validation,
            points,
            range
        )

        binding.points.setOnEditorActionListener(EditorActionListener(this))
    }

    /**
     * Clearing first hides the summary and disables submit before the normal back handling runs.
     */
    fun onBackPressed(view: View) {
        betSlip?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    /**
     * Each add replaces the slip rather than extending it, so a second add with new points
     * discards earlier bids and any removals.
     */
    fun onAddClick(view: View) {
        if (validation.validate()) {
            betSlip?.bids?.clear()
            // One bid per odd or even digit, each with the entered points.
            for (i in 0..9) {
                // Inserting at index 0 reverses the loop order, so odd gives 9, 7, 5, 3, 1 and
                // even gives 8, 6, 4, 2, 0; with neither button checked the list stays empty and
                // refreshBids disables submit.
                if (binding.oddButton.isChecked && i % 2 == 1) {
                    betSlip?.bids?.add(0,
                        DigitBidRequest.Bid(
                            BidPointsReader.readPoints(binding.points),
                            "$i"
                        )
                    )
                } else if (binding.evenButton.isChecked && i % 2 == 0) {
                    betSlip?.bids?.add(0,
                        DigitBidRequest.Bid(
                            BidPointsReader.readPoints(binding.points),
                            "$i"
                        )
                    )
                }
            }
            // A new adapter is built on each add; its removal callback edits the shared list and
            // then refreshes the totals.
            binding.recycler.adapter = betSlip?.let { slip ->
                BidListAdapter(slip, showGameType, this) {
                    betSlip?.bids?.remove(it)
                    refreshBids()
                }
            }
            refreshBids()
            // Cleared only after every bid has read the points, so all bids carry the same value.
            binding.points.text.clear()
            binding.points.requestFocus()
        }
    }

    /**
     * Unchecks the other option so at most one is checked; if both were checked the add loop would
     * take odd.
     */
    fun onEvenClick(view: View) {
        binding.oddButton.isChecked = false
    }

    fun onOddClick(view: View) {
        binding.evenButton.isChecked = false
    }

    /**
     * Only the type choices that are active for this result are shown, and the dialog is built
     * anew on each click.
     */
    fun onGameTypeClick(view: View) {
        // The click listeners share the dialog through this reference.
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        dialogRef.element = SafeDialog(this)
        dialogRef.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so back and outside taps do nothing; the close icon or a type choice
        // must dismiss it.
        dialogRef.element.setCancelable(false)
        PrefKeys.setBackgroundRes(dialogRef.element, android.R.color.transparent)
        dialogRef.element.setContentView(R.layout.dialog_salect_game_type)
        DialogLayoutUtils.setLayout(
            dialogRef.element,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialogRef.element.findViewById<ImageView>(R.id.closeDialog)
            .setOnClickListener(DismissClickListener(dialogRef, 1))

        val open = dialogRef.element.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialogRef.element.findViewById<View>(R.id.gameTypeDivider)
        val close = dialogRef.element.findViewById<LinearLayout>(R.id.gameTypeClose)

        // These !! calls throw if resultDetails is null, so the dialog needs onCreate to have
        // finished normally.
        open.visibility =
            if (resultDetails?.openActive!!) View.VISIBLE else View.GONE
        // The divider appears only when both rows are visible, so a lone row has no stray
        // separator.
        divider.visibility =
            if (resultDetails?.openActive!! && resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        close.visibility =
            if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE

        dialogRef.element.findViewById<LinearLayout>(R.id.gameTypeOpen)
            .setOnClickListener(DetailsContactClickListener(this, dialogRef, 0))
        dialogRef.element.findViewById<LinearLayout>(R.id.gameTypeClose)
            .setOnClickListener(ActivityDialogClickListener(this, dialogRef, 2))
        dialogRef.element.show()
    }

    /**
     * Builds a confirmation dialog from the current slip; the actual submit is left to the
     * listener on its submit button.
     */
    fun onSubmitClick(view: View) {
        val bids = betSlip?.bids
        val bidsText = BidFormatter.format(bids)
        // reduce throws on an empty list; this relies on the submit button being enabled only
        // while refreshBids sees at least one bid.
        val points = bids!!.map { it.points }.reduce { acc, i -> acc + i }
        val dialogRef = Ref.ObjectRef<SafeDialog>()
        dialogRef.element = SafeDialog(this)
        dialogRef.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Unlike the type dialog this one can be cancelled by back or an outside tap, which leaves
        // the slip unchanged.
        dialogRef.element.setCancelable(true)
        PrefKeys.setBackgroundRes(dialogRef.element, android.R.color.transparent)
        dialogRef.element.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(
            dialogRef.element,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val title = dialogRef.element.findViewById<TextView>(R.id.bidSummaryTitle)
        val titleBuilder = StringBuilder().append(resultDetails?.providerName).append(" - ")
        // The title reads as the provider name, a dash, then the result date.
        title.text = titleBuilder.append(resultDetails?.date).toString()
        dialogRef.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidSummaryAdapter(betSlip!!, showGameType, this)
        dialogRef.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialogRef.element.findViewById<TextView>(R.id.bidSummaryBids).text = bidsText
        if (!showGameType) {
            dialogRef.element.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            // With the type column hidden the summary header uses two weight units.
            dialogRef.element.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialogRef.element.findViewById<TextView>(R.id.bidSummaryPoints).text = "$points"

        val before = dialogRef.element.findViewById<TextView>(R.id.bidSummaryWalletBefore)
        before.text = formatStoredBalance()
        val after = dialogRef.element.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        // Given the bid total and the stored balance, AmountBinder writes the balance expected
        // after the bid into the after field, beside the current balance shown above.
        AmountBinder.bind(
            points,
            balance,
            "WalletBalance.balance.subtract(BigDecimal(points))",
            after
        )

        dialogRef.element.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
            .setOnClickListener(GameMenuClickListener(this, dialogRef, 2))
        dialogRef.element.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
            .setOnClickListener(OptionsDismissListener(dialogRef, 0))
        dialogRef.element.show()
    }
}
