package bid

import java.util.ArrayList
import bid.HalfSangamBidRequest.HalfSangamBid as Bid

import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty as w_2

data class HalfSangamBidRequest(
		@w_2("sessionId") val sessionId: String? = null,
		@w_2("gameType") val gameType: GameType? = null,
		@w_2("bids") val bids: ArrayList<Bid>
) {
	/**
	 * bidDigit and bidNumber both default to null, and nothing here requires either one.
	 */
	data class HalfSangamBid(
			@w_2("points") var points: Int,
			@w_2("bidDigit") val bidDigit: String? = null,
			@w_2("bidNumber") val bidNumber: String? = null
	)
}
