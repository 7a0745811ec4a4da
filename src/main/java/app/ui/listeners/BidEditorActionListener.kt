package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import com.basgeekball.awesomevalidation.AwesomeValidation
import good.time.game.activities.games.ChoiceSpDpTpActivity
import good.time.game.activities.games.DpMotorActivity
import good.time.game.activities.games.OddEvenActivity
import good.time.game.activities.games.PanelGroupActivity
import good.time.game.activities.games.SingleDigitActivity
import good.time.game.activities.games.TriplePanaActivity

/**
 * Points field DONE of a board: valid input adds the bid through the board's onAddClick, invalid
 * input only hides the keyboard. kind picks the board: 0 choice SP DP TP, 1 single digit, 2 DP
 * motor, 3 odd even, 4 triple pana, any other value panel group.
 */
class BidEditorActionListener(val target: BaseActivity, val kind: Int) : TextView.OnEditorActionListener {
    constructor(target: DpMotorActivity) : this(target, 2)

    constructor(target: ChoiceSpDpTpActivity) : this(target, 0)
    constructor(target: SingleDigitActivity) : this(target, 1)
    constructor(target: OddEvenActivity) : this(target, 3)


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is IME_ACTION_DONE; it is consumed whether or not validation passes.
        if (actionId != 6) return false
        when (kind) {
            0 -> (target as ChoiceSpDpTpActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.phoneInput) } }
            1 -> (target as SingleDigitActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.gameSingleDigitPoints) } }
            2 -> (target as DpMotorActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.gameDpMotorPoints) } }
            3 -> (target as OddEvenActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.points) } }
            4 -> (target as TriplePanaActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.gameTriplePanaPoints) } }
            else -> (target as PanelGroupActivity).let { addOrHide(it.validation) { it.onAddClick(it.binding.gamePanelGroupPoints) } }
        }
        return true
    }

    private fun addOrHide(validation: AwesomeValidation, add: () -> Unit) {
        if (validation.validate()) {
            add()
        } else {
            // With no focused view there is no window token, so the keyboard is left as is.
            val focused: View? = target.currentFocus
            if (focused != null) {
                val imm = target.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
    }
}
