/*
 * Contact data decoded from server JSON, with non-null id, sourceId and pubsubToken.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Snake_case keys bind to constructor parameters.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ContactResponse(
    @JsonProperty("source_id") val sourceId: String,
    @JsonProperty("pubsub_token") val pubsubToken: String,
    @JsonProperty("id") val id: Int
)
