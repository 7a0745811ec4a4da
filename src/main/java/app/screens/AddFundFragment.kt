/*
 * Screen for adding points to the wallet. onCreateView builds the binding and registers four
 * activity-result launchers. onViewCreated fills in the user's name, mobile number and balance,
 * adds a range rule on the points field and wires the send button. submitPayment reads the entered
 * amount, blocks zero amounts and repeat taps through isSubmitting, and enqueues createPayment
 * with PaymentLinkCallback. When a payment ends, onPaymentResult, showCancelledMessage or
 * showPaymentFailedMessage shows the outcome, and each of these three clears pendingRequestId.
 */
package app.screens

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import models.PayGateway
import app.dialogs.SuccessDialogs.showSuccessDialog as showSuccess
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.google.common.collect.Range
import bralatix.UnknownHostContextCallback
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import app.api.AppApi
import good.time.game.R
import good.time.game.activities.MainActivity
import app.ui.SafeDialog as AppDialog
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import app.prefs.AppPrefs
import app.prefs.fetchBalance
import app.prefs.PrefKeys
import java.util.concurrent.TimeUnit
import k4.PaymentResultCallback
import app.screens.AddCashTextWatcher as PointsTextWatcher
import ke.AddFundBinding
import ixdabex.ServerApiProvider
import retrofit2.Response as ApiResponse
import mc.AddFundRequestClickListener
import me.HiddenProviders
import k4.PaymentResultCallback as RetryResultCallback
import k4.PaymentResultCallback as StatusResultCallback
import k4.PaymentResultCallback as VerifyResultCallback
import app.dialogs.DialogOkClickListener as DialogClickListener
import app.dialogs.ErrorDialogs
import errors.ApiError
import app.ui.listeners.ValidationHelper
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import nl.dionsegijn.konfetti.xml.KonfettiView

class AddFundFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so reading any of these lateinit launchers before the view is
     * created throws; all four use PaymentResultCallback, imported under three aliases, with no
     * int or with 4, 3 and 4.
     */
    lateinit var paymentResultLauncher: ActivityResultLauncher<Intent>
    lateinit var retryResultLauncher: ActivityResultLauncher<Intent>
    lateinit var verifyResultLauncher: ActivityResultLauncher<Intent>
    lateinit var statusResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through safe calls
     * and silently does nothing outside that window.
     */
    @JvmField
    var binding: AddFundBinding? = null
    /**
     * Taken from the shared ServerApiProvider instance when the fragment is constructed; it serves
     * both createPayment and verifyPayment.
     */
    val repository: AppApi = ServerApiProvider.instance.getSecondaryService()
    var validator = AwesomeValidation(ValidationStyle.BASIC)
    /**
     * Each of the three result handlers resets this to null; nothing in this class assigns it a
     * value.
     */
    @JvmField
    var pendingRequestId: String? = null

    /**
     * submitPayment flips this from false to true with compareAndSet, so while it is true further
     * submit calls return early.
     */
    @JvmField
    var isSubmitting = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view rebuilt from the back stack gets fresh rules, not the old view's.
        validator = AwesomeValidation(ValidationStyle.BASIC)
        // Name and mobile number are shown from stored preferences, not fetched from the server.
        binding?.name?.text = AppPrefs.accessor.getString2(PrefKeys.USERNAME)
        binding?.mobileNo?.text = AppPrefs.accessor.getString2(PrefKeys.MOBILE_NO)
        // The balance text arrives in BalanceUpdateAction, which writes it only if the binding
        // still exists.
        fetchBalance(requireContext(), BalanceUpdateAction(this))

        // Closed range, so both bounds are valid; for example with bounds 100 and 10000, entries
        // of 100 and 10000 pass while 99 fails.
        val range = Range.closed(HiddenProviders.minAddPoints, resources.getInteger(R.integer.max_points_add))
        val message = getString(R.string.point_add_error)
        // formats the message with both bounds and adds the range rule for the points field
        ValidationHelper.addFormattedValidation(
            arrayOf<Any>(
                HiddenProviders.minAddPoints,
                resources.getInteger(R.integer.max_points_add)
            ), 2, message, "format(format, *args)", validator, binding?.points, range
        )

        // The watcher gets this fragment so it can act on the fragment's own state while the user
        // types.
        binding?.points?.addTextChangedListener(PointsTextWatcher(this))

        binding?.sendRequest?.setOnClickListener(AddFundRequestClickListener(this, 3))
    }

    companion object {
        /** Read by PaymentLinkCallback (an R8 leftover); its value is not used. */
        const val initialValue = 0

        @JvmStatic
        fun submitPayment(context: AddFundFragment, gateway: PayGateway) {
            // a missing points field counts as zero
            val text: Any = context.binding?.points?.text ?: 0
            // An absent field yields the Int 0, whose text "0" parses to a value equal to ZERO, so
            // the call returns below.
            val amount = BigDecimal(text.toString())
            // The zero check runs first, so a zero amount returns without touching isSubmitting;
            // for "500" the amount is non-zero, compareAndSet succeeds if the flag was false, and
            // createPayment(500, gateway.name) is enqueued.
            if (BigDecimal.ZERO == amount || !context.isSubmitting.compareAndSet(false, true)) {
                return
            }

            androidx.activity.l_2.n(context.context)
            // The fragment's current context is handed to PaymentLinkCallback along with the
            // gateway.
            context.repository.createPayment(amount, gateway.name)
                .enqueue(PaymentLinkCallback(gateway, context, context.context))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps late callbacks from writing to views that no longer
        // exist.
        binding = null
    }

    /**
     * Checks the required children in a fixed order and advances id before each lookup, so a null
     * result leaves id naming that view; the two LinearLayouts are checked but not kept in the
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_add_fund, container, false)
        var id = R.id.addFundCelebration
        val celebration = androidx.biometric.y_2.b(view, R.id.addFundCelebration) as KonfettiView?
        if (celebration != null) {
            id = R.id.addFundMobileNo
            val mobileNo = androidx.biometric.y_2.b(view, R.id.addFundMobileNo) as TextView?
            if (mobileNo != null) {
                id = R.id.addFundName
                val name = androidx.biometric.y_2.b(view, R.id.addFundName) as TextView?
                if (name != null) {
                    id = R.id.addFundPoints
                    val points = androidx.biometric.y_2.b(view, R.id.addFundPoints) as EditText?
                    if (points != null) {
                        id = R.id.addFundSendRequest
                        val sendRequest = androidx.biometric.y_2.b(view, R.id.addFundSendRequest) as AppCompatButton?
                        if (sendRequest != null) {
                            id = R.id.addFundSendRequestLayout
                            if ((androidx.biometric.y_2.b(view, R.id.addFundSendRequestLayout) as LinearLayout?) != null) {
                                id = R.id.addFundWalletBalance
                                val walletBalance = androidx.biometric.y_2.b(view, R.id.addFundWalletBalance) as TextView?
                                if (walletBalance != null) {
                                    id = R.id.cardStrip
                                    if ((androidx.biometric.y_2.b(view, R.id.cardStrip) as LinearLayout?) != null) {
                                        binding = AddFundBinding(
                                            view as FrameLayout, celebration, mobileNo, name, points,
                                            sendRequest, walletBalance
                                        )
                                        // The title is set only once every required view has been
                                        // found.
                                        title = getString(R.string.add_fund)
                                        // result launchers used by the payment flow
                                        paymentResultLauncher = registerForActivityResult(
                                            StartForResultContract(), PaymentResultCallback(this)
                                        ) as ActivityResultLauncher<Intent>
                                        retryResultLauncher = registerForActivityResult(
                                            StartForResultContract(), RetryResultCallback(this, 4)
                                        ) as ActivityResultLauncher<Intent>
                                        verifyResultLauncher = registerForActivityResult(
                                            StartForResultContract(), VerifyResultCallback(this, 3)
                                        ) as ActivityResultLauncher<Intent>
                                        statusResultLauncher = registerForActivityResult(
                                            StartForResultContract(), StatusResultCallback(this, 4)
                                        ) as ActivityResultLauncher<Intent>
                                        return binding?.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; id still holds that view's id, which is
        // turned into a resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clears the field, plays confetti on success, enqueues verifyPayment, then shows a dialog and
     * clears pendingRequestId without waiting for the verify response.
     */
    fun onPaymentResult(paymentId: String, success: Boolean) {

        binding?.points?.text?.clear()

        if (success) {
            // confetti burst over the screen
            val colors = listOf(16572810, 16740973, 16003181, 11832815)
            // Emits at most 100 particles spread over 100 milliseconds, from a point at half the
            // width and three tenths of the height.
            val emitterConfig = Emitter(100L, TimeUnit.MILLISECONDS).max(100)
            val party = Party(colors = colors, position = Position.Relative(0.5, 0.3), emitter = emitterConfig)
            binding?.celebration?.let {
                it.start(party)
                // Forces a redraw so the burst appears at once.
                it.invalidate()
            }
        }

        androidx.activity.l_2.n(context)
        repository.verifyPayment(paymentId)
            .enqueue(object : UnknownHostContextCallback<Void>(context) {
                override fun onSuccess(response: ApiResponse<Void>) {
                    // The activity is read when the response arrives, so a fragment detached by
                    // then skips observeBalance; a host that is not MainActivity would fail the
                    // cast.
                    val activity = this@AddFundFragment.activity
                    if (activity != null) {
                        (activity as MainActivity).observeBalance()
                    }

                    // Refreshes the shown balance after the server has accepted the verification.
                    fetchBalance(context,
                        BalanceUpdateAction(this@AddFundFragment))
                }

                override fun onError(error: ApiError) {
                }
            })

        // Dialogs need a context; if the fragment is detached no dialog is shown, but
        // pendingRequestId is still cleared.
        val ctx = this.context

        if (ctx != null) {
            when (success) {
                true -> {
                    showSuccess(
                        ctx,
                        getString(R.string.payment_successful),
                        PaymentSuccessAction
                    )
                }
                else -> {
                    // in-process dialog, closed with its OK button
                    val message: String? = getString(R.string.payment_verify)
                    val onOkClick = PaymentOkAction
                    val dialog = AppDialog(ctx)
                    dialog.setContentView(R.layout.dialog_in_process)
                    dialog.setCancelable(false)
                    // A transparent background lets the layout's own shape show; setLayout(-1, -2)
                    // means full width and wrap-content height.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    dialog.window!!.setLayout(-1, -2)
                    if (message != null) {
                        dialog.findViewById<TextView>(R.id.successMessage).text = message
                    }
                    dialog.findViewById<AppCompatButton>(R.id.successOk)
                        .setOnClickListener(DialogClickListener(dialog, onOkClick, 1))
                    dialog.show()
                }
            }
        }
        pendingRequestId = null
    }

    /**
     * Does nothing when invoked; it fills the required action slot of the success dialog, as the
     * other empty action objects below do for their dialogs.
     */
    object PaymentSuccessAction : Function0<Unit> {
        override fun invoke() {

        }
    }

    object PaymentOkAction : Function0<Unit> {
        override fun invoke() {

        }
    }

    /**
     * Shows the cancelled-payment error when a context is available, and always clears
     * pendingRequestId.
     */
    fun showCancelledMessage() {
        val ctx = this.context
        if (ctx != null) {
            ErrorDialogs.showErrorDialog(ctx,
                getString(R.string.cancelled_payment), CancelledPaymentAction
            )
        }
        pendingRequestId = null
    }

    /**
     * Same pattern as showCancelledMessage, with the payment-failed text and action.
     */
    fun showPaymentFailedMessage() {
        val ctx = this.context
        if (ctx != null) {
            ErrorDialogs.showErrorDialog(ctx,
                getString(R.string.payment_failed), PaymentFailedAction
            )
        }
        pendingRequestId = null
    }

    object CancelledPaymentAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    object PaymentFailedAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * Holds the fragment instead of its binding, so a balance arriving after onDestroyView finds
     * binding null and is dropped.
     */
    class BalanceUpdateAction(private val fragment: AddFundFragment) : Function1<String, Unit> {

        override fun invoke(text: String) {
            fragment.binding?.walletBalance?.text = text
        }
    }

}
