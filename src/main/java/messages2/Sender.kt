/*
 * Identifies a message sender by a numeric id and a display name, bound to the JSON keys id and
 * name.
 */
package messages2

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class Sender(
    @JsonProperty("id") val id: Int,
    @JsonProperty("name") val name: String
)
