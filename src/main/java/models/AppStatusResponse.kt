package models

import java.math.BigDecimal
import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * newVersion and fileSize have no defaults and must always be supplied; the flags default to
 * false, the rest to null.
 */
data class AppStatusResponse(
    @w_2("maintenance")
    val maintenance: Boolean = false,
    @w_2("update")
    val update: Boolean = false,
    @w_2("chat")
    val chat: Boolean = false,
    @w_2("force")
    val force: Boolean = false,
    @w_2("newVersion")
    val newVersion: Int,
    @w_2("fileSize")
    val fileSize: Long,
    @w_2("updateLink")
    val updateLink: String? = null,
    @w_2("payment")
    val payment: BigDecimal? = null,
    @w_2("withdraw")
    val withdraw: BigDecimal? = null,
    @w_2("notificationAvailable")
    val notificationAvailable: Boolean? = null
)
