package app.notice

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Holds one non-null note; its JSON name repeats the property name.
 */
data class AppNote(
    @JsonProperty("note") val note: String,
)
