package app.notice

import w2.w_2

/**
 * Holds one non-null note; its w_2 label repeats the property name.
 */
data class AppNote(
    @w_2("note") val note: String,
)
