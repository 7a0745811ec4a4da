/*
 * Request body of username and otp, serialized from private fields because field visibility is set
 * to ANY.
 */
package app.model.auth

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class VerifyOtpRequest(
    @JsonProperty("username")
    private val username: String,

    @JsonProperty("otp")
    private val otp: String
)
