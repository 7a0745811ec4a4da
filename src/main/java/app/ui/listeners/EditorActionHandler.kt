/*
 * Routes keyboard actions to one of three screens by kind, casting the activity to match. Kind 0
 * handles Done on the Jodi screen by adding a valid entry or hiding the keyboard. Kind 1 moves
 * focus to the input field on Next. Any other kind runs verification on Done. Only the Done
 * branches return true to consume the event.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import good.time.game.activities.games.JodiActivity
import good.time.game.activities.games.SangamActivity
import good.time.game.activities.init.SignupVerifyActivity

class EditorActionHandler(
    private val activity: AppCompatActivity,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // If kind doesn't match the activity's real type, the cast below throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val act = activity as JodiActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (act.validation.validate()) {
                            act.onAddClick(act.binding.gameJodiPoints)
                        } else {
                            if (act.currentFocus != null) {
                                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(act.currentFocus!!.windowToken, 0)
                            }
                        }
                        true
                    }

                    else -> false
                }
            }
            1 -> {
                val act = activity as SangamActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        act.binding.input.requestFocus()
                        // Returning false leaves the event unconsumed, so default Next handling
                        // still runs after this focus change.
                        false
                    }

                    else -> false
                }
            }
            else -> {
                val act = activity as SignupVerifyActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // Done calls the same handler as the verify control and passes that view
                        // as the clicked one.
                        act.onVerify(act.binding.verify)
                        true
                    }

                    else -> false
                }
            }
        }
    }
}
