/*
 * Inflates the funds screen, sets its title and wires six buttons to click listeners, each built
 * from the fragment and an integer. The binding exists only between onCreateView and
 * onDestroyView. onViewCreated reaches the buttons through that binding, so it attaches nothing
 * when no view has been inflated.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.results.DispatchingClickListener
import app.ui.clicks.BankDetailsClickListener
import app.ui.clicks.BankHistoryClickListener
import app.ui.clicks.MultiActionClickListener
import app.ui.clicks.WithdrawHistoryClickListener
import app.ui.listeners.WithdrawClickListener
import ke.FragmentFundsBinding
import good.time.game.R

class FundsFragment : BaseFragment() {
    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not hold
     * the old view hierarchy.
     */
    private var binding: FragmentFundsBinding? = null

    override fun onViewCreated(view: View) {

        // The safe call makes this a no-op when binding is null, for example if onCreateView has
        // not run.
        binding?.apply {
            fundsAddFund.setOnClickListener(DispatchingClickListener(this@FundsFragment, 1))
            fundsAddFundHistory.setOnClickListener(MultiActionClickListener(this@FundsFragment, 2))

            fundsWithdraw.setOnClickListener(WithdrawClickListener(this@FundsFragment, 2))
            fundsFundRequest.setOnClickListener(WithdrawHistoryClickListener(this@FundsFragment, 1))

            fundsBank.setOnClickListener(BankDetailsClickListener(this@FundsFragment, 1))
            fundsBankHistory.setOnClickListener(BankHistoryClickListener(this@FundsFragment, 1))

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the framework adds the returned root to container itself.
        binding = FragmentFundsBinding.inflate(layoutInflater, container, false)
        title = getString(R.string.funds)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Read by DispatchingClickListener (an R8 leftover); its value is not used. */
        const val defaultIndex = 0
    }
}
