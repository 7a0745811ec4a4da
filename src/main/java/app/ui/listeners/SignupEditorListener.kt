/*
 * Handles editor actions for five screens chosen by id, and id 4 and above are all treated as the
 * bank details fragment. Most branches react to Next (5) by moving focus or advancing the signup
 * form, then return false so the TextView's own Next handling still runs. Only the SP motor branch
 * reacts to Done (6), by validating and adding; the single-argument constructor selects it with id
 * 2.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.screens.BankDetailsFragment
import good.time.game.activities.games.HalfSangamBActivity
import good.time.game.activities.games.RedBracketActivity
import good.time.game.activities.games.SpMotorActivity
import good.time.game.activities.init.SignupActivity

// id selects which screen this listener acts on.
class SignupEditorListener(
    val target: Any,
    val id: Int
) : TextView.OnEditorActionListener {
    /**
     * Fixes id at 2, so callers holding an SpMotorActivity reach the Done-handling branch without
     * passing an id.
     */
    constructor(target: SpMotorActivity) : this(target, 2)


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                val acvitity = target as HalfSangamBActivity
                if (actionId == 5) {
                    acvitity.binding.firstInput.requestFocus()
                }
                false
            }
            1 -> {
                val acvitity = target as RedBracketActivity
                if (actionId == 5) {
                    acvitity.binding.gameRedBracketPoints.requestFocus()
                }
                false
            }
            2 -> {
                val acvitity = target as SpMotorActivity
                if (actionId != 6) {
                    false
                } else {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameSpMotorPoints)
                    } else {
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    // Returned for both outcomes, so the Done action is consumed even when
                    // validation fails.
                    true
                }

            }
            3 -> {
                val acvitity = target as SignupActivity
                if (actionId == 5) {
                    acvitity.onNext(acvitity.binding.next)
                }
                false
            }
            else -> {
                val acvitity = target as BankDetailsFragment
                if (actionId == 5) {
                    // Does nothing while binding is null.
                    acvitity.binding?.bankIfsc?.requestFocus()
                }
                false
            }
        }
    }
}
