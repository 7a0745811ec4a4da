package app.wallet

import java.math.BigDecimal

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Money fields are BigDecimal, so amounts stay exact. The trailing nullable fields default to null
 * and may be omitted when constructing.
 */
data class Transaction(

    // Unique ID for the transaction
    @w_2("transactionId") val transactionId: String,

    // Username associated with the transaction
    @w_2("username") val username: String,

    // Transaction type: CREDIT or DEBIT
    @w_2("type") val type: TransactionType,

    // Balance before transaction
    @w_2("oldBalance") val oldBalance: BigDecimal,

    // Amount involved in transaction
    @w_2("amount") val amount: BigDecimal,

    // Balance after transaction
    @w_2("newBalance") val newBalance: BigDecimal,

    // Reason for transaction
    @w_2("reason") val reason: TransactionReason,

    // Human readable description
    @w_2("description") val description: String,

    // Optional reference ID
    @w_2("referenceId") val referenceId: String? = null,

    // Who triggered transaction
    @w_2("transactionBy") val transactionBy: String? = null,

    // Optional reason ID
    @w_2("reasonId") val reasonId: String? = null,

    // Timestamps
    @w_2("createdAt") val createdAt: String? = null,
    @w_2("updatedAt") val updatedAt: String? = null

) {

    // =========================
    // ENUMS
    // =========================

    enum class TransactionType {
        CREDIT,
        DEBIT
    }

    /**
     * Adding a constant here changes what every exhaustive when over this enum must handle.
     */
    enum class TransactionReason {
        BID,
        BID_DROP,
        WON,
        REVERT,
        DEPOSIT,
        WITHDRAW,
        BANK_CHG
    }
}
