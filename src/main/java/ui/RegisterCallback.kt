package ui

import android.content.Intent
import app.dialogs.ErrorDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.activities.init.SignupMpinActivity
import good.time.game.activities.init.SignupVerifyActivity
import retrofit2.Response

/**
 * Reply to the registration. On success the device keeps the account as registered but not yet
 * verified (keys 3 to 6), keeps the MPIN for biometric login (key 14), and the user verifies the
 * mobile with the OTP the server has just sent (SignupVerifyActivity). A refusal shows the
 * server's message and shakes the MPIN button.
 */
class RegisterCallback(val activity: SignupMpinActivity, val pin: String) : IoErrorContextCallback<Void>(activity) {

    override fun onSuccess(response: Response<Void>) {
        val username = activity.intent.getStringExtra("username")
        val mobile = activity.intent.getStringExtra("mobile")
        AppPrefs.accessor.run {
            putBoolean(PrefKeys.IS_USER_REGISTERED, true)
            putString(PrefKeys.USERNAME, username)
            putString(PrefKeys.MOBILE_NO, mobile)
            putBoolean(PrefKeys.IS_MOBILE_VERIFIED, false)
            putString(PrefKeys.ENCRYPTED_MPIN, activity.encrypt(pin))
        }
        activity.startActivity(
            Intent(activity, SignupVerifyActivity::class.java)
                .putExtra("mobile", mobile)
                .putExtra("username", username)
                .putExtra("otp", true)
        )
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onApiError(error: ErrorResponse) {
        ErrorDialogs.showErrorDialog(activity, error.message) {}
        activity.shakeInput()
    }

    override fun onError(exception: ApiError) {
        ErrorDialogs.showErrorDialog(activity, null) {}
        activity.shakeInput()
    }
}
