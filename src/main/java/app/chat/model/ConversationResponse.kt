/*
 * Conversation data decoded from server JSON.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ConversationResponse(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("uuid") val uuid: String? = null,
    @JsonProperty("inbox_id") val inboxId: Int? = null,
    @JsonProperty("status") val status: String? = null
)
