/*
 * The first signup step, where the user enters a username. onCreate sets night mode, binds the
 * button, scroll view and username field, and adds a pattern rule for the username. onNext checks
 * that rule: on success it sends the name to checkUserExists, and UsernameCheckCallback handles
 * the reply; on failure it shakes the next button. The editor action on the field goes to a
 * SignupEditorListener.
 */
package good.time.game.activities.init

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.activity.l_2
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.y_2

import app.api.InitApi
import ixdabex.ServerApiProvider
import layouts.SignupBinding
import app.ui.listeners.SignupEditorListener
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.activity.BaseActivity
import app.ui.callbacks.UsernameCheckCallback

import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle

import good.time.game.R

class SignupActivity : BaseActivity() {
    /**
     * Not private, unlike the other activities' bindings, so code outside the class holding this
     * activity can reach its views; set in onCreate.
     */
    lateinit var binding: SignupBinding

    private val authRepository: InitApi = ServerApiProvider.instance.getApiService()

    private val validation = AwesomeValidation(ValidationStyle.BASIC)

    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.setLocalNightMode(
            if (AppPrefs.getPrefs(AppPrefs.instance).getBoolean(PrefKeys.keyName(12), false))
                AppCompatDelegate.MODE_NIGHT_YES
            else
                AppCompatDelegate.MODE_NIGHT_NO
        )
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_signup, null, false)

        // Reports the first view of the layout that could not be found
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val next = y_2.b(view, R.id.next) as Button?
            ?: missingView(R.id.next)
        val signUpScrollView = y_2.b(view, R.id.signUpScrollView) as ScrollView?
            ?: missingView(R.id.signUpScrollView)
        val username = y_2.b(view, R.id.username) as EditText?
            ?: missingView(R.id.username)

        val root = view as LinearLayout
        binding = SignupBinding(root, next, signUpScrollView, username)
        setContentView(root)

        // Letters and digits only, five or more, e.g. "abc12" passes while "abc1" and "abc_12"
        // fail.
        validation.addValidation(
            binding.username, "^[a-zA-Z0-9]{5,}$", getString(R.string.error_min_5_chars)
        )
        // The listener gets this activity and the number 3.
        binding.username.setOnEditorActionListener(
            SignupEditorListener(
                this, 3
            )
        )
        // Passes the root and scroll view to BaseActivity's addKeyboardScroll.
        addKeyboardScroll(binding.root, binding.signUpScrollView)
        binding.username.requestFocus()
    }

    fun onNext(view: View) {
        // validate marks a failing field itself; this branch adds the shake animation on top of
        // that.
        if (validation.validate()) {
            l_2.n(this)
            // The text is sent as typed, having just matched the pattern; the request runs
            // asynchronously.
            authRepository.checkUserExists(binding.username.text.toString())
                .enqueue(UsernameCheckCallback(this))
        } else {
            (binding.next).startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.shake)
            )
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
