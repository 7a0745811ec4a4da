/*
 * Carries a batch of half sangam bids for one session and game type, with the nested type aliased
 * to Bid for the list.
 */
package bid

import java.util.ArrayList
import bid.HalfSangamBidRequest.HalfSangamBid as Bid

import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty

data class HalfSangamBidRequest(
		@JsonProperty("sessionId") val sessionId: String? = null,
		@JsonProperty("gameType") val gameType: GameType? = null,
		@JsonProperty("bids") val bids: ArrayList<Bid>
) {
	/**
	 * Each bid pairs points with an optional digit and an optional number; unlike the full sangam
	 * request, session and game type may be null here.
	 */
	data class HalfSangamBid(
			@JsonProperty("points") var points: Int,
			@JsonProperty("bidDigit") val bidDigit: String? = null,
			@JsonProperty("bidNumber") val bidNumber: String? = null
	)
}
