/*
 * Dispatches a click by kind: 0 toggles WAIT in a bid filter from a checkbox, and any other value
 * opens bank history from the funds screen. target must match the type the branch casts to.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import good.time.game.activities.history.BankHistoryActivity
import app.screens.FundsFragment
import ud.BidResult

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class BankHistoryClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            // isChecked already holds the flipped state.
            if ((v as CheckBox).isChecked) f.bidResults.add(BidResult.WAIT)
            else f.bidResults.remove(BidResult.WAIT)
        }
        else -> {
            val f = target as FundsFragment
            f.startActivity(Intent(f.requireContext(), BankHistoryActivity::class.java))
        }
    }
    }
}
