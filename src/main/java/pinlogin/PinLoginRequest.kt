package pinlogin

import com.fasterxml.jackson.annotation.JsonAutoDetect as f_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * lastNotificationRead may be null; username and pin are always required.
 */
@f_2(fieldVisibility = f_2.Visibility.ANY)
data class PinLoginRequest(
    @w_2("username") val username: String,
    @w_2("pin") val pin: String,
    @w_2("lastNotificationRead") val lastNotificationRead: Long?
)
