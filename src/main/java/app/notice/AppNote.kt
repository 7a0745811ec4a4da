package app.notice

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Holds one non-null note; its w_2 label repeats the property name.
 */
data class AppNote(
    @w_2("note") val note: String,
)
