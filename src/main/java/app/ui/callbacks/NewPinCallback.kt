package app.ui.callbacks

import android.content.Intent
import android.widget.Toast
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import good.time.game.activities.init.MpinLoginActivity
import good.time.game.activities.init.NewPinActivity
import retrofit2.Response

/**
 * Reply to setting a new MPIN with the OTP. On success this device keeps the account as
 * registered and verified (the OTP proved the mobile), forgets the MPIN kept for biometric login
 * (it is the old one) and opens the MPIN login afresh. A refused OTP or MPIN shows the server's
 * message and shakes the button.
 */
class NewPinCallback(
    val activity: NewPinActivity,
    val username: String,
    val mobile: String
) : IoErrorContextCallback<Void>(activity) {

    override fun onSuccess(response: Response<Void>) {
        AppPrefs.accessor.run {
            putBoolean(PrefKeys.IS_USER_REGISTERED, true)
            putString(PrefKeys.USERNAME, username)
            putString(PrefKeys.MOBILE_NO, mobile)
            putBoolean(PrefKeys.IS_MOBILE_VERIFIED, true)
            putString(PrefKeys.ENCRYPTED_MPIN, null)
        }
        Toast.makeText(activity, activity.getString(R.string.mpin_changed), Toast.LENGTH_SHORT).show()
        activity.startActivity(
            Intent(activity, MpinLoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onApiError(error: ErrorResponse) {
        ErrorDialogs.showErrorDialog(activity, error.message) {}
        NewPinActivity.shakeButton(activity)
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
        NewPinActivity.shakeButton(activity)
    }
}
