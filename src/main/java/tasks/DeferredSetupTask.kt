package tasks

import ui.list.RateAdapter as GameRateAdapter
import retrofit2.Response as y_2
import app.screens.RatesFragment
import selvotro.SelvoTro

/**
 * Fills the game rates list (RatesLoadCallback passes kind 3). The kinds 0-2 that R8 had merged
 * in here were Firebase internals, not app code.
 */
class DeferredSetupTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                val fragment = target as RatesFragment
                val response = argument as y_2<*>
                val el = fragment.binding
                val rvRates = el?.rvRates

                if (rvRates != null) {
                    rvRates.adapter = GameRateAdapter(
                        response.body()!! as List<SelvoTro>,
                        fragment.R()
                    )
                }

                val currentRvRates = fragment.binding?.rvRates
                val adapter = currentRvRates?.adapter
                (adapter as GameRateAdapter).notifyDataSetChanged()
            }
        }
    }

}
