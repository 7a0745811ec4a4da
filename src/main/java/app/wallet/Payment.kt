/*
 * Records one payment's order id, exact BigDecimal amount, status and creation time; JSON key
 * status binds to paymentStatus, and transactionId may be null.
 */
package app.wallet

import java.math.BigDecimal
import ud.PaymentStatus
import com.fasterxml.jackson.annotation.JsonProperty

data class Payment(
    @JsonProperty("orderId") val orderId : String,
    @JsonProperty("amount") val amount: BigDecimal,
    @JsonProperty("status") val paymentStatus: PaymentStatus,
    @JsonProperty("transactionId") val transactionId: String?,
    @JsonProperty("createdAt") val createdAt : String
)
