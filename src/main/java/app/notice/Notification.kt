/*
 * Maps a JSON notification object onto an immutable Jackson-bound value, with every property read
 * from the JSON key of the same name.
 */
package app.notice

import ud.NotificationType
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped rather than failing the read, and field visibility ANY lets Jackson
 * reach backing fields directly; only validTill and attachment may hold null.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Notification2(
    @JsonProperty("id") val id: String,
    @JsonProperty("title") val title: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("notificationType") val notificationType: NotificationType,
    @JsonProperty("createdAt") val createdAt: String,
    @JsonProperty("publishedAt") val publishedAt: String,
    @JsonProperty("validTill") val validTill: String?,
    @JsonProperty("attachment") val attachment: String?,
    @JsonProperty("publishedAtLong") val publishedAtLong: Long,
)
