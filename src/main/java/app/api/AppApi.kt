/*
 * Declares the Retrofit calls for the app's wallet, bank and withdrawal, payments, paged
 * histories, providers and rates, bids, videos, results, support content, notifications, PIN login
 * and logout. Each method returns an unexecuted Call that the caller runs or enqueues. Paged lists
 * share one pattern: a PageQuery or BidPageQuery body is POSTed and a PageResponse of the item
 * type comes back. A Call<Void> has no response body to read, so only the HTTP status tells
 * success from failure.
 */
package app.api

import app.notice.AppNote
import app.notice.NoticeBoard
import app.notice.Notification2
import app.notice.WalletContact
import app.notice.WithdrawScreen
import app.result.ResultDetails
import app.wallet.BankDetails
import app.wallet.BankRequest
import app.wallet.IdeaRequest
import app.wallet.Payment
import app.wallet.PaymentUrl
import app.wallet.PinChangeRequest
import app.wallet.Transaction
import app.wallet.Withdraw
import app.wallet.WithdrawRequest
import app.wallet.WithdrawSetting
import bid.BidDetails
import bid.BidPageQuery
import bid.DigitBidRequest
import bid.FullSangamBidRequest
import bid.HalfSangamBidRequest
import bid.JodiBidRequest
import bid.PanaBidRequest
import selvotro.SelvoTro
import java.math.BigDecimal
import retrofit2.Call
import pinlogin.PinLoginRequest
import pinlogin.PinLoginResponse
import retrofit2.http.*
import support.SupportChannel
import common.BidEntry
import common.PageQuery
import common.PageResponse
import video.Video
import video.VideoLanguage
import models.PayGateway

// ============================================================
// AUTHENTICATED APP ENDPOINTS
// ============================================================
interface AppApi {

    // --- User & Wallet ---
    @GET("app/user/wallet")
    @Headers("Accept: application/json")
    fun getWallet(): Call<BigDecimal>

    @GET("app/user/bank")
    @Headers("Accept: application/json")
    fun getBankDetails(): Call<BankDetails>

    /**
     * Shares its path with getBankDetails, so the HTTP verb alone chooses between reading and
     * replacing the bank record.
     */
    @POST("app/user/bank")
    @Headers("Accept: application/json")
    fun updateBankDetails(@Body request: BankRequest): Call<Void>

    @POST("app/user/withdraw")
    @Headers("Accept: application/json")
    fun requestWithdraw(@Body request: WithdrawRequest): Call<Void>

    @GET("app/user/withdraw/time")
    @Headers("Accept: application/json")
    fun getWithdrawTime(): Call<WithdrawSetting>

    /**
     * Both values become path segments, and Retrofit percent-encodes them, so a slash inside pg
     * stays in one segment. With the default string conversion, the amount is written with its own
     * scale, so 250.00 goes out as 250.00 and not as 250.
     */
    @GET("app/user/payment/{amount}/{pg}")
    @Headers("Accept: application/json")
    fun createPayment(@Path("amount") amount: BigDecimal, @Path("pg") pg: String): Call<PaymentUrl>

    @GET("app/user/payment/pg/{amount}")
    @Headers("Accept: application/json")
    fun getPaymentGateways(@Path("amount") amount: BigDecimal): Call<List<PayGateway>>

    /**
     * Retrofit sends this POST with an empty body, so orderId in the path is the only input.
     */
    @POST("app/user/payment/verify/{orderId}")
    @Headers("Accept: application/json")
    fun verifyPayment(@Path("orderId") orderId: String): Call<Void>

    /**
     * Distinct from InitApi.setPin, which posts a ResetPinRequest to app/init/pin/set; this call
     * takes a PinChangeRequest under app/user.
     */
    @POST("app/user/mpin")
    @Headers("Accept: application/json")
    fun setMpin(@Body request: PinChangeRequest): Call<Void>

    @POST("app/user/idea")
    @Headers("Accept: application/json")
    fun submitIdea(@Body request: IdeaRequest): Call<Void>

    // --- History ---
    @POST("app/history/transaction")
    @Headers("Accept: application/json")
    fun getTransactionHistory(@Body request: PageQuery): Call<PageResponse<Transaction>>

    /**
     * The items in bank history pages are BankDetails records, the same type that getBankDetails
     * returns.
     */
    @POST("app/history/bank")
    @Headers("Accept: application/json")
    fun getBankHistory(@Body request: PageQuery): Call<PageResponse<BankDetails>>

    @POST("app/history/payment")
    @Headers("Accept: application/json")
    fun getPaymentHistory(@Body request: PageQuery): Call<PageResponse<Payment>>

    /**
     * The items in fund history pages are Withdraw records.
     */
    @POST("app/history/fund")
    @Headers("Accept: application/json")
    fun getFundHistory(@Body request: PageQuery): Call<PageResponse<Withdraw>>

    // --- Providers & Rates ---
    @GET("app/provider/game")
    @Headers("Accept: application/json")
    fun getGameProviders(): Call<List<BidEntry>>

    /**
     * Jackpot and starline calls mirror the game calls, differing only in the last path segment;
     * all provider calls return BidEntry lists and all rate calls return SelvoTro lists.
     */
    @GET("app/provider/jackpot")
    @Headers("Accept: application/json")
    fun getJackpotProviders(): Call<List<BidEntry>>

