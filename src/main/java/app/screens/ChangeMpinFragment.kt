/*
 * Builds its binding by hand from the inflated layout, wires two text watchers and the button in
 * onViewCreated, and routes submission to submitMpin. submitMpin checks both lengths, then sends
 * the stored username with the current and new MPIN. Success clears the stored biometric MPIN and
 * both fields, then goes back after the success dialog. Any failure shows an error dialog.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.l_2
import androidx.appcompat.widget.AppCompatButton
import app.dialogs.ErrorDialogs
import app.dialogs.SuccessDialogs
import app.prefs.AppPrefs
import app.prefs.PrefKeys
import app.ui.listeners.ActionClickListener2
import app.wallet.PinChangeRequest
import bralatix.IoErrorContextCallback
import errors.ApiError
import errors.ErrorResponse
import good.time.game.R
import ixdabex.ServerApiProvider
import ke.FrameTwoInputBinding
import retrofit2.Response

/**
 * Changes the MPIN (POST app/user/mpin): the current MPIN (secondInput), then the new one
 * (firstInput). Four digits in the current one move on to the new one, four in the new one
 * submit, as does the button.
 */
class ChangeMpinFragment : BaseFragment() {
    /**
     * Null until onCreateView runs; every use goes through ?., so a call made before then does
     * nothing.
     */
    @JvmField
    var binding: FrameTwoInputBinding? = null
    /**
     * Taken from the shared provider once, when the fragment is constructed.
     */
    private val repository = ServerApiProvider.instance.getSecondaryService()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_mpin, container, false)
        // The second EditText becomes firstInput (new MPIN) and the third secondInput (current
        // MPIN). The layout's root must be a FrameLayout or the cast throws.
        binding = FrameTwoInputBinding(
            view as FrameLayout,
            view.findViewById<EditText>(R.id.changeMpinNew),
            view.findViewById<EditText>(R.id.changeMpinCurrent),
            view.findViewById<AppCompatButton>(R.id.changeMpinSubmit)
        )
        title = getString(R.string.change_mpin)
        return view
    }

    override fun onViewCreated(view: View) {
        binding?.secondInput?.addTextChangedListener(FocusNextOnFourDigitsWatcher(this))
        binding?.firstInput?.addTextChangedListener(AutoSubmitOnFourDigitsWatcher(this))
        binding?.button?.setOnClickListener(ActionClickListener2(this, 2))
    }

    /**
     * Only length is checked here, not that the text is digits. For example, "12" in the current
     * field marks that field and sends nothing.
     */
    fun submitMpin() {
        val current = binding?.secondInput ?: return
        val new = binding?.firstInput ?: return
        // The current field is checked first, so when both are short only it is marked and
        // focused.
        if (current.text.length < 4) {
            current.error = getString(R.string.mpin_4_char_error)
            current.requestFocus()
            return
        }
        if (new.text.length < 4) {
            new.error = getString(R.string.mpin_4_char_error)
            new.requestFocus()
            return
        }
        val context = requireContext()
        l_2.n(context)
        // A username missing from the preferences is sent as an empty string.
        val request = PinChangeRequest(AppPrefs.accessor.getString2(PrefKeys.USERNAME) ?: "", current.text.toString(), new.text.toString())
        repository.setMpin(request).enqueue(object : IoErrorContextCallback<Void>(context) {
            override fun onSuccess(response: Response<Void>) {
                // The MPIN kept for fingerprint login is the old one; the next MPIN login stores
                // the new one.
                AppPrefs.accessor.putString(PrefKeys.ENCRYPTED_MPIN, null)
                // Both fields are cleared before the dialog, so going back leaves no MPIN in them.
                binding?.secondInput?.text?.clear()
                binding?.firstInput?.text?.clear()
                SuccessDialogs.showSuccessDialog(context, context.getString(R.string.mpin_changed)) {
                    // If the fragment is no longer attached, activity is null and nothing happens.
                    activity?.onBackPressed()
                }
            }

            override fun onApiError(error: ErrorResponse) {
                // Only MPIN_NOT_MATCH is replaced by the local text; any other code shows the
                // server's message as is.
                val message = if (error.code == "MPIN_NOT_MATCH") context.getString(R.string.mpin_not_match) else error.message
                // After the dialog, focus returns to the current-MPIN field, the one a mismatch
                // refers to.
                ErrorDialogs.showErrorDialog(context, message) { binding?.secondInput?.requestFocus() }
            }

            // Failures other than an API error show the generic dialog, whose message is null.
            override fun onError(exception: ApiError) {
                ErrorDialogs.showErrorDialog(context, null) {}
            }
        })
    }
}
