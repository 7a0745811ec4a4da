package bid

import java.util.ArrayList

import ud.BidType
import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * Only bids must be given; bidOn is a var, so it can be set after construction.
 */
data class DigitBidRequest(
		@w_2("sessionId") val sessionId: String? = null,
		@w_2("gameType") val gameType: GameType? = null,
		@w_2("bids")
		val bids: ArrayList<Bid>,
		@w_2("bidOn")
		var bidOn: BidType? = null
) {
	data class Bid(
			@w_2("points")
			var points: Int,
			@w_2("bidNumber")
			val bidNumber: String
	)
}
