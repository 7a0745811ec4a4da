/*
 * Holds the app status reply read by Jackson: the maintenance, update, chat and force flags
 * default to false, newVersion and fileSize have no defaults, and the link, payment and withdraw
 * amounts and notification flag may be null.
 */
package models

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonProperty

data class AppStatusResponse(
    @JsonProperty("maintenance")
    val maintenance: Boolean = false,
    @JsonProperty("update")
    val update: Boolean = false,
    @JsonProperty("chat")
    val chat: Boolean = false,
    @JsonProperty("force")
    val force: Boolean = false,
    @JsonProperty("newVersion")
    val newVersion: Int,
    @JsonProperty("fileSize")
    val fileSize: Long,
    @JsonProperty("updateLink")
    val updateLink: String? = null,
    @JsonProperty("payment")
    val payment: BigDecimal? = null,
    @JsonProperty("withdraw")
    val withdraw: BigDecimal? = null,
    @JsonProperty("notificationAvailable")
    val notificationAvailable: Boolean? = null
)
