/*
 * Request body of username, otp and pin, serialized from private fields because field visibility
 * is set to ANY.
 */
package app.model.auth

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ResetPinRequest(
    @JsonProperty("username")
    private val username: String,

    @JsonProperty("otp")
    private val otp: String,

    @JsonProperty("pin")
    private val pin: String
)
