/*
 * Handles editor actions for four screens selected by id, and id 3 and above all fall to the bank
 * details fragment. Three branches react only to Next (5), either moving focus to another field or
 * triggering a confirm. They then return false, so the TextView still runs its default Next
 * handling. The red bracket branch reacts only to Done (6), validating before adding and returning
 * true in both outcomes.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.screens.BankDetailsFragment
import good.time.game.activities.games.HalfSangamBActivity
import good.time.game.activities.games.RedBracketActivity
import good.time.game.activities.init.SignupChangeMobileActivity

// id selects which screen this listener acts on.
class ConfirmEditorListener(
    val target: Any,
    val id: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> {
                val acvitity = target as HalfSangamBActivity
                if (actionId == 5) {
                    acvitity.binding.secondInput.requestFocus()
                }
                false
            }
            1 -> {
                val acvitity = target as RedBracketActivity
                if (actionId != 6) {
                    false
                } else {
                    if (acvitity.validation.validate()) {
                        acvitity.onAddClick(acvitity.binding.gameRedBracketPoints)
                    } else {
                        // When validation fails, the keyboard is dismissed from whichever view
                        // holds focus; if nothing is focused, nothing happens.
                        acvitity.currentFocus?.apply {
                            val imm = acvitity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(windowToken, 0)
                        }
                    }
                    true
                }
            }
            2 -> {
                val acvitity = target as SignupChangeMobileActivity
                if (actionId == 5) {
                    acvitity.onConfirm(acvitity.binding.confirm)
                }
                false
            }
            else -> {
                val acvitity = target as BankDetailsFragment
                if (actionId == 5) {
                    // The safe calls make this a no-op while binding is null.
                    acvitity.binding?.bankHolderName?.requestFocus()
                }
                false
            }
        }
    }
}
