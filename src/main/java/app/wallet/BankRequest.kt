/*
 * Carries the four client-supplied account fields of BankDetails, without id, owner, status or
 * timestamps.
 */
package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class BankRequest(
    @JsonProperty("accountNo") val accountNo : String,
    @JsonProperty("ifsc") val ifsc : String,
    @JsonProperty("bankname") val bankname : String,
    @JsonProperty("accountHolder") val accountHolder : String
)
