/*
 * Holds one withdrawal setting: open and close values kept as strings, an optional message and an
 * active flag.
 */
package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class WithdrawSetting(
    @JsonProperty("id") val id: String,
    @JsonProperty("open") val open: String,
    @JsonProperty("close") val close: String,
    @JsonProperty("message") val message: String?,
    @JsonProperty("active") val active: Boolean
)
