/*
 * Request body for registration, serialized by Jackson into JSON keys named after each property.
 */
package app.model.auth

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The properties are private with no public getters, so field visibility ANY lets Jackson write
 * the backing fields; ip is nullable but has no default, so it must be passed explicitly.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
data class RegisterRequest(
    @JsonProperty("username")
    private val username: String,

    @JsonProperty("email")
    private val email: String? = null,

    @JsonProperty("mobile")
    private val mobile: String,

    @JsonProperty("deviceName")
    private val deviceName: String,

    @JsonProperty("deviceId")
    private val deviceId: String,

    @JsonProperty("pin")
    private val pin: String,

    @JsonProperty("ip")
    private val ip: String?,

    @JsonProperty("firebaseToken")
    private val firebaseToken: String? = null
)
