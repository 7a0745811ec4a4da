/*
 * Handles a click by dispatching on id to one of four actions on target: dismissing a dialog,
 * toggling LOST in a bid filter's results, sending chat feedback, or opening the bid of a list
 * row. target must have the type its id's branch casts to, or the cast throws ClassCastException.
 */
package app.ui.listeners

import app.bid.BidNumberAdapter
import android.view.View
import android.widget.CheckBox
import app.ui.SafeDialog
import ud.BidResult
import good.time.game.activities.support.ChatActivity
import kotlin.jvm.internal.Ref
import bid.BidDetails2

// id selects which kind of target this listener acts on.
class ActionClickListener(val target: Any, val id: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            // element is read at click time, so a dialog stored into the holder after this
            // listener was built is the one dismissed.
            0 -> (target as Ref.ObjectRef<SafeDialog>).element.dismiss()
            1 -> {
                val bidFilters = target as BidDetails2
                val bidResults = bidFilters.bidResults
                val bidResult = BidResult.LOST
                if ((view as CheckBox).isChecked) {
                    bidResults.add(bidResult)
                } else {
                    bidResults.remove(bidResult)
                }
            }
            2 -> (target as ChatActivity).submitFeedback(4)
            else -> {
                val holder = target as BidNumberAdapter.BidNumberViewHolder
                // Rows with no bid bound ignore the click.
                holder.bid?.let { holder.onClick(it) }
            }
        }
    }
}
