/*
 * Describes a payment gateway from JSON: name, display title, supported features, whether it is
 * integrated, and an optional explanation.
 */
package models

import com.fasterxml.jackson.annotation.JsonProperty

data class PayGateway(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("features")
    val features: Set<PayFeature>,
    @JsonProperty("integrated")
    val integrated: Boolean,
    @JsonProperty("explanation")
    val explanation: String?
)
