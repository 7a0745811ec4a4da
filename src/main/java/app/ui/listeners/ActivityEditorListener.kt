/*
 * Reacts to keyboard editor actions on two game screens, picked by id. On the first screen, Next
 * (action 5) moves focus to the digits field. On the second, Done (action 6) validates the input
 * and then either adds the entry or hides the soft keyboard. Any id other than 0 is treated as the
 * second screen.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import good.time.game.activities.games.HalfSangamAActivity
import good.time.game.activities.games.SpDpTpActivity

// id selects which activity this listener acts on.
class ActivityEditorListener(val target: BaseActivity, val id: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                val acvitity = target as HalfSangamAActivity
                if (actionId == 5) {
                    acvitity.binding.digitsInput.requestFocus()
                }
                false
            }
            else -> {
                val acvitity = target as SpDpTpActivity
                // Returning true after Done marks the action consumed, so the TextView skips its
                // own default handling; other actions return false and keep it.
                if (actionId != 6) {
                    false
                } else {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameSpDpTpPoints)
                    } else {
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    true
                }

            }
        }
    }
}
