package selvotro

import com.fasterxml.jackson.annotation.JsonProperty as w_2

import java.math.BigDecimal

import ud.GamePlayType
import ud.GameType

/**
 * BigDecimal keeps rate exact; updatedAt defaults to null when absent.
 */
data class SelvoTro(
    @w_2("selvoTroId") val selvoTroId: String,
    @w_2("gameType") val gameType: GameType,
    @w_2("gamePlayType") val gamePlayType: GamePlayType,
    @w_2("name") val name: String,
    @w_2("rate") val rate: BigDecimal,
    @w_2("active") val active: Boolean,
    @w_2("createdAt") val createdAt: String,
    @w_2("updatedAt") val updatedAt: String? = null
)
