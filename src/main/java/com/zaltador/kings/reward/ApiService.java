/*
 * Each method builds a form-encoded POST and returns a Retrofit Call that sends nothing until it
 * is executed or enqueued. The @Url argument is the whole relative URL of that call, resolved
 * against the Retrofit base URL, and the reply is parsed into the named class by the instance's
 * converter. Two classes called BalanceResponse are in play, this package's and the model
 * package's.
 */
package com.zaltador.kings.reward;

import com.zaltador.kings.model.AccountBalance;
import com.zaltador.kings.model.AppConfig;
import com.zaltador.kings.model.BalanceListResponse;
import com.zaltador.kings.model.CoinHistoryResponse;
import com.zaltador.kings.model.DailyResult;
import com.zaltador.kings.model.FlagMessageResult;
import com.zaltador.kings.model.ItemListResponse;
import com.zaltador.kings.model.OfferDetail;
import com.zaltador.kings.model.SimpleResponse;
import com.zaltador.kings.model.SimpleResult;
import com.zaltador.kings.model.SpinResponse;
import com.zaltador.kings.model.SpinResultResponse;
import com.zaltador.kings.model.StatusListResponse;
import com.zaltador.kings.model.StatusResponse;
import com.zaltador.kings.model.StatusResult;
import com.zaltador.kings.model.UserDataResponse;
import com.zaltador.kings.model.VideoListResponse;
import com.zaltador.kings.model.WelcomeResponse;
import com.zaltador.kings.model.WithdrawalHistoryResponse;
import com.zaltador.kings.util.ApiParams;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's server. Every call but getVideos is posted to the endpoint path that the database's
 * "API" node gives, relative to the base URL; form field names are ApiParams' constants.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST
    Call<AppConfig> getHomeData(@Url String url, @Field(ApiParams.uIdParam) String uId,
                                @Field(ApiParams.gcmIdParam) String gcmId);

    /**
     * Fully qualified because the bare name BalanceResponse here resolves to this package's class,
     * which claimRateReward uses.
     */
    @FormUrlEncoded
    @POST
    Call<com.zaltador.kings.model.BalanceResponse> Login(@Url String url,
                                                         @Field(ApiParams.mNoParam) String mobile,
                                                         @Field(ApiParams.passwordParam) String password,
                                                         @Field(ApiParams.imeiParam) String imei,
                                                         @Field(ApiParams.imei2Param) String imei2,
                                                         @Field(ApiParams.gcmIdParam) String gcmId,
                                                         @Field(ApiParams.emailParam) String email,
                                                         @Field(ApiParams.gCodeParam) String gCode);

    /**
     * Shares its device, gcm, email and gCode field constants with Login, so renaming one constant
     * changes both requests.
     */
    @FormUrlEncoded
    @POST
    Call<WelcomeResponse> register(@Url String url, @Field(ApiParams.nameParam) String name,
                                   @Field(ApiParams.rCodeParam) String rCode,
                                   @Field(ApiParams.passwordParam) String password,
                                   @Field(ApiParams.mNoParam) String mobile,
                                   @Field(ApiParams.imeiParam) String imei,
                                   @Field(ApiParams.imei2Param) String imei2,
                                   @Field(ApiParams.gcmIdParam) String gcmId,
                                   @Field(ApiParams.emailParam) String email,
                                   @Field(ApiParams.gCodeParam) String gCode);

    /**
     * Returns SimpleResult, while submitVideo returns the look-alike SimpleResponse; both carry
     * flag and message.
     */
    @FormUrlEncoded
    @POST
    Call<SimpleResult> checkVideo(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * Only the user id is posted; nothing in the request names a video.
     */
    @FormUrlEncoded
    @POST
    Call<SimpleResponse> submitVideo(@Url String url, @Field(ApiParams.uIdParam) String uId);

    @FormUrlEncoded
    @POST
    Call<SpinResponse> claimVideoSpin(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * One request per spin; position, spins left and balance come back as strings.
     */
    @FormUrlEncoded
    @POST
    Call<SpinResultResponse> spinWheel(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * PendingSpinResponse lives in this package, so it needs no import.
     */
    @FormUrlEncoded
    @POST
    Call<PendingSpinResponse> fetchPendingSpin(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The wallet reply nests the redeem options as a CoinRecord list.
     */
    @FormUrlEncoded
    @POST
    Call<BalanceListResponse> fetchWallet(@Url String url, @Field(ApiParams.uIdParam) String uId);

    @FormUrlEncoded
    @POST
    Call<CoinHistoryResponse> getCheckInList(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The day goes as a string field next to the user id.
     */
    @FormUrlEncoded
    @POST
    Call<DailyResult> claimCheckIn(@Url String url, @Field(ApiParams.uIdParam) String uId,
                                   @Field(ApiParams.dayParam) String day);

    @FormUrlEncoded
    @POST
    Call<OfferDetail> checkOffer(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * Both strings are form-encoded into the body as given.
     */
    @FormUrlEncoded
    @POST
    Call<StatusResponse> submitOffer(@Url String url, @Field(ApiParams.uIdParam) String uId,
                                     @Field(ApiParams.packageNameParam) String packageName,
                                     @Field(ApiParams.offerParam) String offer);

    /**
     * AccountBalance reports through status, not the flag key most replies here use.
     */
    @FormUrlEncoded
    @POST
    Call<AccountBalance> watchVideo(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The only fixed path, ApiParams.fullScreenVideoPath, resolved against the base URL; no user
     * id is sent, and page and limit go as strings.
     */
    @FormUrlEncoded
    @POST(ApiParams.fullScreenVideoPath)
    Call<VideoListResponse> getVideos(@Field(ApiParams.pageParam) String page,
                                      @Field(ApiParams.limitParam) String limit);

    /**
     * WalletBalanceResponse is in this package and, like AccountBalance, keys its result as
     * status.
     */
    @FormUrlEncoded
    @POST
    Call<WalletBalanceResponse> claimTelegramReward(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * Here BalanceResponse is this package's flag, message and balance class, not the one Login
     * returns.
     */
    @FormUrlEncoded
    @POST
    Call<BalanceResponse> claimRateReward(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The reply lists UserSummary entries, each a name and a count string.
     */
    @FormUrlEncoded
    @POST
    Call<UserDataResponse> getUserData(@Url String url, @Field(ApiParams.uIdParam) String uId);

    @FormUrlEncoded
    @POST
    Call<StatusListResponse> getStatusList(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The text goes in the msg field and is form-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST
    Call<FlagMessageResult> addFeedback(@Url String url, @Field(ApiParams.uIdParam) String uId,
                                        @Field(ApiParams.msgParam) String msg);

    @FormUrlEncoded
    @POST
    Call<ItemListResponse> getNotifications(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * Entries arrive as WithdrawalItem objects under data, beside flag and message.
     */
    @FormUrlEncoded
    @POST
    Call<WithdrawalHistoryResponse> getWithdrawalHistory(@Url String url, @Field(ApiParams.uIdParam) String uId);

    /**
     * The amount of the chosen redeem option goes in the coin field; status is its wallet, "1"
     * Paytm or "0" PayPal, and walletName "paytm" or "paypal".
     */
    @FormUrlEncoded
    @POST
    Call<StatusResult> withdraw(@Url String url, @Field(ApiParams.uIdParam) String uId,
                                @Field(ApiParams.mobileNoParam) String mobile,
                                @Field(ApiParams.coinParam) String amount,
                                @Field(ApiParams.emailParam) String email,
                                @Field(ApiParams.walletNameParam) String walletName,
                                @Field(ApiParams.statusParam) String status);
}
