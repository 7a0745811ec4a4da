/*
 * Lets the user build a slip of double pana bids for one game session, review it and submit it.
 * onCreate reads the session from the intent, creates the PanaBidRequest slip, picks the open or
 * close bid type, and wires up validation and focus movement. onAddClick validates the two inputs,
 * merges repeated numbers into one bid and rebuilds the list adapter. refreshBidList recomputes
 * the count and total and toggles the submit button. The slip's bid list is the shared state:
 * adding, removing from the adapter, changing bid type and going back all change it, and
 * onSubmitClick reads it to build a summary dialog.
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
import app.prefs.balance
import app.result.ResultDetails
import app.ui.SafeDialog
import app.ui.listeners.DoublePanaBetClickListener
import bid.PanaBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import ke.AutoCompleteMarqueeBinding
import je.DigitSuggestions
import oa.BidFormatter
import good.time.game.R
import good.time.game.activities.MainActivity
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import ud.BidType
import ud.GameType
import validation.RegexPatterns
import app.prefs.formatStoredBalance

class DoublePanaActivity : BaseActivity() {

    /**
     * Session passed in by the caller. onCreate finishes the activity when it is missing, so later
     * methods use !! on it.
     */
    @JvmField
    var resultDetails: ResultDetails? = null
    /**
     * Stays null when the session has no sessionId. Holds the chosen bid type and the bid list.
     */
    @JvmField
    var gameSlip: PanaBidRequest? = null
    /**
     * Cleared for non-GAME sessions. It is passed to both list adapters, and the summary uses it
     * to hide the type column.
     */
    private var openBidAllowed: Boolean = true
    @JvmField
    var submitting: AtomicBoolean = AtomicBoolean(false)
    /**
     * Checks the digit pattern and the points range before any bid is added.
     */
    val validation: AwesomeValidation = AwesomeValidation(ValidationStyle.BASIC)

    lateinit var binding: AutoCompleteMarqueeBinding


    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AutoCompleteMarqueeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val args = intent.extras
        resultDetails = args?.getParcelable<ResultDetails>("resultDetails")
        // Without session data the screen cannot work, so it returns to MainActivity with a fade
        // and stops setup early.
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }
        // The slip starts with no bids and a null bid type, so the first selectBidType call below
        // gets past its early return.
        gameSlip = resultDetails?.sessionId?.let {
            PanaBidRequest(
                it,
                resultDetails?.gameType!!,
                ArrayList(),
                null,
            )
        }


        binding.footerMarquee.text = resultDetails!!.providerName + " " + getString(R.string.double_pana_board)
        binding.footerText.text = formatStoredBalance()
        // GAME sessions start on OPEN when open is active and on CLOSE otherwise. Other sessions
        // are fixed to CLOSE, and the open side of the layout is hidden.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) selectBidType(BidType.OPEN)
            else selectBidType(BidType.CLOSE)
        } else {
            selectBidType(BidType.CLOSE)
            openBidAllowed = false
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.weightSum = 3f
            binding.labelText.visibility = View.GONE
        }

        //VALIDATION
        validation.addValidation(this, R.id.gameDoublePanaDigit, RegexPatterns.DOUBLE_PANA, R.string.error_invalid_pana)
        // The points range is closed, so both the min and the max from the integer resources are
        // accepted.
        validation.addValidation(
            binding.input,
            Range.closed(resources.getInteger(R.integer.min_bid_points), resources.getInteger(R.integer.max_bid_points)),
            String.format(
                getString(R.string.points_validation_error),
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            )
        )

        //adaptor for suggestion
        binding.gameDoublePanaDigit.setAdapter(ArrayAdapter(this, R.layout.row_auto_complete, DigitSuggestions.DP))
        binding.gameDoublePanaDigit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Three characters make a full pana, so focus moves on to the points field
                    // without an extra tap.
                    if (editable.length == 3)
                        binding.input.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //next step to focus
        binding.gameDoublePanaDigit.setOnEditorActionListener { _, _, _ ->
            binding.input.requestFocus()
            true
        }
        //amount input done
        binding.input.setOnEditorActionListener { _, _, _ ->
            onAddClick(binding.input)
            true
        }

    }

    fun selectBidType(bidType: BidType) {
        // Picking the current type again returns early so the bids are kept. Switching type clears
        // every bid already entered.
        if (gameSlip?.bidOn == bidType) return
        binding.marqueeText.text = resultDetails!!.providerName + " " + bidType.name
        gameSlip?.bidOn = bidType
        gameSlip?.bids?.clear()
        refreshBidList()
    }

    private fun refreshBidList() {
        // Throws when gameSlip is null, because there is then no list to count.
        val bids = gameSlip?.bids!!
        binding.recyclerView.adapter?.notifyDataSetChanged()
        if (bids.size > 0) {
            binding.titleText.text = bids.size.toString()
            // reduce throws on an empty list, so it runs only inside the size check. For example,
            // bids of 10 and 25 points show 2 bids and 35 points.
            binding.gameDoublePanaBidPoints.text = bids.map { b -> b.points }.reduce { sum, points -> sum + points }.toString()
            binding.button.isEnabled = true
            binding.container.visibility = View.VISIBLE
        } else {
            binding.button.isEnabled = false
            binding.container.visibility = View.GONE
        }
    }

    fun onAddClick(view: View) {

        // Nothing is added while either field fails its rule.
        if (!validation.validate()) return


        val bids = gameSlip?.bids
        // The result is null only when bids is null, and that is mapped to -1, the same as no
        // match.
        var index = bids?.indexOfFirst { bid -> bid.bidNumber == binding.gameDoublePanaDigit.text.toString() }
        if(index==null){
            index = -1
        }
        // A repeated number is merged rather than duplicated: 123 with 10 points, then 123 with 5
        // points, gives one bid of 15 that moves to the top.
        if (index >= 0) {
            val bidPoint = bids?.get(index)
            bidPoint?.points= bids?.get(index)?.points?.plus(binding.input.text.toString().toInt())!!
            bids!!.add(0, bids.removeAt(index))
        } else {
            bids?.add(0, PanaBidRequest.PanaBid( binding.input.text.toString().toInt(), binding.gameDoublePanaDigit.text.toString()))
        }

        // The adapter is rebuilt after each add. Its callback removes the tapped bid from the slip
        // and refreshes the totals.
        binding.recyclerView.adapter = gameSlip?.let { s ->
            BidOnListAdapter(s, openBidAllowed, this, {
                gameSlip?.bids?.remove(it)
                refreshBidList()
            })
        }
        refreshBidList()
        // Both fields are cleared and focus goes back to the digit field, ready for the next bid.
        binding.input.text.clear()
        binding.gameDoublePanaDigit.text.clear()
        binding.gameDoublePanaDigit.requestFocus()
    }

      /**
       * The slip is emptied before the normal back handling runs.
       */
      fun onBackPressed(view: View) {
          gameSlip?.bids?.clear()
          refreshBidList()
          onBackPressed()
          
      }

    fun onGameTypeClick(view: View) {
        
        val dialog = SafeDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener {
            dialog.dismiss()
        }
        val open = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
        val close = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        // Each option appears only when that side is active. The divider shows only when both are
        // active.
        open.visibility = if (resultDetails?.openActive!!) View.VISIBLE else View.GONE
        divider.visibility = if (resultDetails?.openActive!! && resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        close.visibility = if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE

        dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener {
            selectBidType(BidType.OPEN)
            dialog.dismiss()
        }
        dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener {
            selectBidType(BidType.CLOSE)
            dialog.dismiss()
        }
        dialog.show()
        
    }

    fun onSubmitClick(view: View) {
        val bids = gameSlip?.bids
        val builder = BidFormatter.format(bids)
        // reduce throws when there are no bids. refreshBidList enables the submit button only
        // while at least one bid exists.
        val points = bids!!.map { b -> b.points }.reduce { sum, value -> sum + value }.toInt()

        val dialog = SafeDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = dialog.findViewById<TextView>(R.id.bidSummaryTitle)
        title.text = "${resultDetails?.providerName} - ${resultDetails?.date}"
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidTypeSummaryAdapter(gameSlip!!, openBidAllowed, this)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = builder
        // Without open bids the type column is dropped, so the header is split two ways instead of
        // three.
        if (!openBidAllowed) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
            
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = points.toString()
        val walletBefore = dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore)
        walletBefore.text = formatStoredBalance()
        val walletAfter = dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        // The projected wallet is the stored balance minus the slip total. For example, 500 minus
        // 35 gives 465.
        walletAfter.text = balance.subtract(BigDecimal(points)).toString()
        // The dialog is wrapped in an ObjectRef so the submit listener can reach it.
        val dialogRef = Ref.ObjectRef<SafeDialog>().apply { element = dialog }
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(DoublePanaBetClickListener(this, dialogRef, 0))
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

}
