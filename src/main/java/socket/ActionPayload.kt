package socket

import com.fasterxml.jackson.annotation.JsonProperty

/** The data of a channel "message" command, naming the channel action to run. */
data class ActionPayload(@get:JsonProperty("action") val action: String)
