package app.notice

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Title and description are both non-null, each labelled with its own property name.
 */
data class NoticeBoard(
    @w_2("title") val title: String,
    @w_2("description") val description: String,
)
