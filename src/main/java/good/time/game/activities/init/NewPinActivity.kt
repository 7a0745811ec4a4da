/*
 * A screen that resets the user's MPIN with an OTP. It sets night mode from a stored flag, builds
 * its binding from six views it looks up by hand, and starts a five-minute resend countdown. The
 * user types the OTP, and at four characters focus moves to the MPIN field; at four MPIN
 * characters, or on the set button, submitPin checks both fields and sends a ResetPinRequest built
 * from the intent's username extra. NewPinCallback receives the reply. When the countdown ends,
 * the resend layout appears; onResend asks the server for a new OTP and restarts the countdown on
 * success.
 */
package good.time.game.activities.init

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.y_2

import app.api.InitApi
import bralatix.IoErrorContextCallback
import ixdabex.ServerApiProvider
import bindings.NewPinBinding
import app.dialogs.ErrorDialogs
import errors.ApiError
import app.model.auth.ResetPinRequest
import retrofit2.Response as ApiResponse
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.activity.BaseActivity
import app.ui.callbacks.NewPinCallback
import errors.ErrorResponse
import utils.TimeUtils

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle

import good.time.game.R

class NewPinActivity : BaseActivity() {

    /**
     * Set in onCreate; shakeButton reads it, so calling that before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewPinBinding

    /**
     * Kept so onDestroy can cancel it; stays null until startResendTimer runs.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Taken from the shared provider instance when the activity object is constructed.
     */
    private val authRepository: InitApi = ServerApiProvider.instance.getApiService()

    private val validation = AwesomeValidation(ValidationStyle.BASIC)

    /**
     * Seconds shown in the counter; startResendTimer resets it to 300 (5 × 60) and each tick
     * lowers it by one.
     */
    private var remainingSeconds = 5 * 60 // initial countdown = 5 minutes

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set on the delegate before super.onCreate so the activity is created in
        // that mode; a missing flag reads as false, giving light mode.
        delegate.setLocalNightMode(
            if (AppPrefs.getPrefs(AppPrefs.instance).getBoolean(PrefKeys.keyName(12), false))
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)

        // Inflated with no parent so the root itself can be cast and handed to setContentView.
        val view = layoutInflater.inflate(R.layout.activity_new_mpin, null, false)

        // Reports the first view of the layout that could not be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup is cast to a nullable type, and a null result goes to missingView, which
        // throws with the resource name, so a layout lacking any of these six views fails here.
        val newMpinCounter = y_2.b(view, R.id.newMpinCounter) as TextView?
            ?: missingView(R.id.newMpinCounter)
        val newMpinResend = y_2.b(view, R.id.newMpinResend) as LinearLayout?
            ?: missingView(R.id.newMpinResend)
        val newPinMpin = y_2.b(view, R.id.newPinMpin) as EditText?
            ?: missingView(R.id.newPinMpin)
        val newPinOtp = y_2.b(view, R.id.newPinOtp) as EditText?
            ?: missingView(R.id.newPinOtp)
        val newPinScrollView = y_2.b(view, R.id.newPinScrollView) as ScrollView?
            ?: missingView(R.id.newPinScrollView)
        val setMpin = y_2.b(view, R.id.setMpin) as Button?
            ?: missingView(R.id.setMpin)

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val root = view as LinearLayout
        binding = NewPinBinding(root, newMpinCounter, newMpinResend, newPinMpin, newPinOtp, newPinScrollView, setMpin)
        setContentView(root)

        // Add validation rules
        validation.addValidation(binding.newPinMpin, "^\\d{4,}$", getString(R.string.mpin_4_char_error))
        // Both fields must be all digits and at least four long, e.g. "1234" passes while "12a4"
        // and "123" fail; submitPin checks both rules in one validate call.
        validation.addValidation(binding.newPinOtp, "^\\d{4,}$", getString(R.string.otp_4_char_error))

