package bid

import java.util.ArrayList
import bid.JodiBidRequest.JodiBid as Bid

import com.fasterxml.jackson.annotation.JsonProperty as w_2

import ud.GameType

/**
 * Only bids must be supplied; sessionId and gameType default to null.
 */
data class JodiBidRequest(
    @w_2("sessionId")
    val sessionId: String? = null,
    @w_2("gameType")
    val gameType: GameType? = null,
    @w_2("bids")
    val bids: ArrayList<Bid>,
) {
    data class JodiBid(
        @w_2("points")
        var points: Int,
        @w_2("bidNumber")
        val bidNumber: String
    )
}
