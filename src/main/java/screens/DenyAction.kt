package screens

import android.view.View
import app.screens.WithdrawFundFragment
import me.ShareHelper

/**
 * The contact dialog's WhatsApp choice on the withdraw screen: offers the support number shown on
 * the form to the apps that take text (as the home screen's second contact does).
 */
class DenyAction(private val fragment: WithdrawFundFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        ShareHelper.shareText(fragment.binding?.number?.text.toString(), fragment.requireContext())
    }
}
