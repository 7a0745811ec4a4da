/*
 * Holds a pana bid submission mapped from JSON with required session and game type, and a bids
 * list that can be replaced after construction.
 */
package bid

import java.util.ArrayList
import bid.PanaBidRequest.PanaBid as Bid

import com.fasterxml.jackson.annotation.JsonProperty

import ud.BidType

import ud.GameType

data class PanaBidRequest(
    @JsonProperty("sessionId")
    val sessionId: String,
    @JsonProperty("gameType")
    val gameType: GameType,
    @JsonProperty("bids")
    var bids: ArrayList<Bid>,
    @JsonProperty("bidOn")
    var bidOn: BidType?
) {
    data class PanaBid(
        @JsonProperty("points")
        var points: Int,
        @JsonProperty("bidNumber")
        val bidNumber: String
    )
}
