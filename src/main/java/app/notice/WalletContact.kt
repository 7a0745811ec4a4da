/*
 * Wraps one non-null contact string under the JSON key contact.
 */
package app.notice

import com.fasterxml.jackson.annotation.JsonProperty

data class WalletContact(
    @JsonProperty("contact") val contact: String,
)
