package bid

import java.util.ArrayList
import bid.PanaBidRequest.PanaBid as Bid

import com.fasterxml.jackson.annotation.JsonProperty as w_2

import ud.BidType

import ud.GameType

/**
 * sessionId and gameType are required here; bidOn must be passed, though null is allowed.
 */
data class PanaBidRequest(
    @w_2("sessionId")
    val sessionId: String,
    @w_2("gameType")
    val gameType: GameType,
    @w_2("bids")
    var bids: ArrayList<Bid>,
    @w_2("bidOn")
    var bidOn: BidType?
) {
    data class PanaBid(
        @w_2("points")
        var points: Int,
        @w_2("bidNumber")
        val bidNumber: String
    )
}
