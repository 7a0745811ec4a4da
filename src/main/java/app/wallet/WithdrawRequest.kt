package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Amount is a whole-number Long, unlike the BigDecimal amount on Withdraw.
 */
data class WithdrawRequest(
    @w_2("amount") val amount: Long
)
