/*
 * Fetches BankAccountDetails for one IFSC code, placed in the path before a trailing slash.
 */
package app.api

import ifsc.BankAccountDetails
import retrofit2.Call
import retrofit2.http.*

interface IfscApi {
    @GET("API/V1/IFSC/{ifcs}/")
    fun lookupIfsc(@Path("ifcs") ifcs: String): Call<BankAccountDetails>
}
