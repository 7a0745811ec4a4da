/*
 * Dispatches a click by kind: 0 toggles CLOSE in a bid filter, 1 submits chat feedback, 2 forwards
 * to a reverse-digit bid row, 3 opens Starline result history with a fade, and any other value
 * retries and closes the shared dialog. target must match the type cast in the chosen branch.
 */
package app.ui.clicks

import app.bid.ReverseDigitBidAdapter
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import app.dialogs.DialogHolder
import good.time.game.activities.history.StarlineResultHistoryActivity
import good.time.game.activities.support.ChatActivity
import app.screens.MyBidsFragment
import ud.BidType

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class PaymentHistoryClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidOns.add(BidType.CLOSE)
            else f.bidOns.remove(BidType.CLOSE)
        }
        1 -> {
            val a = target as ChatActivity
            a.submitFeedback(2)
        }
        2 -> {
            val vh = target as ReverseDigitBidAdapter.ReverseDigitBidViewHolder
            // A row with no bid bound ignores the click.
            vh.bid?.let { vh.onClick(it) }
        }
        3 -> {
            val f = target as MyBidsFragment
            f.startActivity(Intent(f.requireContext(), StarlineResultHistoryActivity::class.java))
            f.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        else -> {
            (target as DialogHolder.DialogCallbacks).onRetry()
            // Runs after onRetry, and the !! throws if DialogHolder holds no dialog at that point.
            DialogHolder.dialog!!.dismiss()
        }
    }
    }
}
