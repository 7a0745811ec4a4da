/*
 * Pairs a username with its Firebase token under the JSON keys shown.
 */
package models

import com.fasterxml.jackson.annotation.JsonProperty

data class FirebaseTokenRequest(
    @JsonProperty("username")
    val username: String,
    @JsonProperty("firebaseToken")
    val firebaseToken: String
)
