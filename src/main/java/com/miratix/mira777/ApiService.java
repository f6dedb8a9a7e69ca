/*
 * Declares the backend HTTP endpoints as a Retrofit interface, with each method mapping to one
 * path relative to the client's base URL. App.java shows the pattern: it gets an implementation
 * from ApiClient.getClient().create(ApiService.class), calls a method such as checkAppUpdate or
 * validateSession, and enqueues the returned Call so the result comes back through a Callback. Ten
 * methods send no session header: login, register, sendOtp, verifyOtp, forgotOTP, verifyForgotOTP,
 * updatePassword, checkDevice, recoverAccount and checkAppUpdate. Every other method carries the
 * saved token in a header named "session".
 */
package com.miratix.mira777;

import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.AppUpdateResponse;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.BidHistoryRequest;
import com.miratix.mira777.models.BidHistoryResponse;
import com.miratix.mira777.models.CancelPaymentRequest;
import com.miratix.mira777.models.ChatMessagesResponse;
import com.miratix.mira777.models.ContentResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.DeleteBankRequest;
import com.miratix.mira777.models.DepositHistoryRequest;
import com.miratix.mira777.models.DepositHistoryResponse;
import com.miratix.mira777.models.DeviceCheckRequest;
import com.miratix.mira777.models.DeviceCheckResponse;
import com.miratix.mira777.models.FcmTokenRequest;
import com.miratix.mira777.models.GameChartsResponse;
import com.miratix.mira777.models.GameRatesResponse;
import com.miratix.mira777.models.GameRequest;
import com.miratix.mira777.models.GamesResponse;
import com.miratix.mira777.models.GatewayLimitResponse;
import com.miratix.mira777.models.GatewayPaymentRequest;
import com.miratix.mira777.models.GatewayPaymentResponse;
import com.miratix.mira777.models.JackpotResponse;
import com.miratix.mira777.models.LoginRequest;
import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.ManualPaymentResponse;
import com.miratix.mira777.models.MarketListResponse;
import com.miratix.mira777.models.MarqueeTextResponse;
import com.miratix.mira777.models.NotificationsRequest;
import com.miratix.mira777.models.NotificationsResponse;
import com.miratix.mira777.models.OtpRequest;
import com.miratix.mira777.models.OtpResponse;
import com.miratix.mira777.models.PassbookRequest;
import com.miratix.mira777.models.PassbookResponse;
import com.miratix.mira777.models.PaymentRequest;
import com.miratix.mira777.models.PaymentRequestsRequest;
import com.miratix.mira777.models.PaymentRequestsResponse;
import com.miratix.mira777.models.PaymentResponse;
import com.miratix.mira777.models.PaymentStatusResponse;
import com.miratix.mira777.models.RatesResponse;
import com.miratix.mira777.models.RecoverAccountRequest;
import com.miratix.mira777.models.ReferralResponse;
import com.miratix.mira777.models.RegisterRequest;
import com.miratix.mira777.models.ResetMpinRequest;
import com.miratix.mira777.models.ResultHistoryApiResponse;
import com.miratix.mira777.models.ResultHistoryRequest;
import com.miratix.mira777.models.SendChatMessageRequest;
import com.miratix.mira777.models.SessionValidateResponse;
import com.miratix.mira777.models.SetDefaultBankRequest;
import com.miratix.mira777.models.StarlineResponse;
import com.miratix.mira777.models.SubmitIdeaRequest;
import com.miratix.mira777.models.UpdateProfileRequest;
import com.miratix.mira777.models.UpdateWithdrawDetailsRequest;
import com.miratix.mira777.models.UpiPaymentRequest;
import com.miratix.mira777.models.UpiPaymentResponse;
import com.miratix.mira777.models.UpiVerifyRequest;
import com.miratix.mira777.models.UpiVerifyResponse;
import com.miratix.mira777.models.UploadRequest;
import com.miratix.mira777.models.UploadResponse;
import com.miratix.mira777.models.VerifyOtpRequest;
import com.miratix.mira777.models.VideoListResponse;
import com.miratix.mira777.models.VideoResponse;
import com.miratix.mira777.models.WithdrawDetailsResponse;
import com.miratix.mira777.models.WithdrawHistoryRequest;
import com.miratix.mira777.models.WithdrawHistoryResponse;
import com.miratix.mira777.models.WithdrawInfoResponse;
import com.miratix.mira777.models.WithdrawRequest;
import com.miratix.mira777.models.WithdrawResponse;
import com.miratix.mira777.models.ZiropgStatusRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only builds a Call; no request is sent until the caller runs execute() or enqueue()
 * on it, and a single Call object can run only once. Request and response objects go through
 * whatever converter the Retrofit instance from ApiClient was built with.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, and this one is not a compile-time
     * constant. ApiClient.getApiBaseUrl() therefore runs when ApiService is first initialized, and
     * the value stays fixed after that.
     */
    String BASE_URL = ApiClient.getApiBaseUrl();

    // ==================== AUTH ENDPOINTS ====================

    @POST("api/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    /**
     * Registration returns the same LoginResponse type as login, so callers can handle both
     * results the same way.
     */
    @POST("api/register")
    Call<LoginResponse> register(@Body RegisterRequest request);

    /**
     * sendOtp and forgotOTP take the same OtpRequest and return OtpResponse; only the server path
     * separates the sign-up flow from the forgot flow.
     */
    @POST("api/sendOTP")
    Call<OtpResponse> sendOtp(@Body OtpRequest request);

    /**
     * The verify calls return LoginResponse rather than OtpResponse, so a successful OTP check is
     * parsed like a login result.
     */
    @POST("api/verifyOTP")
    Call<LoginResponse> verifyOtp(@Body VerifyOtpRequest request);

    @POST("api/forgotOTP")
    Call<OtpResponse> forgotOTP(@Body OtpRequest request);

    /**
     * This is the second step of the forgot flow and pairs with forgotOTP above.
     */
    @POST("api/verifyForgotOTP")
    Call<LoginResponse> verifyForgotOTP(@Body VerifyOtpRequest request);

    /**
     * No session header is attached, so this request carries only what ResetMpinRequest
     * serializes.
     */
    @POST("api/updatePassword")
    Call<ApiResponse> updatePassword(@Body ResetMpinRequest request);

    /**
     * This is sent before any session exists, like the other calls in this block.
     */
    @POST("api/checkDevice")
    Call<DeviceCheckResponse> checkDevice(@Body DeviceCheckRequest request);

    /**
     * The result is parsed as LoginResponse, the same type returned by login, register and the OTP
     * verify calls.
     */
    @POST("api/recoverAccount")
    Call<LoginResponse> recoverAccount(@Body RecoverAccountRequest request);

    // ==================== SESSION VALIDATION ====================

    @POST("validate-session")
    Call<SessionValidateResponse> validateSession(@Header("session") String session);

    // ==================== APP UPDATE CHECK ENDPOINT ====================

    @FormUrlEncoded
    @POST("api/check-app-update")
    Call<AppUpdateResponse> checkAppUpdate(@Field("app_version") int appVersion);

    // ==================== HOME DATA ENDPOINT ====================

    @POST("api/home")
    Call<DashboardResponse> getDashboard(@Header("session") String session);

    @POST("api/home2")
    Call<DashboardResponse> getDashboard2(@Header("session") String session);

    // ==================== WALLET ENDPOINTS ====================

    @POST("api/start_direct_upi")
    Call<UpiPaymentResponse> startDirectUPI(@Header("session") String session, @Body UpiPaymentRequest request);

    /**
     * This call is the second half of the direct UPI flow started by startDirectUPI just above.
     */
    @POST("api/verify_direct_upi")
    Call<UpiVerifyResponse> verifyDirectUPI(@Header("session") String session, @Body UpiVerifyRequest request);

    /**
     * There is no body; the session header is the only input.
     */
    @POST("api/withdraw-info")
    Call<WithdrawInfoResponse> getWithdrawInfo(@Header("session") String session);

    /**
     * This deposit-side request returns PaymentResponse and is separate from the gateway and
     * direct UPI flows in this block.
     */
    @POST("api/create-payment-request")
    Call<PaymentResponse> createPaymentRequest(@Header("session") String session, @Body PaymentRequest request);

    /**
     * The path is "api/withdraw"; the history of these requests is read through getWithdrawHistory
     * below.
     */
    @POST("api/withdraw")
    Call<WithdrawResponse> createWithdrawRequest(@Header("session") String session, @Body WithdrawRequest request);

    /**
     * The paging or filter fields, if any, travel in the PaymentRequestsRequest body, not in the
     * URL.
     */
    @POST("api/payment-requests")
    Call<PaymentRequestsResponse> getPaymentRequests(@Header("session") String session, @Body PaymentRequestsRequest request);

    /**
     * The three deposit-history methods share request and response types. Picking one changes only
     * the server route, not how the reply is parsed.
     */
    @POST("api/deposit-history")
    Call<DepositHistoryResponse> getDepositHistory(@Header("session") String session, @Body DepositHistoryRequest request);

    @POST("api/deposit-history2")
    Call<DepositHistoryResponse> getDepositHistory2(@Header("session") String session, @Body DepositHistoryRequest request);

    /**
     * This is the third route with identical types to the two above.
     */
    @POST("api/deposit-history3")
    Call<DepositHistoryResponse> getDepositHistory3(@Header("session") String session, @Body DepositHistoryRequest request);

    /**
     * Both withdraw-history methods use identical types. The second one differs only by its
     * "api2/" prefix, which is resolved against the same base URL.
     */
    @POST("api/withdraw-requests")
    Call<WithdrawHistoryResponse> getWithdrawHistory(@Header("session") String session, @Body WithdrawHistoryRequest request);

    @POST("api2/withdraw-requests")
    Call<WithdrawHistoryResponse> getWithdrawHistory2(@Header("session") String session, @Body WithdrawHistoryRequest request);

    /**
     * getPassbook and getPassbook2 differ only in path; both are parsed into PassbookResponse.
     */
    @POST("api/passbook")
    Call<PassbookResponse> getPassbook(@Header("session") String session, @Body PassbookRequest request);

    @POST("api/passbook2")
    Call<PassbookResponse> getPassbook2(@Header("session") String session, @Body PassbookRequest request);

    /**
     * This is a GET, so the session header is the only input and no body is sent.
     */
    @GET("api/marquee-text")
    Call<MarqueeTextResponse> getMarqueeText(@Header("session") String session);

    /**
     * The type argument is percent-encoded into the {type} segment. For example, "abc" produces
     * gateway/abc, and a slash inside the value is encoded rather than adding a segment. The path
     * has no "api/" prefix.
     */
    @POST("gateway/{type}")
    Call<GatewayPaymentResponse> startGatewayPayment(@Header("session") String session,
                                                     @Path("type") String type,
                                                     @Body GatewayPaymentRequest request);

    /**
     * The Ziropg request object goes in the body; the reply is parsed as PaymentStatusResponse.
     */
    @POST("api/ziropg/payin/status")
    Call<PaymentStatusResponse> checkZiropgPaymentStatus(@Header("session") String session,
                                                         @Body ZiropgStatusRequest request);

    /**
     * The server's reply comes back in the generic ApiResponse, like the other update-style calls
     * in this interface.
     */
    @POST("api/update-payment/cancel")
    Call<ApiResponse> cancelPayment(@Header("session") String session,
                                    @Body CancelPaymentRequest request);

    /**
     * There is no body; only the session header is sent.
     */
    @POST("api/manual-payment-details")
    Call<ManualPaymentResponse> getManualPaymentDetails(@Header("session") String session);

    // ==================== WITHDRAWAL DETAILS ENDPOINTS ====================

    @POST("api/withdraw-details-get")
    Call<WithdrawDetailsResponse> getWithdrawDetails(@Header("session") String session);

    /**
     * getWithdrawDetails above reads these details; this call writes them back and returns only
     * the generic ApiResponse.
     */
    @POST("api/withdraw-details-update")
    Call<ApiResponse> updateWithdrawDetails(@Header("session") String session,
                                            @Body UpdateWithdrawDetailsRequest request);

    /**
     * Profile changes use the same header-plus-body shape and generic ApiResponse as the
     * withdraw-details update.
     */
    @POST("api/update-profile")
    Call<ApiResponse> updateProfile(@Header("session") String session,
                                    @Body UpdateProfileRequest request);

    /**
     * This call and setDefaultBank use the "api2/" prefix, resolved against the same base URL as
     * the "api/" routes.
     */
    @POST("api2/withdraw-details-delete")
    Call<ApiResponse> deleteBankAccount(@Header("session") String session,
                                        @Body DeleteBankRequest request);

    @POST("api2/withdraw-details-default")
    Call<ApiResponse> setDefaultBank(@Header("session") String session,
                                     @Body SetDefaultBankRequest request);

    // ==================== GAME ENDPOINTS ====================

    @POST("api/market-list")
    Call<MarketListResponse> getMarketList(@Header("session") String session);

    /**
     * The GameRequest body selects what the server returns.
     */
    @POST("api/games")
    Call<GamesResponse> getGames(@Header("session") String session, @Body GameRequest request);

    /**
     * This is the same "api/games2" path that getBidHistory posts to. The two calls send different
     * request types and parse the reply into different classes.
     */
    @POST("api/games2")
    Call<GamesResponse> getGames2(@Header("session") String session, @Body GameRequest request);

    /**
     * The bet goes in the BetRequest body and the session header identifies the account.
     */
    @POST("api/place-bet")
    Call<BetResponse> placeBet(@Header("session") String session, @Body BetRequest request);

    /**
     * getGameRates and getRates hit different paths and parse into different response types,
     * GameRatesResponse and RatesResponse.
     */
    @POST("api/game-rates")
    Call<GameRatesResponse> getGameRates(@Header("session") String session);

    @POST("api/rate")
    Call<RatesResponse> getRates(@Header("session") String session);

    /**
     * The history query goes in the ResultHistoryRequest body.
     */
    @POST("api/result-history")
    Call<ResultHistoryApiResponse> getResultHistory(@Header("session") String session, @Body ResultHistoryRequest request);

    /**
     * There is no body; the session header is the only input.
     */
    @POST("api/game-charts")
    Call<GameChartsResponse> getGameCharts(@Header("session") String session);

    // ==================== STARLINE & JACKPOT ENDPOINTS ====================

    @POST("api/starline")
    Call<StarlineResponse> getStarlineData(@Header("session") String session);

    /**
     * This call has the same header-only shape as getStarlineData just above.
     */
    @POST("api/jackpot")
    Call<JackpotResponse> getJackpotData(@Header("session") String session);

    // ==================== BID HISTORY ENDPOINT ====================

    @POST("api/games2")
    Call<BidHistoryResponse> getBidHistory(@Header("session") String session, @Body BidHistoryRequest request);

    // ==================== REFERRAL ENDPOINTS ====================

    @POST("api/getReferral")
    Call<ReferralResponse> getReferral(@Header("session") String session);

    // ==================== CHAT ENDPOINTS ====================

    @GET("api/chat/messages")
    Call<ChatMessagesResponse> getChatMessages(@Header("session") String session, @Query("since") long since);

    /**
     * Sending goes through a POST body. Reading, in getChatMessages above, is a GET whose since
     * value is appended as a query parameter.
     */
    @POST("api/chat/send")
    Call<ApiResponse> sendChatMessage(@Header("session") String session, @Body SendChatMessageRequest request);

    /**
     * The method is not marked multipart, so the upload travels as a single serialized
     * UploadRequest body.
     */
    @POST("api/chat_upload")
    Call<UploadResponse> uploadFile(@Header("session") String session, @Body UploadRequest request);

    // ==================== NOTIFICATION ENDPOINTS ====================

    @POST("api/update-fcm-token")
    Call<Void> updateFcmToken(@Header("session") String session, @Body FcmTokenRequest request);

    /**
     * The NotificationsRequest body carries the query; the reply is parsed as
     * NotificationsResponse.
     */
    @POST("api/bell-notifications")
    Call<NotificationsResponse> getBellNotifications(@Header("session") String session, @Body NotificationsRequest request);

    // ==================== CONTENT ENDPOINTS ====================

    @FormUrlEncoded
    @POST("api/content")
    Call<ContentResponse> getContent(@Header("session") String session, @Field("content_type") String contentType);

    /**
     * Like getContent above, this is form-encoded. The lang value is sent as a URL-encoded form
     * field next to the session header.
     */
    @FormUrlEncoded
    @POST("api/videos")
    Call<VideoResponse> getVideos(@Header("session") String session, @Field("lang") String lang);

    // ==================== VIDEO LIST ENDPOINT ====================

    @POST("api2/video-list")
    Call<VideoListResponse> getVideoList(@Header("session") String session);

    // ==================== SUBMIT IDEAS ENDPOINT ====================
    @POST("api/submit-idea")
    Call<ApiResponse> submitIdea(
            @Header("session") String session,
            @Body SubmitIdeaRequest request
    );

    // ==================== GATEWAY LIMIT ENDPOINT ====================
    @POST("api/gateway-limit")
    Call<GatewayLimitResponse> getGatewayLimit(@Header("session") String session);

}
