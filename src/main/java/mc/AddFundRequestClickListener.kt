package mc

import android.view.View
import androidx.activity.l_2
import app.screens.AddFundFragment
import app.screens.PaymentOptionsCallback
import java.math.BigDecimal

/**
 * The add-fund screen's send button (the fragment passes kind 3): once the amount passes its
 * range rule, asks for the gateways that take that amount; PaymentOptionsCallback goes on from
 * there.
 */
class AddFundRequestClickListener(val fragment: AddFundFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.validator.validate()) {
            val context = fragment.requireContext()
            l_2.n(context)
            val amount = BigDecimal(fragment.binding?.points?.text.toString())
            fragment.repository.getPaymentGateways(amount).enqueue(PaymentOptionsCallback(fragment, context))
        }
    }
}
