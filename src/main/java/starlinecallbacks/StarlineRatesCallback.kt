/*
 * Fills in the starline screen's rate fields from the server's reply. On success, each rate whose
 * play type is one of four shown types is formatted with the activity's decimalFormat into that
 * type's text view. Any failure shows the generic error dialog.
 */
package starlinecallbacks

import app.dialogs.ErrorDialogs
import bralatix.UnknownHostContextCallback
import errors.ApiError
import good.time.game.activities.games.starline.StarlineActivity
import retrofit2.Response
import selvotro.SelvoTro
import ud.GamePlayType

/** Shows the starline single digit, single, double and triple pana rates on the starline screen. */
class StarlineRatesCallback(private val activity: StarlineActivity) :
    UnknownHostContextCallback<List<SelvoTro>>(activity) {

    override fun onSuccess(response: Response<List<SelvoTro>>) {
        // A null body leaves all four fields as they were.
        response.body()?.forEach {
            // Other play types map to null and are skipped. If the reply repeats a type, the last
            // entry's rate is the one left showing.
            val view = when (it.gamePlayType) {
                GamePlayType.SINGLE_DIGIT -> activity.binding.singleDigitRate
                GamePlayType.SINGLE_PANA -> activity.binding.singlePanaRate
                GamePlayType.DOUBLE_PANA -> activity.binding.doublePanaRate
                GamePlayType.TRIPLE_PANA -> activity.binding.triplePanaRate
                else -> null
            }
            view?.text = activity.decimalFormat.format(it.rate)
        }
    }

    override fun onError(error: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
