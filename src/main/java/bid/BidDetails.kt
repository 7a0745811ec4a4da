package bid

import ud.BidResult
import ud.BidType
import ud.GamePlayType
import ud.GameType

import com.fasterxml.jackson.annotation.JsonProperty as w_2

/**
 * result defaults to null, so a bid can be built before it has a result; every other field must be
 * supplied.
 */
data class BidDetails (
		@w_2("date") val date : String,
		@w_2("transactionDateTime") val transactionDateTime : String,
		@w_2("result") val result : BidResult? = null,
		@w_2("gameType") val gameType : GameType,
		@w_2("providerName") val providerName : String,
		@w_2("sessionId") val sessionId : String,
		@w_2("username") val username : String,
		@w_2("gamePlayType") val gamePlayType : GamePlayType,
		@w_2("bidOn") val bidOn : BidType,
		@w_2("bidId") val bidId : String,
		@w_2("points") val points : Int,
		@w_2("providerId") val providerId : String,
		@w_2("winningPoints") val winningPoints : Int,
		@w_2("bidDigits") val bidDigits : String
)
