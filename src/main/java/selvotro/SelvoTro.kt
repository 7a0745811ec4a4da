/*
 * Jackson-mapped record of a named rate for one game type and play type, with an active flag and
 * timestamps kept as strings; updatedAt is null when not given.
 */
package selvotro

import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import ud.GamePlayType
import ud.GameType

data class SelvoTro(
    @JsonProperty("selvoTroId") val selvoTroId: String,
    @JsonProperty("gameType") val gameType: GameType,
    @JsonProperty("gamePlayType") val gamePlayType: GamePlayType,
    @JsonProperty("name") val name: String,
    @JsonProperty("rate") val rate: BigDecimal,
    @JsonProperty("active") val active: Boolean,
    @JsonProperty("createdAt") val createdAt: String,
    @JsonProperty("updatedAt") val updatedAt: String? = null
)
