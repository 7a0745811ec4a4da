/*
 * Carries a non-null title and description, each under its same-named JSON key.
 */
package app.notice

import com.fasterxml.jackson.annotation.JsonProperty

data class NoticeBoard(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
)
