package tasks

import ui.list.RateAdapter as GameRateAdapter
import retrofit2.Response as y_2
import app.screens.RatesFragment
import selvotro.SelvoTro

class DeferredListTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // Same as the rates branch of DeferredSetupTask, but for the starline list.
                val fragment = target as RatesFragment
                val response = argument as y_2<*>
                val el = fragment.binding
                val rvRates = el?.rvStarlineRates
                if (rvRates != null) {
                    rvRates.adapter = GameRateAdapter(
                        response.body()!! as List<SelvoTro>,
                        fragment.R()
                    )
                }
                val currentRvRates = fragment.binding?.rvStarlineRates
                val adapter = currentRvRates?.adapter
                (adapter as GameRateAdapter).notifyDataSetChanged()
            }
        }
    }

}
