/*
 * Runs one deferred action, chosen by kind, on an untyped target and argument. Each branch casts
 * them to the types it needs. Kind 1 adds a provider, or the value it yields, to one of two
 * collections under the target's lock. Kind 2 stores any non-null result that a d_2 returns for an
 * f_2. Every other kind fills the starline rates list of a RatesFragment from a Retrofit response.
 */
package tasks

import ui.list.RateAdapter as GameRateAdapter
import j9.r_2
import java.util.Objects
import retrofit2.Response
import app.screens.RatesFragment
import selvotro.SelvoTro
import xa.d_2
import za.f_2

class DeferredListTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                Objects.requireNonNull(target)
                throw NullPointerException()
            }
            // While target.b is null, the provider itself is queued in target.a. Otherwise its
            // value is fetched at once with get() and added to target.b. The lock keeps the null
            // check and the add together.
            1 -> synchronized(target as r_2) {
                if (target.b == null) {
                    target.a.add(argument as b_2)
                } else {
                    target.b.add((argument as b_2).get())
                }
            }

            2 -> {
                val provider = target as d_2
                // A null result is skipped, so nothing is added.
                provider.b(argument as f_2)?.let {
                    provider.b.add(it)
                }
            }

            else -> {
                val fragment = target as RatesFragment
                val response = argument as Response<*>
                val el = fragment.binding
                val rvRates = el?.starlineRatesRecycler
                // If the binding or the recycler is null, no adapter is set, and the refresh below
                // has nothing to notify.
                if (rvRates != null) {
                    rvRates.adapter = GameRateAdapter(
                        response.body()!! as List<SelvoTro>,
                        fragment.requireContext()
                    )
                }
                // The binding is read again here instead of reusing rvRates. Only an adapter that
                // is a GameRateAdapter is notified.
                val currentRvRates = fragment.binding?.starlineRatesRecycler
                val adapter = currentRvRates?.adapter
                (adapter as? GameRateAdapter)?.notifyDataSetChanged()
            }
        }
    }

}
