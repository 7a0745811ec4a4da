/*
 * Network callback for the jackpot screen's rate list: success updates the status text, failure
 * opens the error dialog.
 */
package jackpotcallbacks

import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.games.jackpot.JackpotActivity
import retrofit2.Response
import selvotro.SelvoTro
import ud.GamePlayType

/** Shows the jackpot jodi rate on the jackpot screen, formatted with the screen's decimal format. */
class RatesCallback(private val activity: JackpotActivity) :
    UnknownHostContextCallback<List<SelvoTro>>(activity) {

    override fun onSuccess(response: Response<List<SelvoTro>>) {
        // Takes the first jodi-digits entry only; a null body or no such entry leaves the status
        // text as it was.
        response.body()?.firstOrNull { it.gamePlayType == GamePlayType.JODI_DIGITS }?.let {
            activity.binding.statusText.text = activity.decimalFormat.format(it.rate)
        }
    }

    override fun onError(error: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
