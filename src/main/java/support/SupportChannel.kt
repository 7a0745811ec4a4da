package support

import com.fasterxml.jackson.annotation.JsonProperty as FieldName

/**
 * Field names match the JSON keys. createdAt stays an unparsed string.
 */
data class SupportChannel(
    @FieldName("id")
    val id: String,

    @FieldName("name")
    val name: String,

    @FieldName("description")
    val description: String,

    @FieldName("active")
    val active: Boolean,

    @FieldName("createdAt")
    val createdAt: String
)
