/*
 * Wraps a single idea text bound from the JSON key idea.
 */
package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty

data class IdeaRequest(
    @JsonProperty("idea") val idea : String
)
