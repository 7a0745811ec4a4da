package starlinecallbacks

import android.content.Intent
import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.games.starline.StarlineDashboardActivity
import jackpotcallbacks.dashboardGames
import retrofit2.Response
import selvotro.SelvoTro
import ui.list.GameRowAdapter

/**
 * Fills the starline dashboard with the games the server has starline rates for (see
 * dashboardGames). A tap opens the game's board with the market's "resultDetails".
 */
class StarlineDashboardCallback(
    private val activity: StarlineDashboardActivity,
    private val bothActive: Boolean
) : UnknownHostContextCallback<List<SelvoTro>>(activity) {

    override fun onSuccess(response: Response<List<SelvoTro>>) {
        val playTypes = response.body().orEmpty().map { it.gamePlayType }
        val games = dashboardGames(bothActive).filter { playTypes.containsAll(it.gamePlayType) }
        activity.binding.recyclerView.adapter = GameRowAdapter(games, activity) { gameActivity ->
            activity.startActivity(Intent(activity, gameActivity).putExtra("resultDetails", activity.resultDetails))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onError(error: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
