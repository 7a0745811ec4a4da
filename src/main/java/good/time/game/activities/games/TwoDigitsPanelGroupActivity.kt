/*
 * Lets the user build a group of three-digit bids from one two-digit entry and a point amount,
 * then review and submit them. onCreate needs resultDetails from the intent, creates betSlip for
 * its session and picks the starting bid type. onAddClick validates both fields and replaces
 * betSlip.bids with the output of generateBids. The bid list lives in betSlip and is shared by the
 * recycler adapter, the summary dialog and refreshBids, so each change to it is followed by
 * refreshBids to redraw the list and the totals. Changing the bid type through selectBidType
 * empties the list.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import app.bid.BidOnListAdapter
import app.activity.BaseActivity
import bid.PanaBidRequest
import ke.ActivityTwoDigitsPanelGroupBinding
import je.DigitSuggestions
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.listeners.ActivityClickListener
import app.ui.listeners.ActivityDialogClickListener
import app.ui.listeners.GroupEditorListener
import app.ui.listeners.OptionsDismissListener
import app.ui.listeners.PanelEditorListener
import app.ui.listeners.SinglePanaDismissClickListener
import app.ui.listeners.SinglePanaOpenClickListener
import app.result.ResultDetails
import app.bid2.BidTypeSummaryAdapter
import ud.BidType
import ud.GameType
import app.ui.SafeDialog
import app.prefs.balance
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance

class TwoDigitsPanelGroupActivity : BaseActivity() {
    lateinit var binding: ActivityTwoDigitsPanelGroupBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var betSlip: PanaBidRequest? = null
    /**
     * Becomes false when the game type is not GAME, and then the type column is hidden both in the
     * bid list and in the summary dialog.
     */
    var showOpenType: Boolean = true
    @JvmField
    var submitting = AtomicBoolean(false)
    /**
     * The rules are added in onCreate, and validate() in onAddClick checks both fields before any
     * bids are built.
     */
    val validation =
        AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTwoDigitsPanelGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without resultDetails the screen cannot work, so it goes back to MainActivity and
        // finishes. The return is needed because the rest of onCreate dereferences resultDetails
        // with !!.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if(resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            finish()
            return
        }

        // betSlip stays null when resultDetails has no sessionId. gameType!! throws if the game
        // type is missing.
        betSlip = resultDetails?.let { resultDetails ->
            resultDetails.sessionId?.let { sessionId ->
                (PanaBidRequest(
                    sessionId = sessionId,
                    gameType = resultDetails.gameType!!,
                    bids = arrayListOf(),
                    bidOn = null)) }
        }

        binding.gameTwoDigitsPanelGroupTitle.text = "${resultDetails!!.providerName} ${getString(R.string.panel_group_board)}"
        binding.gameTwoDigitsPanelGroupWalletAmount.text = formatStoredBalance()

        // A GAME session starts on OPEN while the open session is active and on CLOSE otherwise.
        // Other game types always use CLOSE.
        if(resultDetails!!.gameType == GameType.GAME){
            // we have to select bid type
            when{
                resultDetails!!.openActive -> selectBidType(BidType.OPEN)
                else -> selectBidType(BidType.CLOSE)
            }
        } else {
            // only close bids, so the game type selection and its column are hidden
            selectBidType(BidType.CLOSE)
            showOpenType = false
            binding.gameTwoDigitsPanelGroupGameTypeLayout.visibility = View.GONE
            // The header drops to a weight sum of 3 because the type column is gone.
            binding.gameTwoDigitsPanelGroupHeader.weightSum = 3f
            binding.gameTwoDigitsPanelGroupHeaderType.visibility = View.GONE
        }

        // Accepts exactly two digits. For example "35" and "00" pass, while "3" and "351" fail.
        validation.addValidation(binding.gameTwoDigitsPanelGroupDigit, "^\\d{2}$", "Invalid digits.")
        // Range.closed is inclusive, so both the minimum and the maximum point values are
        // accepted.
        validation.addValidation(binding.gameTwoDigitsPanelGroupPoints, Range.closed(
            resources.getInteger(R.integer.min_bid_points),
            resources.getInteger(R.integer.max_bid_points)
        ), String.format(
            getString(R.string.points_validation_error),
            resources.getInteger(R.integer.min_bid_points),
            resources.getInteger(R.integer.max_bid_points)
        ))

        binding.gameTwoDigitsPanelGroupDigit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
               // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               // nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Once the second digit is typed, focus moves on to the points field so the user
                // can keep typing.
                if (s?.length == 2)
                    binding.gameTwoDigitsPanelGroupPoints.requestFocus()
            }
        })
        binding.gameTwoDigitsPanelGroupDigit.setOnEditorActionListener(GroupEditorListener(this))
        binding.gameTwoDigitsPanelGroupPoints.setOnEditorActionListener(PanelEditorListener(this))
    }

    /**
     * Empties the bets of this session and redraws before leaving, so nothing from this screen is
     * carried back.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onBackPressed(view: View){
        // clearing the bets of this session
        betSlip?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onGameTypeClick(view: View){
        this.let {
            val dialog =  SafeDialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_salect_game_type)
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(OptionsDismissListener(dialog))

            val openType = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
            val divider = dialog.findViewById<View>(R.id.gameTypeDivider)
            val closeType = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)

            // Only the session types that are active are offered, and the divider appears only
            // when both options are shown.
            openType.isVisible = resultDetails!!.openActive
            divider.isVisible = resultDetails!!.openActive && resultDetails!!.closeActive
            closeType.isVisible = resultDetails!!.closeActive

            dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(
                SinglePanaOpenClickListener(this, dialog)
            )
            dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(
                ActivityClickListener(this, dialog)
            )

            dialog.show()
        }
    }

    /**
     * Builds the bids for the given leading and trailing digit,
     * each bid number only once.
     * */
    fun generateBids(leadingDigit: Int, trailingDigit: Int): ArrayList<PanaBidRequest.PanaBid> {
        // Each bid is inserted at index 0, so bids found later come first in the list. Every bid
        // takes its points from the points field, which validation has already limited to an
        // integer in range.
        val bids = arrayListOf<PanaBidRequest.PanaBid>()
        // The entered pair becomes a two-character string. For example (3, 5) gives "35", and each
        // loop below adds one more digit to it.
        val middleDigits = "$leadingDigit$trailingDigit"

        // For "00" the only candidates are the ten numbers "000" to "900", and a number is kept
        // only when it is listed in DigitSuggestions.SP, DP or TP.
        if (leadingDigit == 0 && trailingDigit == 0) {
            // X00 options,
            for (digit in 0 until 10) {
                val bidNumber = "$digit$middleDigits"
                if (DigitSuggestions.SP.contains(bidNumber)) {
                    bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                }
                if (DigitSuggestions.DP.contains(bidNumber)) {
                    bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                }
                if (DigitSuggestions.TP.contains(bidNumber)) {
                    bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                }
            }
        } else {
            /// leading digits from 1 up to the leading digit
            for (digit in 1 until 10) {
                // Puts leading digits 1 up to the entered leading digit in front. For "35" this
                // gives "135", "235" and "335".
                if (digit <= leadingDigit) {
                    val bidNumber = "$digit$middleDigits"
                    if (DigitSuggestions.SP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    if (DigitSuggestions.DP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    if (DigitSuggestions.TP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                }
            }

            /// middle digits pattern
            for (allowedDigit in 0 until 10) {
                // The middle digit starts one above the leading digit. For leadingDigit 3,
                // allowedDigit 0 gives "345" and allowedDigit 1 gives "355".
                val allowedDigitLarge = leadingDigit + allowedDigit + 1
                if (leadingDigit <= allowedDigitLarge) {
                    val bidNumber = "$leadingDigit$allowedDigitLarge$trailingDigit"
                    if (DigitSuggestions.SP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    if (DigitSuggestions.DP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    if (DigitSuggestions.TP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                }
            }

            /// end digits from the trailing digit to 9, and 0
            for (digit in 0 until 10) {
                // Adds the trailing digit itself through 9, plus 0. For "35" this gives "350" and
                // "355" to "359".
                if (digit >= trailingDigit || digit == 0) {
                    val bidNumber = "$middleDigits$digit"
                        if (DigitSuggestions.SP.contains(bidNumber)) {
                            bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                        }
                    if (DigitSuggestions.DP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    if (DigitSuggestions.TP.contains(bidNumber)) {
                        bids.add(0, PanaBidRequest.PanaBid(points = binding.gameTwoDigitsPanelGroupPoints.text.toString().toInt(), bidNumber = bidNumber))
                    }
                    }
                }
            }

        // The loops can produce the same number more than once, for example "355" from both the
        // middle and the end loop for "35". The same happens when a number is listed in more than
        // one of SP, DP and TP. HashSet.add returns false for a repeat, so only the first copy in
        // list order is kept, which is the one inserted last.
        val set = HashSet<String>()
        val cleaned = ArrayList<PanaBidRequest.PanaBid>()
        bids.forEach {
            if (set.add(it.bidNumber)) {
                cleaned.add(it)
            }
        }
        return ArrayList(cleaned)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onAddClick(view: View) {
        if (validation.validate()) {
            // validate() has already required exactly two digits, so indexes 0 and 1 exist and
            // digitToInt succeeds.
            val leadingDigit: Int = binding.gameTwoDigitsPanelGroupDigit.text[0].digitToInt()
            val trailingDigit: Int = binding.gameTwoDigitsPanelGroupDigit.text[1].digitToInt()

            // With a non-zero trailing digit the pair must be ascending and must not start with 0.
            // For example "53" and "05" are rejected, while "35" builds bids. A trailing 0, as in
            // "30" or "00", always builds bids.
            when {
                leadingDigit < 0 || trailingDigit != 0 -> {
                    if (leadingDigit > trailingDigit) {
                        binding.gameTwoDigitsPanelGroupDigit.error = "Invalid digits."
                        binding.gameTwoDigitsPanelGroupDigit.requestFocus()
                    } else if (leadingDigit == 0) {
                        binding.gameTwoDigitsPanelGroupDigit.error = "Invalid digits."
                        binding.gameTwoDigitsPanelGroupDigit.requestFocus()
                    } else {
                        // Assigning here replaces any bids already on the slip rather than adding
                        // to them.
                        betSlip?.bids = generateBids(leadingDigit, trailingDigit)
                    }
                }
                else -> {
                    betSlip?.bids = generateBids(leadingDigit, trailingDigit)
                }
            }

            // A new adapter is attached after every add. Its callback removes the tapped bid from
            // the shared list and then calls refreshBids so the count and total stay correct.
            binding.gameTwoDigitsPanelGroupRecycler.adapter = betSlip?.let { betSlip ->
                BidOnListAdapter(
                    betSlip,
                    showOpenType,
                    this
                ) {
                    this@TwoDigitsPanelGroupActivity.betSlip?.bids?.remove(it)
                    refreshBids()
                }
            }

            refreshBids()
            // Both fields are cleared only after a successful validation, so a rejected entry
            // stays on screen next to its error.
            binding.gameTwoDigitsPanelGroupPoints.text.clear()
            binding.gameTwoDigitsPanelGroupDigit.text.clear()
        }
    }

    fun refreshBids() {
        // Requires a non-null betSlip, because the !! throws when it is null.
        val orders = betSlip?.bids!!
        binding.gameTwoDigitsPanelGroupRecycler.adapter?.notifyDataSetChanged()
        if (orders.isNotEmpty()) {
            binding.gameTwoDigitsPanelGroupBidCount.text = orders.size.toString()
            // reduce runs only inside the non-empty branch, where it always has at least one
            // element. For example bids of 10, 10 and 20 points show a count of 3 and a total of
            // 40.
            binding.gameTwoDigitsPanelGroupBidPoints.text = orders.map { it.points }.reduce { acc, i -> acc.plus(i) }.toString()
            // Submit is enabled only while there is at least one bid, which keeps onSubmitClick
            // away from an empty list.
            binding.gameTwoDigitsPanelGroupSubmit.isEnabled = true
            binding.gameTwoDigitsPanelGroupBidSummary.visibility = View.VISIBLE
        } else {
            binding.gameTwoDigitsPanelGroupSubmit.isEnabled = false
            binding.gameTwoDigitsPanelGroupBidSummary.visibility = View.GONE
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClick(view: View) {
        val orders = betSlip?.bids!!
        val bidsCount = orders.size.toString()
        // The total reaches the summary dialog through bidPoints, where it is shown and also
        // subtracted from the balance.
        val bidPoints = orders.map { it.points }.reduce { acc, i -> acc.plus(i) }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.bidSummaryTitle).text =
            "${resultDetails?.providerName} - ${resultDetails?.date}"
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter =
            BidTypeSummaryAdapter(betSlip!!, showOpenType, this)
        dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler).adapter?.notifyDataSetChanged()
        dialog.findViewById<TextView>(R.id.bidSummaryBids).text = bidsCount
        // Hides the type column to match showOpenType, and the header weight drops to 2 to fill
        // the space.
        if (!showOpenType) {
            dialog.findViewById<TextView>(R.id.bidSummaryHeaderType).visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader).weightSum = 2f
        }
        dialog.findViewById<TextView>(R.id.bidSummaryPoints).text = bidPoints.toString()
        dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore).text = formatStoredBalance()
        // Shows the balance that would be left after subtracting the total points. For example a
        // balance of 500 and 40 points shows 460.
        dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter).text =
            balance.subtract(BigDecimal(bidPoints)).toString()
        // Submitting is handed to ActivityDialogClickListener together with this activity and the
        // dialog. Cancel only uses the dialog.
        dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit).setOnClickListener(
            ActivityDialogClickListener(this, dialog)
        )
        dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel).setOnClickListener(
            SinglePanaDismissClickListener(dialog)
        )
        dialog.show()
    }

    fun selectBidType(bidType: BidType) {
        // Only a real change of type takes effect. It stores the new type, updates the label and
        // clears the bids, because every bid on the slip shares one bidOn. The first call always
        // applies, because bidOn starts as null.
        if (betSlip?.bidOn != bidType) {
            binding.gameTwoDigitsPanelGroupGameType.text = "${resultDetails!!.providerName} ${bidType.name}"
            betSlip?.bidOn = bidType
            betSlip?.bids?.clear()
            refreshBids()
        }
    }
}
