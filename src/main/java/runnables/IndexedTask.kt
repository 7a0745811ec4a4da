package runnables

import app.screens.RatesFragment
import retrofit2.Response
import selvotro.SelvoTro
import ui.list.RateAdapter

/**
 * Run on the UI thread with the jackpot rates reply (the callers pass kind 4): fills the jackpot
 * list of the rates screen, as DeferredSetupTask and DeferredListTask do for the other two.
 */
class IndexedTask(val fragment: RatesFragment, val response: Response<*>, val kind: Int) : Runnable {
    override fun run() {
        val rvRates = fragment.binding?.jackpotRatesRecycler ?: return
        @Suppress("UNCHECKED_CAST")
        rvRates.adapter = RateAdapter(response.body() as List<SelvoTro>, fragment.requireContext())
        rvRates.adapter?.notifyDataSetChanged()
    }
}
