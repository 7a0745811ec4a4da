package app.notice

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Holds one non-null contact string, labelled with its own property name.
 */
data class WalletContact(
    @w_2("contact") val contact: String,
)
