package models

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * explanation is the only nullable field; features is a Set, so duplicates collapse.
 */
data class PayGateway(
    @w_2("name")
    val name: String,
    @w_2("title")
    val title: String,
    @w_2("features")
    val features: Set<PayFeature>,
    @w_2("integrated")
    val integrated: Boolean,
    @w_2("explanation")
    val explanation: String?
)
