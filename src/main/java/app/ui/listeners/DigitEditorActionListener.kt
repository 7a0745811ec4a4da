package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import good.time.game.activities.games.ChoiceSpDpTpActivity
import good.time.game.activities.games.SingleDigitActivity
import good.time.game.activities.games.SinglePanaActivity
import good.time.game.activities.games.SpDpTpActivity
import good.time.game.activities.games.TriplePanaActivity

/**
 * Keyboard NEXT on a board's digit field moves focus to the following field. kind picks the board
 * and field: 0 choice SP DP TP right digit, 1 single digit, 2 choice SP DP TP middle digit,
 * 4 single pana, 5 SP DP TP, any other value triple pana. Kind 3 is the single pana points field,
 * whose DONE adds the bid (or hides the keyboard when the input is invalid).
 */
class DigitEditorActionListener(val target: BaseActivity, val kind: Int) : TextView.OnEditorActionListener {
    constructor(target: ChoiceSpDpTpActivity) : this(target, 0)
    constructor(target: SingleDigitActivity) : this(target, 1)


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (kind == 3) {
            // 6 is IME_ACTION_DONE; it is consumed whether or not validation passes.
            if (actionId != 6) return false
            val activity = target as SinglePanaActivity
            if (activity.validation.validate()) {
                activity.onAddClick(activity.binding.input)
            } else {
                activity.currentFocus?.apply {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
            return true
        }
        // 5 is IME_ACTION_NEXT; returning false leaves the default handling in place.
        if (actionId == 5) {
            when (kind) {
                0 -> (target as ChoiceSpDpTpActivity).binding.phoneInput.requestFocus()
                1 -> (target as SingleDigitActivity).binding.gameSingleDigitPoints.requestFocus()
                2 -> (target as ChoiceSpDpTpActivity).binding.noteInput.requestFocus()
                4 -> (target as SinglePanaActivity).binding.input.requestFocus()
                5 -> (target as SpDpTpActivity).binding.pointsInput.requestFocus()
                else -> (target as TriplePanaActivity).binding.gameTriplePanaPoints.requestFocus()
            }
        }
        return false
    }
}
