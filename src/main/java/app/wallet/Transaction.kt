package app.wallet

import java.math.BigDecimal

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Money fields are BigDecimal, so amounts stay exact. The trailing nullable fields default to null
 * and may be omitted when constructing.
 */
data class Transaction(

    // Unique ID for the transaction
    @JsonProperty("transactionId") val transactionId: String,

    // Username associated with the transaction
    @JsonProperty("username") val username: String,

    // Transaction type: CREDIT or DEBIT
    @JsonProperty("type") val type: TransactionType,

    // Balance before transaction
    @JsonProperty("oldBalance") val oldBalance: BigDecimal,

    // Amount involved in transaction
    @JsonProperty("amount") val amount: BigDecimal,

    // Balance after transaction
    @JsonProperty("newBalance") val newBalance: BigDecimal,

    // Reason for transaction
    @JsonProperty("reason") val reason: TransactionReason,

    // Human readable description
    @JsonProperty("description") val description: String,

    // Optional reference ID
    @JsonProperty("referenceId") val referenceId: String? = null,

    // Who triggered transaction
    @JsonProperty("transactionBy") val transactionBy: String? = null,

    // Optional reason ID
    @JsonProperty("reasonId") val reasonId: String? = null,

    // Timestamps
    @JsonProperty("createdAt") val createdAt: String? = null,
    @JsonProperty("updatedAt") val updatedAt: String? = null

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
