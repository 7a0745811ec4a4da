package app.wallet

import java.math.BigDecimal

import status.WithdrawStatus

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * transactionId is nullable but has no default, so callers must pass it explicitly, even as null.
 */
data class Withdraw(
    @w_2("withdrawId") val withdrawId: String,
    @w_2("amount") val amount: BigDecimal,
    @w_2("withdrawStatus") val withdrawStatus: WithdrawStatus,
    @w_2("bankDetailId") val bankDetailId: String,

    // Bank info
    @w_2("accountNo") val accountNo: String,
    @w_2("ifsc") val ifsc: String,
    @w_2("bankname") val bankname: String,
    @w_2("accountHolder") val accountHolder: String,

    @w_2("transactionId") val transactionId: String?,
    @w_2("createdAt") val createdAt: String? = null

)
