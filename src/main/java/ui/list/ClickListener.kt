package ui.list

import android.view.View
import android.widget.CheckBox

import app.ui.SlidingMenu

class ClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * The target's class must match the type; a mismatched pair throws ClassCastException.
     */
    override fun onClick(v: View?) {
        // type 0: checkbox toggled in a view holder; any other value: close the sliding menu
        when (type) {
            0 -> (target as BidFilterAdapter.BidFilterViewHolder).onChecked(v as CheckBox)

            else -> (target as SlidingMenu).run {
                fullySlid = false
                applyAction(3)
            }
        }
    }
}
