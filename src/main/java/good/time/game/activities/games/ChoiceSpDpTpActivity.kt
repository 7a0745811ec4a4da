/*
 * Builds a list of bids for one session from three single-character inputs and a points value,
 * then shows a confirmation dialog before submission. onCreate reads the result details from the
 * intent, creates the PanaBidRequest kept in bidSheet, picks the first bid type, and wires focus
 * chaining and the points range check. onAddClick replaces the sheet's bids with one entry per
 * digit string that DigitSuggestions returns for each checked option, all at the same points.
 * refreshBids then updates the count, the total and the submit button. setBidType clears the bids
 * whenever the type changes, so one sheet never holds bids of two types.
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
import app.prefs.balance
import app.result.ResultDetails
import app.bid2.BidTypeSummaryAdapter
import je.DigitSuggestions
import ke.ProfileFormBinding
import bid.PanaBidRequest
import oa.BidFormatter
import ud.BidType
import ud.GameType
import app.activity.BaseActivity
import app.ui.listeners.ActivityDialogClickListener
import app.ui.listeners.ActivityDialogProceedClickListener
import app.ui.listeners.BidEditorActionListener
import app.ui.listeners.ChoiceGroupDismissListener
import app.ui.listeners.DigitEditorActionListener
import app.ui.listeners.EditorActionListener
import app.ui.listeners.GameMenuClickListener
import app.ui.listeners.PanaDismissListener
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.prefs.formatStoredBalance

class ChoiceSpDpTpActivity : BaseActivity() {
    lateinit var binding: ProfileFormBinding
    @JvmField
    var resultDetails: ResultDetails? = null
    @JvmField
    var bidSheet: PanaBidRequest? = null
    /**
     * Set to false for non-GAME types; both adapters receive it, and the summary dialog uses it to
     * hide its type column.
     */
    var showHeaderType = true
    @JvmField
    var isBusy = AtomicBoolean(false)

    /**
     * Only phoneInput is registered, so validate() checks just the points value against the
     * configured range.
     */
    val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileFormBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Without result details there is no session to bid on, so the user is sent back to
        // MainActivity instead.
        resultDetails = intent.extras?.getParcelable("resultDetails")
        if (resultDetails == null) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
            return
        }

        // bidOn starts as null, so the first setBidType call below always differs from it and sets
        // the header and type.
        bidSheet = PanaBidRequest(
            sessionId = resultDetails?.sessionId!!,
            gameType = resultDetails?.gameType!!,
            bids = ArrayList(),
            bidOn = null,
        )

        binding.footerMarquee.text = "${resultDetails!!.providerName} ${getString(R.string.choice_sp_dp_tp_board)}"
        binding.footerText.text = formatStoredBalance()

        // For GAME, the open type is chosen while open is active and close otherwise. Every other
        // game type always bids on close, and the type selector panel and label are removed, with
        // the right panel's weightSum set to 3 to fill the space.
        if (resultDetails!!.gameType == GameType.GAME) {
            if (resultDetails!!.openActive) {
                setBidType(BidType.OPEN)
            } else {
                setBidType(BidType.CLOSE)
            }
        } else {
            setBidType(BidType.CLOSE)

            showHeaderType = false
            binding.leftPanel.visibility = View.GONE
            binding.rightPanel.weightSum = 3f
            binding.labelText.visibility = View.GONE
        }

        val pointsError = getString(R.string.points_validation_error)
        // Any points value outside the closed min..max range blocks onAddClick; the error text
        // receives the same two bounds.
        validation.addValidation(
            binding.phoneInput,
            Range.closed(
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            ),
            String.format(
                pointsError,
                resources.getInteger(R.integer.min_bid_points),
                resources.getInteger(R.integer.max_bid_points),
            ),
        )

        // Each digit field moves focus to the next one once a digit is typed
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Focus moves whenever the field ends up holding exactly one character. That
                // includes typing into an empty field and deleting from two characters down to
                // one.
                s?.let { if (s.length == 1) binding.emailInput.requestFocus() }
            }
        })

        binding.nameInput.setOnEditorActionListener(EditorActionListener(this))

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let { if (s.length == 1) binding.noteInput.requestFocus() }
            }
        })

        binding.emailInput.setOnEditorActionListener(DigitEditorActionListener(this, 2))

        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let { if (s.length == 1) binding.phoneInput.requestFocus() }
            }
        })

        binding.noteInput.setOnEditorActionListener(DigitEditorActionListener(this))

        binding.phoneInput.setOnEditorActionListener(BidEditorActionListener(this))
    }

    /**
     * Shows only the halves that are active. For example, with openActive true and closeActive
     * false, the open row is visible while the divider and the close row are gone. The divider
     * shows only when both are active.
     */
    fun onGameTypeClick(view: View) {
        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_salect_game_type)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<ImageView>(R.id.closeDialog).setOnClickListener(PanaDismissListener(dialog))

        val gameTypeOpen = dialog.findViewById<LinearLayout>(R.id.gameTypeOpen)
        val gameTypeClose = dialog.findViewById<LinearLayout>(R.id.gameTypeClose)
        val gameTypeDivider = dialog.findViewById<View>(R.id.gameTypeDivider)

        gameTypeOpen.visibility = if (resultDetails?.openActive!!) View.VISIBLE else View.GONE

        gameTypeDivider.visibility = if (resultDetails?.openActive!!) {
            if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        gameTypeClose.visibility = if (resultDetails?.closeActive!!) View.VISIBLE else View.GONE

        dialog.findViewById<LinearLayout>(R.id.gameTypeOpen).setOnClickListener(ActivityDialogClickListener(this, dialog))

        dialog.findViewById<LinearLayout>(R.id.gameTypeClose).setOnClickListener(GameMenuClickListener(this, dialog))

        dialog.show()
    }

    /**
     * Does nothing unless the points pass validation, so the toInt call below only sees an
     * in-range number.
     */
    fun onAddClick(view: View) {
        if (validation.validate()) {
            // Blank digit fields are passed to DigitSuggestions as null rather than as empty text.
            val contactName = if (binding.nameInput.text.isNullOrBlank()) null else binding.nameInput.text.toString()
            val contactEmail = if (binding.emailInput.text.isNullOrBlank()) null else binding.emailInput.text.toString()
            val digitNote = if (binding.noteInput.text.isNullOrBlank()) null else binding.noteInput.text.toString()

            val checkDigits = mutableListOf<String>()

            // Each checked option adds its generated strings in SP, DP, TP order, and all of them
            // share one points value.
            if (binding.optionCheckBox.isChecked) {
                val digits = DigitSuggestions.generateDigits(contactName, contactEmail, digitNote, DigitSuggestions.SP)
                checkDigits.addAll(digits)
            }

            if (binding.checkBox.isChecked) {
                val digits = DigitSuggestions.generateDigits(contactName, contactEmail, digitNote, DigitSuggestions.DP)
                checkDigits.addAll(digits)
            }

            if (binding.agreeCheckBox.isChecked) {
                val digits = DigitSuggestions.generateDigits(contactName, contactEmail, digitNote, DigitSuggestions.TP)
                checkDigits.addAll(digits)
            }

            val bids = bidSheet?.bids
            // Clearing first means each press replaces the sheet's bids instead of appending to
            // earlier ones.
            bids?.clear()

            for (digit in checkDigits) {
                // Inserting at index 0 reverses the order: generated strings a, b, c end up stored
                // as c, b, a.
                bids?.add(
                    0,
                    PanaBidRequest.PanaBid(points = binding.phoneInput.text.toString().toInt(), bidNumber = digit),
                )
            }

            // A new adapter is attached on every add. Its callback removes the tapped bid from the
            // shared list and then recounts through refreshBids.
            binding.recyclerView.adapter = bidSheet?.let {
                BidOnListAdapter(
                    it,
                    showHeaderType,
                    this,
                    { bid ->
                        bidSheet?.bids?.remove(bid)
                        refreshBids()
                    },
                )
            }

            refreshBids()

            // The fields are cleared after the bids are built from them. Clearing leaves length 0,
            // so the focus-chaining watchers do not fire, and focus returns to the first field for
            // the next entry.
            binding.phoneInput.text.clear()
            binding.nameInput.text.clear()
            binding.emailInput.text.clear()
            binding.noteInput.text.clear()

            binding.nameInput.requestFocus()
        }
    }

    /**
     * Recomputes the summary from the shared list. For example, three bids of 10 points show 3 as
     * the count and 30 as the total. An empty list disables the submit button and hides the
     * summary container.
     */
    fun refreshBids() {
        val bids = bidSheet?.bids!!

        // The adapter reads bidSheet directly, so a notify is enough to show the removals and
        // replacements.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        if (bids.size > 0) {
            binding.titleText.text = bids.size.toString()
            binding.subtitleText.text = bids.map { it.points }.reduce { acc, i -> acc + i }.toString()
            binding.button.isEnabled = true
            binding.container.visibility = View.VISIBLE
        } else {
            binding.button.isEnabled = false
            binding.container.visibility = View.GONE
        }
    }

    /**
     * Reachable through the submit button, which refreshBids enables only when at least one bid
     * exists. The points total is the sum over all bids.
     */
    fun onSubmitClick(view: View) {
        val bids = bidSheet?.bids
        val bidCount = BidFormatter.format(bids!!)
        val points = bids.map { it.points }.reduce { acc, i -> acc + i }

        val dialog = SafeDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_bid_summary)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val bidSummaryTitle = dialog.findViewById<TextView>(R.id.bidSummaryTitle)
        // The title joins the provider name and the session date from the result details.
        bidSummaryTitle.text = "${resultDetails?.providerName} - ${resultDetails?.date}"

        val bidSummaryRecycler = dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler)
        bidSummaryRecycler.adapter = BidTypeSummaryAdapter(bidSheet!!, showHeaderType, this)

        val bidSummarySubmit = dialog.findViewById<AppCompatButton>(R.id.bidSummarySubmit)
        val bidSummaryCancel = dialog.findViewById<AppCompatButton>(R.id.bidSummaryCancel)

        // Looked up with the same id as bidSummaryRecycler, so this is the same view that was just
        // given its adapter.
        val bidSummaryRecyclerView = dialog.findViewById<RecyclerView>(R.id.bidSummaryRecycler)

        bidSummaryRecyclerView.adapter?.notifyDataSetChanged()

        val bidSummaryBids = dialog.findViewById<TextView>(R.id.bidSummaryBids)
        bidSummaryBids.text = bidCount

        // Without a type column, the header's weightSum drops to 2 for the remaining two columns.
        if (!showHeaderType) {
            val bidSummaryHeader = dialog.findViewById<LinearLayout>(R.id.bidSummaryHeader)
            bidSummaryHeader.weightSum = 2f

            val bidSummaryHeaderType = dialog.findViewById<TextView>(R.id.bidSummaryHeaderType)
            bidSummaryHeaderType.visibility = View.GONE
        }

        val bidSummaryPoints = dialog.findViewById<TextView>(R.id.bidSummaryPoints)
        bidSummaryPoints.text = points.toString()

        val bidSummaryWalletBefore = dialog.findViewById<TextView>(R.id.bidSummaryWalletBefore)
        bidSummaryWalletBefore.text = formatStoredBalance()

        val bidSummaryWalletAfter = dialog.findViewById<TextView>(R.id.bidSummaryWalletAfter)
        // Shows the balance minus the total points. For example, a balance of 500 and a total of
        // 30 show 470.
        bidSummaryWalletAfter.text = balance.subtract(BigDecimal(points)).toString()

        bidSummarySubmit.setOnClickListener(ActivityDialogProceedClickListener(this, dialog))

        bidSummaryCancel.setOnClickListener(ChoiceGroupDismissListener(dialog))

        dialog.show()
    }

    /**
     * Empties the sheet before leaving, so the list and summary are reset as the activity goes
     * back.
     */
    fun onBackPressed(view: View) {
        bidSheet?.bids?.clear()
        refreshBids()
        onBackPressed()
    }

    /**
     * Does nothing when the type is unchanged, which keeps the existing bids. A real change
     * updates the header text, stores the new type and drops every bid entered under the old one.
     */
    fun setBidType(bidType: BidType) {
        if (bidSheet?.bidOn != bidType) {
            binding.marqueeText.text = "${resultDetails!!.providerName} ${bidType.name}"
            bidSheet?.bidOn = bidType
            bidSheet?.bids?.clear()

            refreshBids()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
