package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * open and close are plain strings, so no time format is enforced.
 */
data class WithdrawSetting(
    @w_2("id") val id: String,
    @w_2("open") val open: String,
    @w_2("close") val close: String,
    @w_2("message") val message: String?,
    @w_2("active") val active: Boolean
)
