package jackpotcallbacks

import android.content.Intent
import app.dialogs.ErrorDialogs
import app.ui.listeners.GameRegistry
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.games.jackpot.JackpotDashboardActivity
import retrofit2.Response
import selvotro.SelvoTro
import ui.list.GameRowAdapter

/**
 * Fills the jackpot dashboard with the games the server has rates for, like the game dashboard:
 * the one-side games always, the jodi games (which need both sides) only when both open and close
 * are active. A tap opens the game's board with the market's "resultDetails".
 */
class RatesWithStatusCallback(
    private val activity: JackpotDashboardActivity,
    private val bothActive: Boolean
) : UnknownHostContextCallback<List<SelvoTro>>(activity) {

    override fun onSuccess(response: Response<List<SelvoTro>>) {
        val playTypes = response.body().orEmpty().map { it.gamePlayType }
        val games = dashboardGames(bothActive).filter { playTypes.containsAll(it.gamePlayType) }
        activity.binding.recycler.adapter = GameRowAdapter(games, activity) { gameActivity ->
            activity.startActivity(Intent(activity, gameActivity).putExtra("resultDetails", activity.resultDetails))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun onError(error: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}

/** The games of the session and jodi registries as dashboard rows; jodi games only when [bothActive]. */
fun dashboardGames(bothActive: Boolean): List<GameRegistry.GameData<*>> {
    val games = ArrayList<GameRegistry.GameData<*>>()
    ad.SessionGameRegistry.games.forEach { games.add(GameRegistry.GameData(it.name, it.icon, false, it.gamePlayType, it.activity)) }
    if (bothActive) {
        zc.JodiGameRegistry.games.forEach { games.add(GameRegistry.GameData(it.name, it.icon, true, it.gamePlayType, it.activity)) }
    }
    return games
}
