/*
 * JSON result carrying an exist flag and a username that may be absent.
 */
package app.model.auth

import com.fasterxml.jackson.annotation.JsonProperty

data class MobileExistsResponse(
    @JsonProperty("exist")
    val exist: Boolean,

    @JsonProperty("username")
    val username: String? = null
)
