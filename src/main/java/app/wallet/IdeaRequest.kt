package app.wallet

import w2.SerializedName

/**
 * Serialized as a JSON object with a single key, idea.
 */
data class IdeaRequest(
    @SerializedName("idea") val idea : String
)
