/*
 * Request body for signing in with a username and PIN, written by Jackson under the annotated
 * keys; lastNotificationRead may be null.
 */
package pinlogin

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class PinLoginRequest(
    @JsonProperty("username") val username: String,
    @JsonProperty("pin") val pin: String,
    @JsonProperty("lastNotificationRead") val lastNotificationRead: Long?
)
