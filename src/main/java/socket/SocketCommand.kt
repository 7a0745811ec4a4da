package socket

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An ActionCable command frame: "subscribe" carries only the identifier, "message" also carries
 * data (itself a JSON string).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class SocketCommand(
    @get:JsonProperty("command") val command: String,
    @get:JsonProperty("identifier") val identifier: String,
    @get:JsonProperty("data") val data: String? = null
)
