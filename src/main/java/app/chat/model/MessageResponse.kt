/*
 * One chat message decoded from server JSON, nesting its Sender and AttachmentResponse list.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * content, sender and attachments are nullable, so a message may lack text, sender or files.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class MessageResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("content") val content: String?,
    @JsonProperty("message_type") val messageType: Int,
    @JsonProperty("content_type") val contentType: String,
    @JsonProperty("created_at") val createdAt: Long,
    @JsonProperty("sender") val sender: Sender?,
    @JsonProperty("attachments") val attachments: List<AttachmentResponse>?
)
