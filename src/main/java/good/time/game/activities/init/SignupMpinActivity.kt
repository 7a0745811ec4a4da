/*
 * Final signup step: the user chooses an MPIN, and onSetMpin sends a RegisterRequest. The request
 * carries the username and mobile from intent extras, device model and id, the first non-loopback
 * IP and the stored Firebase token. RegisterCallback receives the chosen pin to handle the reply.
 * A submit can come from the button, from the editor action listener, or automatically from the
 * text watcher once four characters are typed. Each path goes through onSetMpin, which validates
 * first.
 */
package good.time.game.activities.init

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import device.DeviceIdProvider
import app.model.auth.RegisterRequest
import app.prefs.AppPrefs
import app.activity.BaseActivity
import ke.ScrollFormBinding
import ui.RegisterCallback
import app.ui.listeners.MultiEditorActionListener
import ixdabex.ServerApiProvider
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import good.time.game.R
import java.net.NetworkInterface

class SignupMpinActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    lateinit var binding: ScrollFormBinding
    /**
     * Set by the text watcher to stop repeated automatic submits while the input stays at four or
     * more characters.
     */
    private var autoSubmitted = false
    private val signupRepository=ServerApiProvider.instance.apiService
    private val validation = AwesomeValidation(
        ValidationStyle.BASIC
    )


    /**
     * Plays the shake animation on the setMpin view to show rejected input.
     */
    fun shakeInput() {
        binding.setMpin.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.localNightMode = if (AppPrefs.accessor.getBoolean2(12)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The pattern needs at least four digits and nothing else. For example, "1234" and
        // "123456" pass, while "123" and "12a4" fail.
        validation.addValidation(binding.setUpMpin, "^\\d{4,}$", "Otp should be 4 digits only.")
        binding.setUpMpin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Submit automatically once enough digits are entered
                if (s == null || s.length < 4) {
                    autoSubmitted = false
                } else if (!autoSubmitted) {
                    // Only the edit that reaches four characters calls onSetMpin; going below four
                    // arms it again. Each call re-validates before sending.
                    autoSubmitted = true
                    // The view argument is ignored by onSetMpin, so which view is passed does not
                    // matter.
                    onSetMpin(binding.setMpin)
                }
            }
        })
        binding.setUpMpin.setOnEditorActionListener(
            MultiEditorActionListener(
                this,
                1
            )
        )
        addKeyboardScroll(
            binding.root,
            binding.signMpinScrollView
        )
        binding.setUpMpin.requestFocus()
    }

    fun onSetMpin(view: View) {
        // Validation failure skips the request and shakes the input.
        if (validation.validate()) {
            val password = binding.setUpMpin.text.toString()
            l_2.n(this)
            // Missing username or mobile extras throw on the non-null assertions. Model and device
            // id are truncated to 64 and 36 characters.
            signupRepository.register(RegisterRequest(
                intent.extras?.getString("username")!!,
                mobile = intent.extras?.getString("mobile")!!,
                deviceName = Build.MODEL.take(64),
                deviceId = DeviceIdProvider.getDeviceId(this).take(36),
                pin = password,
                ip = run {
                    // First non-loopback address found on any interface
                    var ip: String? = null
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val ni = en.nextElement()
                        val enumIp = ni.inetAddresses
                        while (enumIp.hasMoreElements()) {
                            val addr = enumIp.nextElement()
                            if (!addr.isLoopbackAddress) {
                                ip = addr.hostAddress
                                break
                            }
                        }
                        if (ip != null) break
                    }
                    ip
                },
                firebaseToken = AppPrefs.getPrefs(AppPrefs.instance).getString("FIREBASE_TOKEN", null)
            )).enqueue(
                RegisterCallback(this, password)
            )
        } else {
            shakeInput()
        }
    }

    /**
     * The empty override keeps back presses from leaving the MPIN step.
     */
    override fun onBackPressed() {}
}
