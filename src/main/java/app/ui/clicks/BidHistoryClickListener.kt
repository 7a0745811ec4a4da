/*
 * Dispatches a click by kind: 0 toggles WAIT in a bid filter, 1 forwards to a bid row's handler, 2
 * opens bid history with a fade, and any other value dismisses a dialog. target must be the type
 * the chosen branch casts to.
 */
package app.ui.clicks

import app.bid.BidListAdapter
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import good.time.game.activities.history.BidHistoryActivity
import app.screens.MyBidsFragment
import ud.BidResult
import app.ui.SafeDialog

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class BidHistoryClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidResults.add(BidResult.WAIT)
            else f.bidResults.remove(BidResult.WAIT)
        }
        1 -> {
            val vh = target as BidListAdapter.Bid
            // A row with no bid bound ignores the click.
            vh.bid?.let { vh.onClick(it) }
        }
        2 -> {
            val f = target as MyBidsFragment
            f.startActivity(Intent(f.requireContext(), BidHistoryActivity::class.java))
            // Must follow startActivity directly to replace the default transition.
            f.activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        else -> {
            (target as SafeDialog).dismiss()
        }
    }
    }
}
