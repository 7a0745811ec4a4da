package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty as SerializedName

/**
 * Holds only the account fields; the id, status and timestamps appear in BankDetails.
 */
data class BankRequest(
    @SerializedName("accountNo") val accountNo : String,
    @SerializedName("ifsc") val ifsc : String,
    @SerializedName("bankname") val bankname : String,
    @SerializedName("accountHolder") val accountHolder : String
)
