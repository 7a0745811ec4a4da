/*
 * Fetches BankAccountDetails, using the IFSC code as the whole relative path.
 */
package app.api

import ifsc.BankAccountDetails
import retrofit2.Call
import retrofit2.http.*

interface IfscCodeApi {
    @GET("{ifcs}")
    fun lookupIfsc(@Path("ifcs") ifscCode: String): Call<BankAccountDetails>
}
