package app.wallet

import com.fasterxml.jackson.annotation.JsonProperty as SerializedName

/**
 * Serialized as a JSON object with a single key, idea.
 */
data class IdeaRequest(
    @SerializedName("idea") val idea : String
)