    @GET("app/provider/starline")
    @Headers("Accept: application/json")
    fun getStarlineProviders(): Call<List<BidEntry>>

    @GET("app/rate/game")
    @Headers("Accept: application/json")
    fun getGameRates(): Call<List<SelvoTro>>

    @GET("app/rate/jackpot")
    @Headers("Accept: application/json")
    fun getJackpotRates(): Call<List<SelvoTro>>

    @GET("app/rate/starline")
    @Headers("Accept: application/json")
    fun getStarlineRates(): Call<List<SelvoTro>>

    // --- Bids ---
    @POST("app/bids/game/list")
    @Headers("Accept: application/json")
    fun getGameBids(@Body request: BidPageQuery): Call<PageResponse<BidDetails>>

    /**
     * Every bid list, whatever its family, takes a BidPageQuery and returns pages of BidDetails.
     */
    @POST("app/bids/starline/list")
    @Headers("Accept: application/json")
    fun getStarlineBids(@Body request: BidPageQuery): Call<PageResponse<BidDetails>>

    @POST("app/bids/jackpot/list")
    @Headers("Accept: application/json")
    fun getJackpotBids(@Body request: BidPageQuery): Call<PageResponse<BidDetails>>

    @POST("app/bids/game/digit")
    @Headers("Accept: application/json")
    fun placeDigitBid(@Body request: DigitBidRequest): Call<Void>

    @POST("app/bids/game/jodi")
    @Headers("Accept: application/json")
    fun placeJodiBid(@Body request: JodiBidRequest): Call<Void>

    @POST("app/bids/game/pana")
    @Headers("Accept: application/json")
    fun placePanaBid(@Body request: PanaBidRequest): Call<Void>

    /**
     * sangamA and sangamB post the same HalfSangamBidRequest type and differ only by path; the
     * full sangam call takes a FullSangamBidRequest.
     */
    @POST("app/bids/game/sangamA")
    @Headers("Accept: application/json")
    fun placeSangamABid(@Body request: HalfSangamBidRequest): Call<Void>

    @POST("app/bids/game/sangamB")
    @Headers("Accept: application/json")
    fun placeSangamBBid(@Body request: HalfSangamBidRequest): Call<Void>

    @POST("app/bids/game/sangam")
    @Headers("Accept: application/json")
    fun placeSangamBid(@Body request: FullSangamBidRequest): Call<Void>

    // --- Videos ---
    @GET("app/videos/lang")
    @Headers("Accept: application/json")
    fun getVideoLanguages(): Call<List<VideoLanguage>>

    /**
     * Uses POST so that a PageQuery body can travel with lang, which goes into the path
     * percent-encoded.
     */
    @POST("app/videos/{lang}")
    @Headers("Accept: application/json")
    fun getVideos(@Path("lang") lang: String, @Body request: PageQuery): Call<PageResponse<Video>>

    // --- Results ---
    @GET("/app/result/game/{date}")
    @Headers("Accept: application/json")
    fun getGameResult(@Path("date") date: String): Call<PageResponse<ResultDetails>>

    /**
     * These result paths start with a slash, so Retrofit resolves them from the host root and
     * drops any path the base URL has: a base ending in /api/ gives /app/result/... rather than
     * /api/app/result/....
     */
    @GET("/app/result/starline/{date}")
    @Headers("Accept: application/json")
    fun getStarlineResult(@Path("date") date: String): Call<PageResponse<ResultDetails>>

    @GET("/app/result/jackpot/{date}")
    @Headers("Accept: application/json")
    fun getJackpotResult(@Path("date") date: String): Call<PageResponse<ResultDetails>>

    // --- Support & App ---
    @GET("app/support/withdraw/screen")
    @Headers("Accept: application/json")
    fun getWithdrawScreen(): Call<WithdrawScreen>

    @GET("app/support/wallet/contact")
    @Headers("Accept: application/json")
    fun getWalletContact(): Call<WalletContact>

    /**
     * kind selects which NoticeBoard is returned.
     */
    @GET("app/support/notice/{kind}")
    @Headers("Accept: application/json")
    fun getSupportNotice(@Path("kind") kind: String): Call<NoticeBoard>

    @GET("app/support/channels")
    @Headers("Accept: application/json")
    fun getSupportChannels(): Call<List<SupportChannel>>

    @GET("app/support/app/note")
    @Headers("Accept: application/json")
    fun getAppNote(): Call<AppNote>

    // --- Notifications & Auth ---
    @POST("app/notifications/list")
    @Headers("Accept: application/json")
    fun getNotifications(@Body request: PageQuery): Call<PageResponse<Notification2>>

    /**
     * Sits under app/init but is declared here, and it returns a PinLoginResponse body.
     */
    @POST("app/init/pin/login/v2")
    @Headers("Accept: application/json")
    fun loginWithPin(@Body request: PinLoginRequest): Call<PinLoginResponse>

    /**
     * Has no app/ prefix, and it goes out as a POST with an empty body.
     */
    @POST("logout")
    @Headers("Accept: application/json")
    fun logout(): Call<Void>
}
