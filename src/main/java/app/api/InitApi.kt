/*
 * Declares the initialization calls: registration and its OTP verification and resend, mobile and
 * username existence checks, a mobile change, PIN setting, an app update check and Firebase token
 * upload. Most calls POST a JSON body or path values and return no body. The existence checks, the
 * mobile change and the update check return typed results.
 */
package app.api

import app.model.auth.MobileExistsResponse
import app.model.auth.RegisterRequest
import app.model.auth.ResetPinRequest
import app.model.auth.VerifyOtpRequest
import models.AppStatusResponse
import models.FirebaseTokenRequest
import retrofit2.Call
import retrofit2.http.*

// ============================================================
// INITIALIZATION ENDPOINTS
// ============================================================
interface InitApi {

    @Headers("Accept: application/json")
    @POST("app/init/register")
    fun register(@Body request: RegisterRequest): Call<Void>

    // All four values are percent-encoded path segments, so a slash in any of them stays within
    // its segment; the route has no fixed word after init.
    @Headers("Accept: application/json")
    @POST("app/init/{username}/{deviceId}/{oldMobile}/{newMobile}")
    fun changeMobile(
        @Path("username") username: String,
        @Path("deviceId") deviceId: String,
        @Path("oldMobile") oldMobile: String,
        @Path("newMobile") newMobile: String
    ): Call<MobileExistsResponse>

    @Headers("Accept: application/json")
    @POST("app/init/resend/otp/{username}")
    fun resendOtp(@Path("username") username: String): Call<Void>

    @Headers("Accept: application/json")
    @POST("app/init/register/verify")
    fun verifyRegistration(@Body request: VerifyOtpRequest): Call<Void>

    @GET("app/init/exists/mobile")
    @Headers("Accept: application/json")
    fun checkMobileExists(@Query("mobileNo") mobileNo: String): Call<MobileExistsResponse>

    @GET("app/init/exists")
    @Headers("Accept: application/json")
    fun checkUserExists(@Query("username") username: String): Call<Boolean>

    // username goes in a request header, not the path, and version is written as decimal text.
    @GET("app/init/update/{version}")
    @Headers("Accept: application/json")
    fun checkAppUpdate(
        @Path("version") version: Int,
        @Header("username") username: String
    ): Call<AppStatusResponse>

    @Headers("Accept: application/json")
    @POST("app/init/pin/set")
    fun setPin(@Body request: ResetPinRequest): Call<Void>

    @Headers("Accept: application/json")
    @POST("app/init/firebase")
    fun registerFirebaseToken(@Body request: FirebaseTokenRequest): Call<Void>
}
