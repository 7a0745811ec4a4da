/*
 * On Done (action 6) from the half sangam A screen, submits the points entry when validation
 * passes and otherwise hides the soft keyboard. It returns true so the action counts as handled,
 * and any other action returns false and is left to the TextView.
 */
package app.ui.listeners

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import good.time.game.activities.games.HalfSangamAActivity

class HalfSangamEditorListener(val activity: HalfSangamAActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == 6) {
            if (activity.validation.validate()) {
                activity.onAddClick(activity.binding.gameHalfSangamAPoints)
            } else {
                activity.currentFocus?.apply {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(windowToken, 0)
                }
            }
            true
        } else false
    }
}
