package bid

import java.util.ArrayList
import bid.FullSangamBidRequest.FullSangamBid as Bid

import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * sessionId and gameType are required here, unlike in the digit and half-sangam requests.
 */
data class FullSangamBidRequest(
		@w_2("sessionId")
		val sessionId: String,
		@w_2("gameType")
		val gameType: GameType,
		@w_2("bids")
		val bids: ArrayList<Bid>
) {
	data class FullSangamBid(
			@w_2("points")
			var points: Int,
			@w_2("bidNumberOpen")
			val bidNumberOpen: String? = null,
			@w_2("bidNumberClose")
			val bidNumberClose: String? = null
	)
}
