/*
 * Reply to a PIN login, read by Jackson: a list of blocked market names and a notification count
 * that may be null.
 */
package pinlogin

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class PinLoginResponse(
    @JsonProperty("blockedMarkets") val blockedMarkets: List<String>,
    @JsonProperty("notificationsAvailable") val notificationsAvailable: Int?
)
