/*
 * Turns the Done action (6) into a validated bid submission on either the digit-based jodi screen
 * or the two-digit panel group screen, chosen by id. The secondary constructors fix those ids at 0
 * and 1, and any id other than 0 is handled as the panel screen. Both branches follow one path:
 * validate, then either add from the points field or hide the keyboard.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import good.time.game.activities.games.DigitBasedJodiActivity
import good.time.game.activities.games.TwoDigitsPanelGroupActivity

// id selects which activity this listener acts on.
class PanelEditorListener(
    val target: BaseActivity,
    val id: Int
) : TextView.OnEditorActionListener {
    constructor(target: DigitBasedJodiActivity) : this(target, 0)
    constructor(target: TwoDigitsPanelGroupActivity) : this(target, 1)


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                val acvitity = target as DigitBasedJodiActivity
                // Done is consumed whether or not validation passes, so the TextView never applies
                // its default Done behaviour here; every other action returns false.
                if (actionId == 6) {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameDigitBasedJodiPoints)
                    } else {
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    true
                } else {
                    false
                }
            }
            else -> {
                val acvitity = target as TwoDigitsPanelGroupActivity
                if (actionId == 6) {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameTwoDigitsPanelGroupPoints)
                    } else {
                        // currentFocus may be null, in which case no keyboard hide is requested.
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
