package app.wallet

import ud.BankDetailStatus
import com.fasterxml.jackson.annotation.JsonProperty as SerializedName

/**
 * JSON keys match the field names; only status and updatedAt are nullable.
 */
data class BankDetails(
    @SerializedName("bankDetailId") val bankDetailId : String,
    @SerializedName("username") val username : String,
    @SerializedName("accountNo") val accountNo : String,
    @SerializedName("ifsc") val ifsc : String,
    @SerializedName("bankname") val bankname : String,
    @SerializedName("accountHolder") val accountHolder : String,
    @SerializedName("status") val status : BankDetailStatus?,
    @SerializedName("active") val active : Boolean,
    @SerializedName("createdAt") val createdAt : String,
    @SerializedName("updatedAt") val updatedAt : String?
)
