package payment

import good.time.game.activities.fund.NetBankingActivity

/** How NetBankingActivity treats the addresses a gateway's payment page goes to. */
interface PaymentHandler {
    /** Whether this handler can serve the current device and gateway. */
    fun isSupported(): Boolean

    /** Acts on an address the page goes to; true when handled here, so the page must not load it. */
    fun handleUrl(activity: NetBankingActivity, url: String): Boolean
}
