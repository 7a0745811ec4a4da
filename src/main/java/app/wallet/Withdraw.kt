/*
 * Describes one withdrawal as a JSON-mapped record: amount, WithdrawStatus, the bank detail ID
 * with its account number, IFSC, bank name and holder, and an optional transaction ID.
 */
package app.wallet

import java.math.BigDecimal

import status.WithdrawStatus

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin callers must pass transactionId explicitly, even as null, while createdAt may be left out
 * and then defaults to null.
 */
data class Withdraw(
    @JsonProperty("withdrawId") val withdrawId: String,
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("withdrawStatus") val withdrawStatus: WithdrawStatus,
    @JsonProperty("bankDetailId") val bankDetailId: String,

    // Bank info
    @JsonProperty("accountNo") val accountNo: String,
    @JsonProperty("ifsc") val ifsc: String,
    @JsonProperty("bankname") val bankname: String,
    @JsonProperty("accountHolder") val accountHolder: String,

    @JsonProperty("transactionId") val transactionId: String?,
    @JsonProperty("createdAt") val createdAt: String? = null

)
