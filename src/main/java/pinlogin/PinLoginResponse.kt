package pinlogin

import w2.f_2
import w2.w_2

/**
 * notificationsAvailable is nullable, so callers must handle a missing count.
 */
@f_2(fieldVisibility = f_2.a_2.ANY)
data class PinLoginResponse(
    @w_2("blockedMarkets") val blockedMarkets: List<String>,
    @w_2("notificationsAvailable") val notificationsAvailable: Int?
)
