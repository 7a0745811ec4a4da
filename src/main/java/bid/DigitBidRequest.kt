/*
 * Carries a batch of digit bids for one session and game type, each pairing points with a bid
 * number.
 */
package bid

import java.util.ArrayList

import ud.BidType
import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Session, game type and bidOn may be null, and bidOn is a var so it can be reassigned.
 */
data class DigitBidRequest(
		@JsonProperty("sessionId") val sessionId: String? = null,
		@JsonProperty("gameType") val gameType: GameType? = null,
		@JsonProperty("bids")
		val bids: ArrayList<Bid>,
		@JsonProperty("bidOn")
		var bidOn: BidType? = null
) {
	data class Bid(
			@JsonProperty("points")
			var points: Int,
			@JsonProperty("bidNumber")
			val bidNumber: String
	)
}
