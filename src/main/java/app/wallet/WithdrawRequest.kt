/*
 * Holds the amount a client asks to withdraw, as a whole Long.
 */
package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class WithdrawRequest(
    @JsonProperty("amount") val amount: Long
)
