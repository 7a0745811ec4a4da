package app.wallet

import java.math.BigDecimal
import ud.PaymentStatus
import com.fasterxml.jackson.annotation.JsonProperty as SerializedName

/**
 * Amount is BigDecimal to keep exact decimals; JSON key status fills paymentStatus.
 */
data class Payment(
    @SerializedName("orderId") val orderId : String,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("status") val paymentStatus: PaymentStatus,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("createdAt") val createdAt : String
)
