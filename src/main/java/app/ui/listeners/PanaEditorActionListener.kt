/*
 * Handles editor actions for two game screens, chosen by kind. Kind 0, on the double pana screen,
 * moves focus to the points field on Next. Any other kind, on the half sangam B screen, adds the
 * entry on Done if validation passes and otherwise hides the soft keyboard. Only Done is consumed.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.activity.BaseActivity
import good.time.game.activities.games.DoublePanaActivity
import good.time.game.activities.games.HalfSangamBActivity

class PanaEditorActionListener(
    private val owner: BaseActivity,
    private val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // If kind doesn't match the owner's actual subclass, the cast in that branch throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val act = owner as DoublePanaActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_NEXT -> {
                        act.binding.gameDoublePanaPoints.requestFocus()
                        // Returning false leaves Next unconsumed, so default IME handling still
                        // runs after this focus request.
                        false
                    }

                    else -> false
                }
            }
            else -> {
                val act = owner as HalfSangamBActivity
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (act.validation.validate()) {
                            act.onAddClick(act.binding.gameHalfSangamBPoints)
                        } else {
                            // The keyboard is hidden only when some view has focus, since its
                            // window token identifies the window.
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
        }
    }
}
