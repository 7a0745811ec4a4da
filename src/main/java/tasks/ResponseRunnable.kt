package tasks

import app.result.ResultDetails
import app.results.GameResultAdapter
import app.screens.HomeFragment
import app.screens.ResultDetailsAction
import common.PageResponse
import retrofit2.Response

/**
 * Run on the UI thread with the home screen's reply to today's game results (the callers pass
 * kind 2): lists them, a tap going to ResultDetailsAction.
 */
class ResponseRunnable(
    val fragment: HomeFragment,
    val response: Response<PageResponse<ResultDetails>>,
    val kind: Int
) : Runnable {
    override fun run() {
        val list = fragment.binding?.gameResultList ?: return
        val results = response.body()?.content ?: emptyList()
        list.adapter = GameResultAdapter(results, fragment.requireContext(), ResultDetailsAction(fragment))
    }
}
