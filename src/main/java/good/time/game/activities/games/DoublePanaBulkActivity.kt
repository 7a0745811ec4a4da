/*
 * Collects double pana bids in bulk: each digit button expands through DigitSuggestions into
 * several numbers, and each number gets the points typed in the input field, merged into the bid
 * list held by bidSession. refreshBids keeps the count and total labels, the submit button and the
 * summary container in step with that list after every change. The open or close side comes from
 * the ResultDetails in the launch intent, and changing sides empties the list. Submitting shows a
 * summary dialog with the totals and the wallet before and after, and SubmitClickListener handles
 * the confirm. onCreate must build bidSession before any click handler runs.
 */
package good.time.game.activities.games

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import bid.PanaBidRequest
import app.bid.BidOnListAdapter
import app.bid2.BidTypeSummaryAdapter
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import ke.MarqueeFormBinding
import je.DigitSuggestions
import oa.BidFormatter
import app.ui.listeners.DoublePanaBidRemover
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.listeners.SubmitClickListener
import ud.BidType
import ud.GameType
import app.result.ResultDetails
import app.ui.SafeDialog
import app.prefs.balance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance

class DoublePanaBulkActivity : BaseActivity() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    lateinit var binding: MarqueeFormBinding

    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var bidSession: PanaBidRequest? = null
    /**
     * Becomes false for non-GAME results, where only CLOSE bids exist; the list and summary
     * adapters receive it.
     */
    private var allowOpenBids = true
    private val validation: AwesomeValidation = AwesomeValidation(ValidationStyle.BASIC)
    @JvmField
    var inProgress: AtomicBoolean = AtomicBoolean(false)


    /**
     * Returns early when the side is unchanged, so bids survive a repeat selection. A real switch
     * clears the list, because bids belong to one side only.
     */
    fun selectBidOn(bidOn: BidType) {
        if (bidSession?.bidOn == bidOn) return
        binding.marqueeText.text = "${resultDetails!!.providerName} ${bidOn.name}"
        bidSession?.bidOn = bidOn
        bidSession?.bids?.clear()
        refreshBids()
    }

    /**
     * The count and point sum are shown only for a non-empty list, and reduce needs at least one
     * element; for example, bids of 10, 20 and 5 points show "3" and "35". An empty list disables
     * the submit button, which keeps onSubmitClick from summing nothing.
     */
    fun refreshBids() {
        val bids = bidSession?.bids!!
        binding.recyclerView.adapter?.notifyDataSetChanged()
        if (bids.isNotEmpty()) {
            binding.titleText.text = bids.size.toString()
            binding.subtitleText.text = bids.map { bid -> bid.points }
                .reduce { acc, points -> acc + points }
                .toString()
            binding.button.isEnabled = true
            binding.container.visibility = View.VISIBLE
        } else {
            binding.button.isEnabled = false
            binding.container.visibility = View.GONE
        }

    }

    /**
     * Clears the pending bids before leaving, so none are carried over.
     */
    fun onBackPressed(view: View) {
        bidSession?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_double_pana_bulk, null, false)
        this.binding = MarqueeFormBinding.bind(view)
        setContentView(this.binding.root)

        resultDetails = intent.run {
            extras?.getParcelable<ResultDetails>("resultDetails")
        }

        // Without result details, the activity returns to MainActivity with a fade and stops here,
        // because the code below dereferences resultDetails with !!.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }


        // bidSession is built only when a sessionId is present, and it starts with an empty bid
        // list.
        bidSession = resultDetails?.sessionId?.let { sessionId ->
            PanaBidRequest(
                sessionId,
                resultDetails?.gameType!!,
                ArrayList(),
                null,
            )
        }

        binding.footerMarquee.text = "${resultDetails!!.providerName} ${getString(R.string.double_pana_board)}"

        binding.footerText.text = formatStoredBalance()
        // GAME results open on OPEN when that side is active, otherwise on CLOSE. Other game types
        // are fixed to CLOSE, so the left panel and label are hidden and the right panel is
        // reweighted to fill the row.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive)
                selectBidOn(BidType.OPEN)
            else
                selectBidOn(BidType.CLOSE)
        } else {
            selectBidOn(BidType.CLOSE)
            allowOpenBids = false
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.weightSum = 3f
            binding.labelText.visibility = View.GONE
        }

        // The input must be a number within the closed min..max range from resources; the error
        // text is formatted with both bounds.
        validation.addValidation(
            binding.input,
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

    }

    /**
     * The clicked button's label is parsed as the digit. Each suggested number is checked against
     * the same input value, then either merged into an existing bid or inserted at the top, so the
     * newest bids appear first. refreshBids runs at the end even when validation failed.
     */
    fun onDigitClick(v: View) {
        val number = (v as Button).text.toString().toInt()
        val bidsToAdd = DigitSuggestions.suggest(
            number,
            DigitSuggestions.DP
        )
        bidsToAdd.forEach { bidToAdd ->
            if (validation.validate()) {
                val bids = bidSession?.bids

                // indexOfFirst gives -1 when no bid has this number; the result is null only when
                // bidSession is null.
                val indexToReplace = bids?.indexOfFirst { bid -> bid.bidNumber == bidToAdd }
                if (indexToReplace != null) {
                    // For example, with 10 in the input and an existing bid of 20 on this number,
                    // the bid becomes 30 and moves to index 0. removeAt followed by add(0) keeps
                    // the other bids in their relative order.
                    if (indexToReplace >= 0) {
                        // A bid on the same number already exists: add the points and move it to the top
                        val previousBid = bids!![indexToReplace]
                        val previousTotal = previousBid.points
                        val newTotal = previousTotal + binding.input.text.toString().toInt()
                        previousBid.points = newTotal
                        bids.add(0, bids.removeAt(indexToReplace))
                    } else {
                        bids?.add(
                            0,
                            PanaBidRequest.PanaBid(
                                binding.input.text.toString().toInt(),
                                bidToAdd
                            )
                        )
                    }
                }
                // The adapter is rebuilt around the session after each accepted suggestion, with
                // DoublePanaBidRemover handling removal of a single bid.
                binding.recyclerView.adapter = bidSession?.run {
                    BidOnListAdapter(
                        this,
                        allowOpenBids,
                        this@DoublePanaBulkActivity,
                        DoublePanaBidRemover(this@DoublePanaBulkActivity)
                    )
                }
            }
        }
        refreshBids()
    }

    /**
     * The dialog cannot be cancelled, so only the close icon or a choice dismisses it. Each option
     * shows only when its side is active. The divider shows only when both sides are active.
     */
    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setContentView(R.layout.dialog_salect_game_type)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val closeBtn = dialog.findViewById<ImageView>(R.id.closeDialog)
        val gameTypeOpenView = dialog.findViewById<View>(R.id.gameTypeOpen)
        val gameTypeDividerView = dialog.findViewById<View>(R.id.gameTypeDivider)
        val gameTypeCloseView = dialog.findViewById<View>(R.id.gameTypeClose)

        closeBtn.setOnClickListener { dialog.dismiss() }

        gameTypeOpenView.visibility = if (resultDetails?.openActive!!) View.VISIBLE else View.GONE
        gameTypeDividerView.visibility = if (resultDetails?.openActive!!) {
            if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        } else View.GONE
        gameTypeCloseView.visibility = if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE


        // Choosing a side goes through selectBidOn, so picking the other side discards the current
        // bids.
        gameTypeOpenView.setOnClickListener {
            selectBidOn(BidType.OPEN)
            dialog.dismiss()
        }
        gameTypeCloseView.setOnClickListener {
            selectBidOn(BidType.CLOSE)
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Builds the confirmation dialog. points is the sum of all bid points and relies on the list
     * being non-empty, which the disabled button ensures.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSession?.bids
        val bidsStr = BidFormatter.format(bids)

        val points = bids!!.map { bid -> bid.points }
            .reduce { acc, bidPoints -> acc + bidPoints }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).run {
            text = "${resultDetails?.providerName} - ${resultDetails?.date}"
        }

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).run {
            adapter = BidTypeSummaryAdapter(
                bidSession!!,
                allowOpenBids,
                this@DoublePanaBulkActivity
            )

        }

        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()

        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidsStr
        // Without open bids, the type column is dropped from the header and the remaining two
        // columns share its width.
        if (!allowOpenBids) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).run {
            text = formatStoredBalance()
        }
        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).run {
            // The wallet after is the stored balance minus the total; for example, 500 minus 35
            // shows 465.
            text = balance.subtract(BigDecimal(points)).toString()
        }

        // The dialog is wrapped in a Ref.ObjectRef so that SubmitClickListener can dismiss it
        // after submitting.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
            SubmitClickListener(this, Ref.ObjectRef<SafeDialog>().apply { element = dialog }, 1)
        )

        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)
            .setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
