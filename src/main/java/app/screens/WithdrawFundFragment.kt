/*
 * Screen for withdrawing points. onCreateView checks the required views and builds the FormFields
 * binding. onViewCreated fills in the name and mobile number from preferences and enqueues
 * getWithdrawScreen with WithdrawTermsCallback. It also fetches the balance through
 * SetTitleAction, adds a closed-range rule on the points field, and wires the number and send
 * buttons. The binding is nulled in onDestroyView, so every view access uses safe calls.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ui.clicks.WithdrawHistoryClickListener as WithdrawNumberClickListener
import app.ui.clicks.BankDetailsClickListener as WithdrawRequestClickListener
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import app.api.AppApi
import good.time.game.R
import app.prefs.AppPrefs
import app.prefs.fetchBalance
import app.prefs.PrefKeys
import ke.FormFields
import ixdabex.ServerApiProvider
import me.HiddenProviders
import app.ui.listeners.ValidationHelper

class WithdrawFundFragment : BaseFragment() {

    @JvmField
    var binding: FormFields? = null
    /**
     * Taken from the shared ServerApiProvider instance when the fragment is constructed; used here
     * for getWithdrawScreen.
     */
    @JvmField
    val repository: AppApi = ServerApiProvider.instance.getSecondaryService()
    /**
     * Replaced on each onViewCreated, so the range rule added there is the only one it carries.
     */
    var validator = AwesomeValidation(ValidationStyle.BASIC)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view rebuilt from the back stack gets fresh rules, not the old view's.
        validator = AwesomeValidation(ValidationStyle.BASIC)
        binding?.name?.text = AppPrefs.accessor.getString2(PrefKeys.USERNAME)
        binding?.mobileNo?.text = AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO)
        androidx.activity.l_2.n(activity)
        // requireContext throws if the fragment is not attached; the context taken here is passed
        // to WithdrawTermsCallback with this fragment.
        repository.getWithdrawScreen().enqueue(WithdrawTermsCallback(this, requireContext()))
        // The fetched balance goes to SetTitleAction, built with this fragment, not straight to
        // the balance view.
        fetchBalance(requireContext(), SetTitleAction(this))

        // Closed range from minWithdrawPoints to the max_points_withdraw resource; for example
        // with bounds 500 and 50000, both 500 and 50000 pass and 499 fails.
        val range = Range.closed(HiddenProviders.minWithdrawPoints, resources.getInteger(R.integer.max_points_withdraw))
        val message = getString(R.string.withdraw_amount_error)
        // formats the message with both bounds and adds the range rule for the points field
        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                HiddenProviders.minWithdrawPoints,
                resources.getInteger(R.integer.max_points_withdraw)
            ), 2, message, "format(format, *args)", validator, binding?.points, range
        )

        // WithdrawNumberClickListener is an alias of WithdrawHistoryClickListener.
        binding?.number?.setOnClickListener(WithdrawNumberClickListener(this, 2))

        // WithdrawRequestClickListener is an alias of BankDetailsClickListener.
        binding?.sendRequest?.setOnClickListener(WithdrawRequestClickListener(this, 2))
    }

    /**
     * Lookups run from cardStrip to withdrawSendRequestLayout, storing each id first so the
     * exception names the first missing view; neither of these two layouts is kept in FormFields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_withdraw_fund, container, false)
        var id = R.id.cardStrip
        if ((androidx.biometric.y_2.b(view, R.id.cardStrip) as LinearLayout?) != null) {
            id = R.id.withdrawFundMobileNo
            val mobileNo = androidx.biometric.y_2.b(view, R.id.withdrawFundMobileNo) as TextView?
            if (mobileNo != null) {
                id = R.id.withdrawFundName
                val name = androidx.biometric.y_2.b(view, R.id.withdrawFundName) as TextView?
                if (name != null) {
                    id = R.id.withdrawFundNumber
                    val number = androidx.biometric.y_2.b(view, R.id.withdrawFundNumber) as TextView?
                    if (number != null) {
                        id = R.id.withdrawFundPoints
                        val points = androidx.biometric.y_2.b(view, R.id.withdrawFundPoints) as EditText?
                        if (points != null) {
                            id = R.id.withdrawFundTime
                            val time = androidx.biometric.y_2.b(view, R.id.withdrawFundTime) as TextView?
                            if (time != null) {
                                id = R.id.withdrawFundTimeTitle
                                val timeTitle = androidx.biometric.y_2.b(view, R.id.withdrawFundTimeTitle) as TextView?
                                if (timeTitle != null) {
                                    id = R.id.withdrawFundWalletBalance
                                    val balance = androidx.biometric.y_2.b(view, R.id.withdrawFundWalletBalance) as TextView?
                                    if (balance != null) {
                                        id = R.id.withdrawSendRequest
                                        val sendRequest = androidx.biometric.y_2.b(view, R.id.withdrawSendRequest) as AppCompatButton?
                                        if (sendRequest != null) {
                                            id = R.id.withdrawSendRequestLayout
                                            if ((androidx.biometric.y_2.b(view, R.id.withdrawSendRequestLayout) as LinearLayout?) != null) {
                                                binding = FormFields(
                                                    view as FrameLayout, mobileNo, name, number, points,
                                                    time, timeTitle, balance, sendRequest
                                                )
                                                // The title is set only after the binding exists.
                                                title = getString(R.string.withdraw_fund)
                                                return binding?.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /** Read by WithdrawCallback (an R8 leftover); its value is not used. */
        const val mode = 0
    }
}
