/*
 * Outgoing contact body serialized to JSON.
 */
package app.chat.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The getter annotations rename mobile to "phone_number" on output.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class ContactRequest(
    @get:JsonProperty("phone_number") val mobile: String,
    @get:JsonProperty("name") val name: String
)
