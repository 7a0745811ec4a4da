/*
 * Holds one support channel mapped by Jackson, each property bound to the JSON key of the same
 * name, with createdAt kept as a plain string.
 */
package support

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportChannel(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("description")
    val description: String,

    @JsonProperty("active")
    val active: Boolean,

    @JsonProperty("createdAt")
    val createdAt: String
)
