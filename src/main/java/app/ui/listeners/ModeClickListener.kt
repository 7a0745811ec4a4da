/*
 * Dispatches a click on id. Id 0 dismisses the dialog in a reference holder, and id 1 mirrors a
 * checkbox into a bid filter by adding WAIT when checked and removing it when unchecked. Any other
 * id sends feedback with code 5 from the chat screen.
 */
package app.ui.listeners

import android.view.View
import android.widget.CheckBox
import app.ui.SafeDialog
import ud.BidResult
import good.time.game.activities.support.ChatActivity
import kotlin.jvm.internal.Ref
import bid.BidDetails2

// id selects which kind of target this listener acts on.
class ModeClickListener(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (id) {
            0 -> (target as Ref.ObjectRef<SafeDialog>).element.dismiss()
            1 -> {
                val bidFilters = target as BidDetails2
                val bidResults = bidFilters.bidResults
                val bidResult = BidResult.WAIT
                if ((view as CheckBox).isChecked) {
                    bidResults.add(bidResult)
                } else {
                    bidResults.remove(bidResult)
                }
            }
            else -> (target as ChatActivity).submitFeedback(5)
        }
    }
}
