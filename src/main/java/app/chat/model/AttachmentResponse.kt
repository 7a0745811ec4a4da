/*
 * Describes one message attachment decoded from server JSON, tied to its message through
 * messageId.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * thumbUrl alone may be absent or null.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class AttachmentResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("message_id") val messageId: Long,
    @JsonProperty("file_type") val fileType: String,
    @JsonProperty("data_url") val dataUrl: String,
    @JsonProperty("thumb_url") val thumbUrl: String?
)
