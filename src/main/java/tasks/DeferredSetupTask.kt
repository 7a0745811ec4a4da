/*
 * Runs one setup action, chosen by kind, on an untyped target and argument. Kind 1 supplies a
 * provider value to a holder: it swaps the value in and takes the pending handler under the
 * holder's lock, then calls the handler. Kind 2 opens a private SharedPreferences file on a cache,
 * but only when the cache has none yet and a Context is given. Other kinds fill the game rates
 * list of a RatesFragment, as DeferredListTask does, but through gameRatesRecycler.
 */
package tasks

import ui.list.RateAdapter as GameRateAdapter
import android.content.Context
import androidx.activity.result.d_2
import com.google.firebase.inject.Provider
import j9.t_2
import j9.u_2
import retrofit2.Response
import app.screens.RatesFragment
import selvotro.SelvoTro

/**
 * ga.b_2, R8's name of firebase-components' Provider, as the code merged into this class and
 * DeferredListTask uses it.
 */
internal typealias b_2 = Provider<Any?>

class DeferredSetupTask(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                d_2.d(target)
                throw NullPointerException()
            }
            1 -> {
                val holder = target as u_2
                val value = argument as b_2
                // holder.b must still be t_2.a. The first call replaces it, so any second call
                // fails with IllegalStateException.
                if (holder.b !== t_2.a) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Installs the value and takes the pending handler under the holder's lock
                val setupHandler = synchronized(holder) {
                    val pending = holder.a
                    holder.a = null
                    holder.b = value
                    pending
                }
                // The handler gets the value after the synchronized block has ended, so the call
                // happens outside the holder's lock.
                setupHandler.handle(value)
            }
            2 -> {
                val prefsCache = target as qa.u_2
                // Once a is set, later runs leave it alone. A null context also leaves it unset.
                val context = argument as Context?
                if (prefsCache.a == null && context != null) {
                    prefsCache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            else -> {
                val fragment = target as RatesFragment
                val response = argument as Response<*>
                val el = fragment.binding
                val rvRates = el?.gameRatesRecycler

                // When the binding or the game rates recycler is null, no adapter is created.
                if (rvRates != null) {
                    rvRates.adapter = GameRateAdapter(
                        response.body()!! as List<SelvoTro>,
                        fragment.requireContext()
                    )
                }

                // The recycler is looked up again, and only a GameRateAdapter is told that its
                // data changed.
                val currentRvRates = fragment.binding?.gameRatesRecycler
                val adapter = currentRvRates?.adapter
                (adapter as? GameRateAdapter)?.notifyDataSetChanged()
            }
        }
    }

}