        // --- Watcher for OTP Field ---
        binding.newPinOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the length is checked here, not the digits; every later edit that leaves
                // four or more characters moves focus to the MPIN field again.
                if (s != null && s.length >= 4) {
                    // If OTP field has 4 or more digits, move focus to MPIN
                    binding.newPinMpin.requestFocus()
                }
            }
        })

        // --- Watcher for MPIN Field ---
        binding.newPinMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit that leaves four or more characters calls submitPin, so typing a fifth
                // digit submits again; a field that fails its rule still stops the call inside
                // submitPin.
                if (s != null && s.length >= 4) {
                    // If MPIN field has 4 or more digits, submit the PIN automatically
                    submitPin()
                }
            }
        })

        // Focus starts on the OTP field because the watchers lead from OTP to MPIN to submission.
        binding.newPinOtp.requestFocus()
        binding.setMpin.setOnClickListener(this::onSetPinClick)

        // Start countdown timer
        startResendTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later onTick and onFinish calls from touching views of a destroyed
        // activity.
        countDownTimer?.cancel()
    }

    private fun onSetPinClick(view: View) {
        submitPin()
    }

    private fun submitPin() {
        // Returns with no network call when either field fails its pattern.
        if (!validation.validate()) return

        l_2.n(this)

        // The !! throws NullPointerException if the launching intent lacks either extra.
        val username: String = (intent.getStringExtra("username"))!!
        val mobile: String = (intent.getStringExtra("mobile"))!!

        val request = ResetPinRequest(
            username,
            binding.newPinOtp.text.toString(),
            binding.newPinMpin.text.toString()
        )
        // The call runs asynchronously; NewPinCallback gets this activity plus the username and
        // mobile to handle the reply.
        authRepository.setPin(request)
            .enqueue(NewPinCallback(this, username, mobile))
    }

    private fun startResendTimer() {

        // Reset and show countdown
        remainingSeconds = 5 * 60
        // Hides the resend option while the countdown runs and shows the counter in its place.
        binding.newMpinResend.visibility = View.GONE
        binding.newMpinCounter.visibility = View.VISIBLE
        binding.newMpinCounter.text = "Resend OTP in ${TimeUtils.formatSeconds(remainingSeconds)}"

        // Total 300 × 1000 = 300000 ms with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // E.g. the first tick takes the counter from 300 to 299 before TimeUtils formats
                // it.
                remainingSeconds--
                binding.newMpinCounter.text = "Resend OTP in ${TimeUtils.formatSeconds(remainingSeconds)}"
            }

            // When time runs out the views swap back so the resend option can be tapped.
            override fun onFinish() {
                binding.newMpinResend.visibility = View.VISIBLE
                binding.newMpinCounter.visibility = View.GONE
            }
        }.start()
    }

    /**
     * Takes a View it never uses.
     */
    fun onResend(view: View) {
        l_2.n(this)
        // If the username extra is missing, the method returns quietly after l_2.n has already
        // run.
        val username = intent.extras?.getString("username") ?: return

        authRepository.resendOtp(username)
            .enqueue(object : IoErrorContextCallback<Void>(this) {
                override fun onApiError(error: ErrorResponse) {
                    // The LIMITED_OTP code shows the limit message; other API errors show the
                    // server's message.
                    if (error.code == "LIMITED_OTP") {
                        ErrorDialogs.showErrorDialog(this@NewPinActivity, getString(R.string.otp_limit)) {}
                    } else {
                        ErrorDialogs.showErrorDialog(this@NewPinActivity, error.message) {}
                    }
                }

                override fun onSuccess(response: ApiResponse<Void>) {
                    // Restarting resets the counter to 300 and hides the resend option again.
                    startResendTimer()
                }

                override fun onError(error: ApiError) {
                    // Passes no message to the dialog, unlike onApiError.
                    ErrorDialogs.showErrorDialog(this@NewPinActivity, null) {}
                }
            })
    }

    companion object {

        const val INITIAL_STATE = 0

        /**
         * Plays R.anim.shake on the set button of the given activity; it reads the lateinit
         * binding, so the activity must have run onCreate.
         */
        fun shakeButton(activity: NewPinActivity) {
            activity.binding.setMpin.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.shake)
            )
        }
    }
}
