/*
 * Dispatches a click by kind: 0 toggles LOST in a bid filter, 1 opens the bank-details screen, and
 * any other value sends a withdrawal request. Each branch casts target to its own type, so kind
 * and target must match.
 */
package app.ui.clicks

import android.view.View
import android.widget.CheckBox
import androidx.activity.l_2
import bid.BidDetails2
import good.time.game.R
import good.time.game.activities.MainActivity
import app.wallet.WithdrawRequest
import app.screens.BankDetailsFragment
import app.screens.BaseFragment
import app.screens.FundsFragment
import app.screens.WithdrawCallback
import app.screens.WithdrawFundFragment
import ud.BidResult

/**
 * Shared click handler: [kind] selects the action, [target] is the object it works on.
 */
class BankDetailsClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
    when (kind) {
        0 -> {
            val f = target as BidDetails2
            // Runs after the checkbox flips, so isChecked is the new state.
            if ((v as CheckBox).isChecked) f.bidResults.add(BidResult.LOST)
            else f.bidResults.remove(BidResult.LOST)
        }
        1 -> {
            val f = target as FundsFragment
            val next: BaseFragment = BankDetailsFragment()
            next.title = f.getString(R.string.bank_details)
            (f.activity as MainActivity?)?.showFragment(next)
        }
        else -> {
            val f = target as WithdrawFundFragment
            if (f.validator.validate()) {
                l_2.n(f.context)
                // Reached only when validate() passes, and the result arrives later in
                // WithdrawCallback, not here.
                f.repository.requestWithdraw(WithdrawRequest(f.binding?.points?.text.toString().toLong()))
                    .enqueue(WithdrawCallback(f, f.context))
            }
        }
    }
    }
}
