package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Both PINs are strings, so leading zeros are preserved.
 */
data class PinChangeRequest(
    @w_2("username") val username: String,
    @w_2("oldPin") val oldPin: String,
    @w_2("newPin") val newPin: String
)
