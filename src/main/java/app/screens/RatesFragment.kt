/*
 * Shows game, jackpot and starline rate lists, each in its own RecyclerView, fetched from the
 * server when the view is created. onCreateView builds the binding by hand and throws with the
 * name of the first absent view. onViewCreated calls l_2.n and enqueues three requests, handing
 * this fragment to each callback class. The public binding is cleared in onDestroyView.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.l_2
import androidx.recyclerview.widget.RecyclerView
import ixdabex.ServerApiProvider
import app.api.AppApi
import ke.FragmentRatesBinding as ActivityGameDashboardBinding
import good.time.game.R

class RatesFragment : BaseFragment() {
    var binding: ActivityGameDashboardBinding? = null
    private val repository: AppApi = ServerApiProvider.instance.getSecondaryService()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_rates, container, false)
        // missingId always names the RecyclerView being looked up, so a null result is reported by
        // its resource name.
        var missingId = R.id.gameRatesRecycler
        val gameRatesRecycler = view.findViewById<RecyclerView>(R.id.gameRatesRecycler)
        if (gameRatesRecycler != null) {
            missingId = R.id.jackpotRatesRecycler
            val jackpotRatesRecycler = view.findViewById<RecyclerView>(R.id.jackpotRatesRecycler)
            if (jackpotRatesRecycler != null) {
                missingId = R.id.starlineRatesRecycler
                val starlineRatesRecycler = view.findViewById<RecyclerView>(R.id.starlineRatesRecycler)
                if (starlineRatesRecycler != null) {
                    binding = ActivityGameDashboardBinding(
                        view as FrameLayout,
                        gameRatesRecycler,
                        jackpotRatesRecycler,
                        starlineRatesRecycler
                    )
                    title = getString(R.string.game_rates)
                    return binding?.root as FrameLayout?
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View) {
        l_2.n(context)
        // Only this callback receives the nullable context; the next two use requireContext(),
        // which throws if the fragment is not attached.
        repository.getGameRates().enqueue(RatesLoadCallback(this, context))
        repository.getStarlineRates().enqueue(StarlineRatesCallback(this, requireContext()))
        repository.getJackpotRates().enqueue(JackpotRatesCallback(this, requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view's RecyclerViews are no longer referenced.
        binding = null
    }
}
