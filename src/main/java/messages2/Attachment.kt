/*
 * Holds one message attachment bound to snake_case JSON keys, with its own id, the owning
 * messageId, a file type, a data URL and a nullable thumbnail URL.
 */
package messages2

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class Attachment(
    @JsonProperty("id") val id: Long,
    @JsonProperty("message_id") val messageId: Long,
    @JsonProperty("file_type") val fileType: String,
    @JsonProperty("data_url") val dataUrl: String,
    @JsonProperty("thumb_url") val thumbUrl: String?
)
