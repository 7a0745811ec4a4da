package app.notice

import ud.NotificationType
import com.fasterxml.jackson.annotation.JsonAutoDetect as f_2
import com.fasterxml.jackson.annotation.JsonIgnoreProperties as p
import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Only validTill and attachment may be null. publishedAt is held both as a String and as
 * publishedAtLong, and nothing here keeps the two in agreement.
 */
@f_2(fieldVisibility = f_2.Visibility.ANY)
@p(ignoreUnknown = true)
data class Notification2(
    @w_2("id") val id: String,
    @w_2("title") val title: String,
    @w_2("message") val message: String,
    @w_2("notificationType") val notificationType: NotificationType,
    @w_2("createdAt") val createdAt: String,
    @w_2("publishedAt") val publishedAt: String,
    @w_2("validTill") val validTill: String?,
    @w_2("attachment") val attachment: String?,
    @w_2("publishedAtLong") val publishedAtLong: Long,
)
