/*
 * Builds a slip of group-jodi bids and submits it after confirmation. The user types a two-digit
 * number and points. onAddClick expands the number into a set of related pairs using a fixed digit
 * pairing and merges each pair into bidSlip. onSubmitClick then shows a summary dialog with the
 * total and the wallet figures. bidSlip is shared state, created in onCreate from resultDetails.
 * onAddClick, the adapter's remove callback and the back handler each change its bid list and then
 * call updateBidSummary to refresh the counts, the submit button and the summary bar. Other
 * handlers use bidSlip with !!, so onCreate must have found resultDetails first.
 */
package good.time.game.activities.games

import app.bid.BidNumberAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.e_2
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.biometric.y_2
import app.activity.BaseActivity
import bid.JodiBidRequest
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import oa.BidFormatter
import good.time.game.R
import good.time.game.activities.MainActivity
import good.time.game.componants.MarqueeTextView
import kotlin.jvm.internal.Ref
import app.ui.listeners.ActivityDialogProceedClickListener
import app.ui.listeners.AmountBinder
import app.ui.listeners.ChoiceGroupDismissListener
import app.ui.listeners.GroupEditorListener
import app.ui.listeners.NextFieldEditorListener
import app.ui.listeners.ValidationHelper
import app.result.ResultDetails
import o4.DialogLayoutUtils
import app.bid2.BidNumberAdapter as BidSummaryAdapter
import app.ui.SafeDialog
import ke.ActivityGroupJodiBinding
import java.util.concurrent.atomic.AtomicBoolean
import app.prefs.PrefKeys
import app.prefs.formatStoredBalance
import app.prefs.balance

class GroupJodiActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    lateinit var binding: ActivityGroupJodiBinding

    @JvmField
    var resultDetails: ResultDetails? = null

    @JvmField
    var bidSlip: JodiBidRequest? = null

    /**
     * leftDigits and rightDigits pair by index: 1↔6, 2↔7, 3↔8, 4↔9 and 5↔0. Each digit 0-9 appears
     * exactly once across the two arrays, so a validated digit always has a partner and never
     * reaches the ' ' fallback.
     */
    var leftDigits = arrayOf('1', '2', '3', '4', '5')
    var rightDigits = arrayOf('6', '7', '8', '9', '0')

    @JvmField
    var submitting = AtomicBoolean(false)

    val validation = AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Nothing happens unless both registered validations pass: the digit field must hold exactly
     * two digits and the points must lie in the allowed range.
     */
    fun onAddClick(view: View) {
        if (validation.validate()) {
            val ticket = binding.gameGroupJodiDigit.text
            val digit1 = ticket[0]
            val digit2 = ticket[1]

            // With distinct digits, eight pairs are built. For "13", pair1 is '6' and pair2 is
            // '8', giving 31, 36, 13, 18, 81, 86, 63, 68. For a mutual pair such as "16", pair1 is
            // '6' and pair2 is '1', so each of 61, 66, 16 and 11 appears twice.
            val jodi =
                if (digit1 != digit2) {
                    val pair1 = when {
                        digit1 in leftDigits -> rightDigits[leftDigits.indexOf(digit1)]
                        digit1 in rightDigits -> leftDigits[rightDigits.indexOf(digit1)]
                        else -> ' '
                    }
                    val pair2 = when {
                        digit2 in leftDigits -> rightDigits[leftDigits.indexOf(digit2)]
                        digit2 in rightDigits -> leftDigits[rightDigits.indexOf(digit2)]
                        else -> ' '
                    }

                    mutableListOf(
                        "$digit2$digit1",
                        "$digit2$pair1",
                        "$digit1$digit2",
                        "$digit1$pair2",
                        "$pair2$digit1",
                        "$pair2$pair1",
                        "$pair1$digit2",
                        "$pair1$pair2",
                    )
                } else {
                    // With equal digits, four pairs are built. For "22", pair is '7', giving 22,
                    // 27, 72 and 77.
                    val pair =
                        when  {
                            (digit1 in leftDigits) -> rightDigits[leftDigits.indexOf(digit1)]
                            (digit1 in rightDigits) -> leftDigits[rightDigits.indexOf(digit1)]
                            else -> ' '
                        }

                    mutableListOf(
                        "$digit1$digit1",
                        "$digit1$pair",
                        "$pair$digit1",
                        "$pair$pair",
                    )
                }

            val bids = bidSlip?.bids

            // Duplicates in jodi are merged by this loop. In the "16" case with 10 points, the
            // second occurrence of each pair finds the first and adds to it, leaving four bids of
            // 20 points each.
            for (bidJodi in jodi) {
                // index is null only when bidSlip is null, and in that case nothing is added.
                val index = bids?.indexOfFirst { it.bidNumber == bidJodi }

                if (index != null) {
                    // A number that is already on the slip has its points increased and is moved
                    // to the front. A new number is inserted at the front. Either way, the most
                    // recently touched bids come first.
                    if (index >= ZERO) {
                        val bid = bids?.get(index)

                        // The points text is parsed with toInt, which depends on the range
                        // validation above having passed.
                        bid?.points = bids?.get(index)?.points?.plus(binding.points.text.toString().toInt())!!

                        bids?.add(ZERO, bids.removeAt(index))
                    } else {
                        bids?.add(
                            ZERO,
                            JodiBidRequest.JodiBid(
                                binding.points.text.toString().toInt(),
                                bidJodi
                            )
                        )
                    }
                }
            }

            // A new adapter is attached on every add. Its remove callback drops the tapped bid
            // from bidSlip and refreshes the summary.
            binding.recycler.adapter =
                bidSlip?.let { slip ->
                    BidNumberAdapter(slip, this) { bid ->
                        bidSlip?.bids?.remove(bid)

                        updateBidSummary()
                    }
                }

            updateBidSummary()

            // Both fields are cleared and focus goes back to the digit field, ready for the next
            // entry.
            binding.points.text.clear()
            binding.gameGroupJodiDigit.text.clear()

            binding.gameGroupJodiDigit.requestFocus()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onBackPressed(view: View) {
        // The slip is emptied and the summary is refreshed before the screen is left.
        bidSlip?.bids?.clear()

        updateBidSummary()

        onBackPressed()
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_group_jodi, null, false)
        var missingId = R.id.gameGroupJodiBidCount

        // Bind the layout's views, remembering the first one that is missing.
        this.binding = run bind@{
            val bidCount = y_2.b(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.gameGroupJodiBidPoints
            val bidPoints = y_2.b(view, missingId) as TextView? ?: return@bind null
            missingId = R.id.gameGroupJodiBidSummary
            val bidSummary = y_2.b(view, missingId) as LinearLayout? ?: return@bind null
            missingId = R.id.gameGroupJodiDigit
            val digit = y_2.b(view, missingId) as AutoCompleteTextView? ?: return@bind null
            missingId = R.id.gameGroupJodiPoints
            val points = y_2.b(view, missingId) as EditText? ?: return@bind null
            missingId = R.id.gameGroupJodiRecycler
            val recycler = y_2.b(view, missingId) as RecyclerView? ?: return@bind null
            missingId = R.id.gameGroupJodiSubmit
            val submit = y_2.b(view, missingId) as AppCompatButton? ?: return@bind null
            missingId = R.id.gameGroupJodiTitle
            val title = y_2.b(view, missingId) as MarqueeTextView? ?: return@bind null
            missingId = R.id.gameGroupJodiWalletAmount
            val walletAmount = y_2.b(view, missingId) as TextView? ?: return@bind null
            ActivityGroupJodiBinding(
                view as RelativeLayout,
                bidCount,
                bidPoints,
                bidSummary,
                digit,
                points,
                recycler,
                submit,
                title,
                walletAmount
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        setContentView(view)

        @Suppress("DEPRECATION")
        resultDetails = intent.extras?.getParcelable("resultDetails")

        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // A fresh, empty slip is built from the entry's session id and game type each time the
        // screen is created.
        bidSlip = JodiBidRequest(
            resultDetails?.sessionId,
            resultDetails?.gameType,
            ArrayList()
        )

        binding.title.text = "${resultDetails!!.providerName} ${getString(R.string.group_jodi_board)}"
        binding.walletAmount.text = formatStoredBalance()

        // The Jodi field must match exactly two digits, for example "07".
        validation.addValidation(this.binding.gameGroupJodiDigit, "[0-9]{2}", "Invalid Jodi")

        // The range is closed, so both the minimum and maximum points from the resources are
        // accepted. The same two values are passed as the arguments for the error message.
        val pointsRange = Range.closed(
            resources.getInteger(R.integer.min_bid_points),
            resources.getInteger(R.integer.max_bid_points)
        )
        val pointsError = getString(R.string.points_validation_error)

        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points)
            ),
            2,
            pointsError,
            "format(format, *args)",
            validation,
            this.binding.points,
            pointsRange
        )

        // Automatically move focus from digit field to points field.
        binding.gameGroupJodiDigit.addTextChangedListener(object : TextWatcher {
            override
            fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override
            fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override
            fun afterTextChanged(text: Editable?) {
                // Focus jumps to points once exactly two characters are present, which matches the
                // two-digit rule.
                if (text?.length == 2) {
                    binding.points.requestFocus()
                }
            }
        })

        binding.gameGroupJodiDigit.setOnEditorActionListener(
            NextFieldEditorListener(this, 1)
        )

        binding.points.setOnEditorActionListener(
            GroupEditorListener(this, 1)
        )
    }

    /**
     * At least one bid is needed, because reduce fails on an empty list. The submit button is
     * enabled only when the list is not empty, as set in updateBidSummary.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSlip?.bids

        val statement = BidFormatter.format(bids)

        // This sums the points. For example, bids of 20, 20 and 10 give 60, which is shown as the
        // dialog total.
        val points = bids!!.map { it.points }.reduce { total, next -> total + next }

        // The dialog is held in an ObjectRef so that the proceed and cancel listeners share the
        // same dialog instance.
        val dialog = Ref.ObjectRef<SafeDialog>()
        dialog.element = SafeDialog(this)
        dialog.element.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.element.setCancelable(false)
        PrefKeys.setBackgroundRes(dialog.element, android.R.color.transparent)
        dialog.element.setContentView(R.layout.dialog_bid_summary)
        DialogLayoutUtils.setLayout(dialog.element, -1, -2)

        val titleView = dialog.element.findViewById<TextView>(R.id.bidSummaryTitle) as TextView
        val title = StringBuilder().append(resultDetails?.providerName).append(" - ")
        e1_2.f(title, resultDetails?.date, titleView)

        val summaryRecycler = dialog.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler) as RecyclerView
        // The summary list gets a separate adapter over the same bidSlip, so it shows exactly the
        // bids being submitted.
        summaryRecycler.adapter = BidSummaryAdapter(bidSlip!!, this)
        (dialog.element.findViewById<RecyclerView>(R.id.bidSummaryRecycler) as RecyclerView)
            .adapter?.notifyDataSetChanged()

        (dialog.element.findViewById<TextView>(R.id.bidSummaryBids) as TextView).text = statement
        (dialog.element.findViewById<TextView>(R.id.bidSummaryHeaderType) as TextView).visibility = View.GONE
        (dialog.element.findViewById<LinearLayout>(R.id.bidSummaryHeader) as LinearLayout).weightSum = 2.0f
        (dialog.element.findViewById<TextView>(R.id.bidSummaryPoints) as TextView).text = points.toString()
        (dialog.element.findViewById<TextView>(R.id.bidSummaryWalletBefore) as TextView).text =
            formatStoredBalance()

        val walletAfter = dialog.element.findViewById<TextView>(R.id.bidSummaryWalletAfter) as TextView
        AmountBinder.bind(
            points,
            balance,
            "WalletBalance.balance.subtract(BigDecimal(points))",
            walletAfter
        )

        (dialog.element.findViewById<AppCompatButton>(R.id.bidSummarySubmit) as AppCompatButton)
            .setOnClickListener(ActivityDialogProceedClickListener(this, dialog, 1))

        (dialog.element.findViewById<AppCompatButton>(R.id.bidSummaryCancel) as AppCompatButton)
            .setOnClickListener(ChoiceGroupDismissListener(dialog, 1))

        dialog.element.show()
    }

    /**
     * bidSlip must already exist, because it is read with !!. The list adapter is notified first
     * so that the list matches the counts shown below it.
     */
    fun updateBidSummary() {
        val bids = bidSlip?.bids!!

        binding.recycler.adapter?.notifyDataSetChanged()

        // The summing reduce is safe here because it runs only when at least one bid exists. For
        // example, two bids of 20 and 10 pass 30. An empty slip disables submit and hides the
        // summary bar.
        if (bids.size > ZERO) {
            e_2.c(bids, binding.bidCount)

            d1_2.b(bids.map { it.points }.reduce { total, next -> total + next }, binding.bidPoints)

            binding.submit.isEnabled = true

            binding.bidSummary.visibility = View.VISIBLE
        } else {
            binding.submit.isEnabled = false

            binding.bidSummary.visibility = View.GONE
        }
    }
}
