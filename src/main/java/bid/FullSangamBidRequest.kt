/*
 * Carries a batch of full sangam bids for one session and game type; the import alias lets the
 * bids list name the nested type as Bid.
 */
package bid

import java.util.ArrayList
import bid.FullSangamBidRequest.FullSangamBid as Bid

import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty

data class FullSangamBidRequest(
		@JsonProperty("sessionId")
		val sessionId: String,
		@JsonProperty("gameType")
		val gameType: GameType,
		@JsonProperty("bids")
		val bids: ArrayList<Bid>
) {
	/**
	 * Both open and close numbers may be null, while points is required and mutable.
	 */
	data class FullSangamBid(
			@JsonProperty("points")
			var points: Int,
			@JsonProperty("bidNumberOpen")
			val bidNumberOpen: String? = null,
			@JsonProperty("bidNumberClose")
			val bidNumberClose: String? = null
	)
}
