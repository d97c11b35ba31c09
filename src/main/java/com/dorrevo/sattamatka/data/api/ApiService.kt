/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, implemented by
 * ApiClient.create. Every call returns a Retrofit Response, so callers must check the status code
 * and body themselves instead of expecting an exception on HTTP errors. Most bodies are an
 * ApiResponse wrapping a typed payload. Dashboard, markets, game rates, account statement,
 * withdraw list, notifications, company and chart links each use their own response type. No
 * method takes a token; authentication comes only from ApiClient's interceptor.
 */
package com.dorrevo.sattamatka.data.api

import com.dorrevo.sattamatka.data.api.models.AccountStatementResponse
import com.dorrevo.sattamatka.data.api.models.ApiResponse
import com.dorrevo.sattamatka.data.api.models.BidRequest
import com.dorrevo.sattamatka.data.api.models.ChangePasswordRequest
import com.dorrevo.sattamatka.data.api.models.ChartLinksResponse
import com.dorrevo.sattamatka.data.api.models.CompanyResponse
import com.dorrevo.sattamatka.data.api.models.DashboardResponse
import com.dorrevo.sattamatka.data.api.models.DeleteBidRequest
import com.dorrevo.sattamatka.data.api.models.ForgotResetRequest
import com.dorrevo.sattamatka.data.api.models.GameRatesResponse
import com.dorrevo.sattamatka.data.api.models.GamesResponse
import com.dorrevo.sattamatka.data.api.models.HelpTelegramData
import com.dorrevo.sattamatka.data.api.models.HelpWhatsappData
import com.dorrevo.sattamatka.data.api.models.LoginData
import com.dorrevo.sattamatka.data.api.models.LoginRequest
import com.dorrevo.sattamatka.data.api.models.MarketDetailData
import com.dorrevo.sattamatka.data.api.models.MarketsResponse
import com.dorrevo.sattamatka.data.api.models.MessageData
import com.dorrevo.sattamatka.data.api.models.NotificationsResponse
import com.dorrevo.sattamatka.data.api.models.RegisterRequest
import com.dorrevo.sattamatka.data.api.models.ResultValuesData
import com.dorrevo.sattamatka.data.api.models.SendOtpRequest
import com.dorrevo.sattamatka.data.api.models.UnreadCountData
import com.dorrevo.sattamatka.data.api.models.UpdateProfileRequest
import com.dorrevo.sattamatka.data.api.models.UserProfileData
import com.dorrevo.sattamatka.data.api.models.ValidateOtpRequest
import com.dorrevo.sattamatka.data.api.models.WithdrawListResponse
import com.dorrevo.sattamatka.data.api.models.WithdrawRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    @GET("api/dashboard")
    suspend fun getDashboard(): Response<DashboardResponse>

    @GET("api/getAllMarkets")
    suspend fun getAllMarkets(): Response<MarketsResponse>

    @GET("api/getAllGames")
    suspend fun getAllGames(): Response<ApiResponse<GamesResponse>>

    @GET("api/result-values")
    suspend fun getResultValues(): Response<ApiResponse<ResultValuesData>>

    /**
     * marketId fills the {market} segment, so 12 requests api/market/12.
     */
    @GET("api/market/{market}")
    suspend fun getMarketDetail(@Path("market") marketId: Int): Response<ApiResponse<MarketDetailData>>

    /**
     * Bid submission and deletion both answer with a MessageData wrapped in ApiResponse, so
     * success is judged from that wrapper and the HTTP status.
     */
    @POST("api/submit/bid")
    suspend fun submitBid(@Body request: BidRequest): Response<ApiResponse<MessageData>>

    @POST("api/DeleteBid")
    suspend fun deleteBid(@Body request: DeleteBidRequest): Response<ApiResponse<MessageData>>

    @GET("api/game-rates")
    suspend fun getGameRates(): Response<GameRatesResponse>

    /**
     * Until a token from this login is stored in UserPreferences, the interceptor adds no
     * Authorization header, so this call and the OTP calls go out without one.
     */
    @POST("api/login")
    suspend fun login(@Body request: LoginRequest): Response<ApiResponse<LoginData>>

    /**
     * Registration and password reset each have a send-OTP, a validate-OTP and a final endpoint,
     * and both flows share the SendOtpRequest and ValidateOtpRequest bodies.
     */
    @POST("api/new_register/sendOtp")
    suspend fun sendRegisterOtp(@Body request: SendOtpRequest): Response<ApiResponse<MessageData>>

    @POST("api/new_register/validateOtp")
    suspend fun validateRegisterOtp(@Body request: ValidateOtpRequest): Response<ApiResponse<MessageData>>

    @POST("api/new_register/submit")
    suspend fun register(@Body request: RegisterRequest): Response<ApiResponse<MessageData>>

    @POST("api/forget/sendOtp")
    suspend fun sendForgetOtp(@Body request: SendOtpRequest): Response<ApiResponse<MessageData>>

    @POST("api/forget/validateOtp")
    suspend fun validateForgetOtp(@Body request: ValidateOtpRequest): Response<ApiResponse<MessageData>>

    @POST("api/forget/reset")
    suspend fun resetPassword(@Body request: ForgotResetRequest): Response<ApiResponse<MessageData>>

    /**
     * Sends no body or parameters, so the Authorization header added by the interceptor is the
     * only thing identifying the user.
     */
    @POST("api/logout")
    suspend fun logout(): Response<ApiResponse<MessageData>>

    @GET("api/account-statement")
    suspend fun getAccountStatement(): Response<AccountStatementResponse>

    @GET("api/withdrawList")
    suspend fun getWithdrawList(): Response<WithdrawListResponse>

    @POST("api/withdraw/request")
    suspend fun submitWithdraw(@Body request: WithdrawRequest): Response<ApiResponse<MessageData>>

    @GET("api/notifications")
    suspend fun getNotifications(): Response<NotificationsResponse>

    /**
     * Returns only the unread count, without the full notification list that getNotifications
     * fetches.
     */
    @GET("api/notifications/unread-count")
    suspend fun getUnreadCount(): Response<ApiResponse<UnreadCountData>>

    /**
     * id fills the {id} segment, so 7 posts to api/notifications/7/read with no body.
     */
    @POST("api/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Int): Response<ApiResponse<MessageData>>

    @POST("api/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<ApiResponse<MessageData>>

    /**
     * Shares the api/profile path with updateProfile; the HTTP method alone decides between
     * reading and updating.
     */
    @GET("api/profile")
    suspend fun getProfile(): Response<ApiResponse<UserProfileData>>

    @POST("api/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<ApiResponse<MessageData>>

    @POST("api/change-password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<ApiResponse<MessageData>>

    @GET("api/company")
    suspend fun getCompany(): Response<CompanyResponse>

    @GET("api/help-telegram")
    suspend fun getHelpTelegram(): Response<ApiResponse<HelpTelegramData>>

    @GET("api/help-whatsapp")
    suspend fun getHelpWhatsapp(): Response<ApiResponse<HelpWhatsappData>>

    @GET("api/chart-links")
    suspend fun getChartLinks(): Response<ChartLinksResponse>
}
