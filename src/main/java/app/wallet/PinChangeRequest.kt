/*
 * Carries a username with its current PIN and a replacement PIN, mapped from JSON by Jackson.
 */
package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class PinChangeRequest(
    @JsonProperty("username") val username: String,
    @JsonProperty("oldPin") val oldPin: String,
    @JsonProperty("newPin") val newPin: String
)
