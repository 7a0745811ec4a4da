package ifsc

import com.fasterxml.jackson.annotation.JsonProperty

/** The bank and branch an IFSC look-up names. */
data class BankAccountDetails(
    @JsonProperty("BANK") val bank: String? = null,
    @JsonProperty("BRANCH") val branch: String? = null
)
