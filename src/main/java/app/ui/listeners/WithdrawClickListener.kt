/*
 * Dispatches a click on id. Id 0 dismisses a dialog held in a reference holder, and id 1 mirrors a
 * checkbox by adding or removing CLOSE in a bid filter's bidOns. Any other id opens a withdraw
 * screen from the funds fragment.
 */
package app.ui.listeners

import android.view.View
import android.widget.CheckBox
import app.ui.SafeDialog
import ud.BidType
import app.screens.FundsFragment
import app.screens.WithdrawFundFragment
import good.time.game.R
import good.time.game.activities.MainActivity
import kotlin.jvm.internal.Ref
import bid.BidDetails2

// id selects which kind of target this listener acts on.
class WithdrawClickListener(val target: Any, val id: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (id) {
            0 -> (target as Ref.ObjectRef<SafeDialog>).element.dismiss()
            1 -> {
                val bidFilters = target as BidDetails2
                val bidResults = bidFilters.bidOns
                val bidResult = BidType.CLOSE
                if ((view as CheckBox).isChecked) {
                    bidResults.add(bidResult)
                } else {
                    bidResults.remove(bidResult)
                }
            }
            else -> {
                val fragment = target as FundsFragment
                // The new fragment takes its title from a string resource and is shown through the
                // host activity, which must be a MainActivity; if there is no host activity,
                // nothing is shown.
                val withdrawFragment = WithdrawFundFragment()
                withdrawFragment.title = fragment.getString(R.string.withdraw_fund)
                fragment.activity?.apply { (this as MainActivity).showFragment(withdrawFragment) }
            }
        }
    }
}
