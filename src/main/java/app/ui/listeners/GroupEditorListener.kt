/*
 * Maps editor actions to field navigation or bid submission on three jodi and panel screens,
 * selected by id. The secondary constructors fix id 0 for the digit-based screen and id 2 for the
 * two-digit panel screen. The group jodi branch is therefore reached only through the primary
 * constructor with id 1. Next (5) moves focus to the points field, and Done (6) validates and
 * adds.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import good.time.game.activities.games.DigitBasedJodiActivity
import good.time.game.activities.games.GroupJodiActivity
import good.time.game.activities.games.TwoDigitsPanelGroupActivity

// id selects which activity this listener acts on.
class GroupEditorListener(
    val target: BaseActivity,
    val id: Int
) : TextView.OnEditorActionListener {
    constructor(target: DigitBasedJodiActivity) : this(target, 0)
    constructor(target: TwoDigitsPanelGroupActivity) : this(target, 2)


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                val acvitity = target as DigitBasedJodiActivity
                if (actionId == 5) {
                    acvitity.binding.gameDigitBasedJodiPoints.requestFocus()
                }
                false
            }
            1 -> {
                val acvitity = target as GroupJodiActivity
                // Only Done is consumed here; returning true in both the valid and invalid cases
                // stops the TextView's default Done handling.
                if (actionId != 6) {
                    false
                } else {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameGroupJodiPoints)
                    } else {
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    true
                }

            }
            else -> {
                // Any id other than 0 or 1 lands here, including the 2 set by the panel
                // constructor.
                val acvitity = target as TwoDigitsPanelGroupActivity
                if (actionId == 5) {
                    acvitity.binding.gameTwoDigitsPanelGroupPoints.requestFocus()
                }
                false
            }
        }
    }
}
