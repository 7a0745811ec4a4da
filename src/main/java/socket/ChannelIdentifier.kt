package socket

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The ActionCable channel identifier the chat socket subscribes with; it is sent as a JSON string
 * inside each command.
 */
data class ChannelIdentifier(
    @get:JsonProperty("channel") val channel: String,
    @get:JsonProperty("pubsub_token") val pubsubToken: String,
    @get:JsonProperty("user_id") val contactId: Int
)
