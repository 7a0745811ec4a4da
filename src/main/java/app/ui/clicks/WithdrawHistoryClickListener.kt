/*
 * Dispatches a click by kind: 0 toggles WON in a bid filter, 1 opens withdraw history from the
 * funds screen, and any other value shows the contact dialog from the withdraw screen. target must
 * be the type cast in the chosen branch, or the cast throws.
 */
package app.ui.clicks

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import bid.BidDetails2
import app.dialogs.SpecialDialogs
import good.time.game.activities.history.WithdrawHistoryActivity
import screens.DenyAction
import app.screens.FundsFragment
import app.screens.DialNumberAction as GrantAction
import app.screens.NoOpViewAction.INSTANCE as RequestCodes
import app.screens.WithdrawFundFragment
import ud.BidResult

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class WithdrawHistoryClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            // isChecked already reflects the flipped state when the listener runs.
            if ((v as CheckBox).isChecked) f.bidResults.add(BidResult.WON)
            else f.bidResults.remove(BidResult.WON)
        }
        1 -> {
            val f = target as FundsFragment
            f.startActivity(Intent(f.requireContext(), WithdrawHistoryActivity::class.java))
        }
        else -> {
            val f = target as WithdrawFundFragment
            // The three actions are passed by position, in the same order as the other
            // contact-dialog calls here.
            SpecialDialogs.showContactDialog(
                f.context,
                RequestCodes,
                GrantAction(f),
                DenyAction(f)
            )
        }
    }
    }
}
