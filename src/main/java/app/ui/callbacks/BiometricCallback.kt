package app.ui.callbacks

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import good.time.game.activities.init.MpinLoginActivity

/**
 * The biometric prompt's answer (on the prompt's executor thread). A recognised user logs in with
 * the MPIN stored for this (key 14): it is put into the MPIN field, whose watcher sends the login.
 * Errors other than the user cancelling are shown as a toast.
 */
class BiometricCallback(val activity: MpinLoginActivity) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        val stored = AppPrefs.accessor.getString2(PrefKeys.ENCRYPTED_MPIN) ?: return
        val mpin = activity.decrypt(stored)
        activity.runOnUiThread {
            activity.binding.loginMpin.setText(mpin)
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        if (errorCode != BiometricPrompt.ERROR_USER_CANCELED && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            activity.runOnUiThread {
                Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
