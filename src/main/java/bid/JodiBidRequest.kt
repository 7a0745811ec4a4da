/*
 * Holds a jodi bid submission mapped from JSON: optional session and game type, plus required bids
 * pairing points with a bid number.
 */
package bid

import java.util.ArrayList
import bid.JodiBidRequest.JodiBid as Bid

import com.fasterxml.jackson.annotation.JsonProperty

import ud.GameType

data class JodiBidRequest(
    @JsonProperty("sessionId")
    val sessionId: String? = null,
    @JsonProperty("gameType")
    val gameType: GameType? = null,
    @JsonProperty("bids")
    val bids: ArrayList<Bid>,
) {
    /**
     * Points is mutable after construction, while bidNumber stays fixed.
     */
    data class JodiBid(
        @JsonProperty("points")
        var points: Int,
        @JsonProperty("bidNumber")
        val bidNumber: String
    )
}
