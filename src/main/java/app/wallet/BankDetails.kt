/*
 * Holds one bank account record that Jackson binds from the annotated JSON keys; status and
 * updatedAt may be null, both timestamps stay unparsed strings, and every other field is
 * non-nullable.
 */
package app.wallet

import ud.BankDetailStatus
import com.fasterxml.jackson.annotation.JsonProperty

data class BankDetails(
    @JsonProperty("bankDetailId") val bankDetailId : String,
    @JsonProperty("username") val username : String,
    @JsonProperty("accountNo") val accountNo : String,
    @JsonProperty("ifsc") val ifsc : String,
    @JsonProperty("bankname") val bankname : String,
    @JsonProperty("accountHolder") val accountHolder : String,
    @JsonProperty("status") val status : BankDetailStatus?,
    @JsonProperty("active") val active : Boolean,
    @JsonProperty("createdAt") val createdAt : String,
    @JsonProperty("updatedAt") val updatedAt : String?
)
