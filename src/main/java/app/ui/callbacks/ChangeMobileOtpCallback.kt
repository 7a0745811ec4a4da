package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.dialogs.ErrorDialogs
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import good.time.game.activities.init.NewPinActivity
import retrofit2.Response

/**
 * Reply to the OTP sent to recover the account a mobile number already belongs to: the user goes
 * on to set a new MPIN for that account (NewPinActivity with its username and mobile).
 */
class ChangeMobileOtpCallback(
    val activity: Activity,
    val username: String,
    val mobile: String
) : IoErrorContextCallback<Void>(activity) {

    override fun onSuccess(response: Response<Void>) {
        Toast.makeText(activity, activity.getString(R.string.otp_sent), Toast.LENGTH_SHORT).show()
        activity.startActivity(
            Intent(activity, NewPinActivity::class.java)
                .putExtra("username", username)
                .putExtra("mobile", mobile)
        )
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onApiError(error: ErrorResponse) {
        val message = if (error.code == "LIMITED_OTP") activity.getString(R.string.otp_limit) else error.message
        ErrorDialogs.showErrorDialog(activity, message) {}
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
    }
}
