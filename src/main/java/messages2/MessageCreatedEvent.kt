/*
 * Models a message-created event read through Jackson: the top-level fields come from snake_case
 * keys, and it nests an optional Sender and an optional list of Attachment records, each with its
 * own messageId.
 */
package messages2

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any field visibility lets Jackson bind the vals' backing fields directly. content and
 * attachments default to null when the constructor is called without them.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class MessageCreatedEvent(
    @JsonProperty("id") val id: Long,
    @JsonProperty("message_type") val messageType: Int,
    @JsonProperty("created_at") val createdAt: Long,
    @JsonProperty("content_type") val contentType: String,
    @JsonProperty("sender") val sender: Sender?,
    @JsonProperty("content") val content: String? = null,
    @JsonProperty("attachments") val attachments: List<Attachment>? = null
)
