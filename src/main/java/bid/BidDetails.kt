/*
 * Holds one recorded bid as a Jackson-mapped data class, linking its points, winning points and
 * digits to its game, provider, session and user.
 */
package bid

import ud.BidResult
import ud.BidType
import ud.GamePlayType
import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each property binds to the JSON key of the same name, and only result is nullable, defaulting to
 * null when no result is set.
 */
data class BidDetails (
		@JsonProperty("date") val date : String,
		@JsonProperty("transactionDateTime") val transactionDateTime : String,
		@JsonProperty("result") val result : BidResult? = null,
		@JsonProperty("gameType") val gameType : GameType,
		@JsonProperty("providerName") val providerName : String,
		@JsonProperty("sessionId") val sessionId : String,
		@JsonProperty("username") val username : String,
		@JsonProperty("gamePlayType") val gamePlayType : GamePlayType,
		@JsonProperty("bidOn") val bidOn : BidType,
		@JsonProperty("bidId") val bidId : String,
		@JsonProperty("points") val points : Int,
		@JsonProperty("providerId") val providerId : String,
		@JsonProperty("winningPoints") val winningPoints : Int,
		@JsonProperty("bidDigits") val bidDigits : String
)
