/*
 * Dispatches a click by kind: 0 toggles OPEN in a bid filter, 1 forwards to a Starline result
 * row's handler, 2 opens payment history from the funds screen, and any other value saves a fixed
 * language code. target must match each branch's cast.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import good.time.game.activities.history.PaymentHistoryActivity
import app.results.StarlineResultAdapter
import app.screens.FundsFragment
import app.screens.SettingsFragment
import ud.BidType

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class MultiActionClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            if ((v as CheckBox).isChecked) f.bidOns.add(BidType.OPEN)
            else f.bidOns.remove(BidType.OPEN)
        }
        1 -> {
            val vh = target as StarlineResultAdapter.StarlineViewHolder
            // A row with no details bound ignores the click.
            vh.details?.let { vh.onClick(it) }
        }
        2 -> {
            val f = target as FundsFragment
            f.startActivity(Intent(f.requireContext(), PaymentHistoryActivity::class.java))
        }
        else -> {
            val f = target as SettingsFragment
            f.saveLanguage("gu")
        }
    }
    }
}
