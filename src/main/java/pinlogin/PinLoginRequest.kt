package pinlogin

import w2.f_2
import w2.w_2

/**
 * lastNotificationRead may be null; username and pin are always required.
 */
@f_2(fieldVisibility = f_2.a_2.ANY)
data class PinLoginRequest(
    @w_2("username") val username: String,
    @w_2("pin") val pin: String,
    @w_2("lastNotificationRead") val lastNotificationRead: Long?
)
