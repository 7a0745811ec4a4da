package pinlogin

import com.fasterxml.jackson.annotation.JsonAutoDetect as f_2
import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * notificationsAvailable is nullable, so callers must handle a missing count.
 */
@f_2(fieldVisibility = f_2.Visibility.ANY)
data class PinLoginResponse(
    @w_2("blockedMarkets") val blockedMarkets: List<String>,
    @w_2("notificationsAvailable") val notificationsAvailable: Int?
)
