package models

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Both fields are required and non-null.
 */
data class FirebaseTokenRequest(
    @w_2("username")
    val username: String,
    @w_2("firebaseToken")
    val firebaseToken: String
)
