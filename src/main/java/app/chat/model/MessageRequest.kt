/*
 * Outgoing message body; its getter annotation writes the text under the single JSON key content.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class MessageRequest(
    @get:JsonProperty("content") val content: String
)
