/*
 * Declares the server endpoints the app calls through Retrofit. Each method maps to one script
 * path, resolved against the base URL of the Retrofit instance that builds this interface. Calling
 * a method sends nothing by itself: it returns a Call that the caller runs with execute or
 * enqueue, and the reply is converted into the declared details class. Most methods post
 * form-encoded fields, three are plain GETs, and seven are POSTs with no body. Some paths serve
 * more than one method, and the fields sent, often a status or action value, are all that set
 * those requests apart.
 */
package tiger.baba_999.mvvm.common;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import tiger.baba_999.model.details.AddPointData;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.AppUpdateDetails;
import tiger.baba_999.model.details.BannerImageDetails;
import tiger.baba_999.model.details.BettingHistoryDetails;
import tiger.baba_999.model.details.CommonResponseDetails;
import tiger.baba_999.model.details.DelhiMarketDetails;
import tiger.baba_999.model.details.DelhiRateDetails;
import tiger.baba_999.model.details.DepositDetails;
import tiger.baba_999.model.details.ForgatPasswordDetails;
import tiger.baba_999.model.details.GameRateData;
import tiger.baba_999.model.details.GatewayStatusDetails;
import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.model.details.ManualPaymentDetails;
import tiger.baba_999.model.details.MarketList;
import tiger.baba_999.model.details.NotificationData;
import tiger.baba_999.model.details.OpenGameDetails;
import tiger.baba_999.model.details.PassCodeManipulationDetails;
import tiger.baba_999.model.details.PinDetails;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.model.details.PushTokenDetails;
import tiger.baba_999.model.details.RegistrationDetails;
import tiger.baba_999.model.details.ResendOtpDetails;
import tiger.baba_999.model.details.SangamGameDetails;
import tiger.baba_999.model.details.SendOtpDetails;
import tiger.baba_999.model.details.SendOtpForgetDetails;
import tiger.baba_999.model.details.StarLineMarketListDetails;
import tiger.baba_999.model.details.StarLineRateDetails;
import tiger.baba_999.model.details.TransactionIdData;
import tiger.baba_999.model.details.UserDetails;
import tiger.baba_999.model.details.VerifyIMBPaymentDetails;
import tiger.baba_999.model.details.VerifyOtpDetails;
import tiger.baba_999.model.details.VerifyOtpForgetDetails;
import tiger.baba_999.model.details.VerifyPaymentDetails;
import tiger.baba_999.model.details.WithdrawDetails;
import tiger.baba_999.model.details.WithdrawPointData;

public interface ApiService {
    /**
     * GET with no parameters; the reply is read as AdminDetails.
     */
    @GET("admin_details.php")
    Call<AdminDetails> getAdminDetails();

    @FormUrlEncoded
    @POST("userLogin.php")
    Call<LoginDetails> getLoginDetails(@Field("mobileNum") String mobileNumber, @Field("password") String password);

    @FormUrlEncoded
    @POST("membeProfileDetails.php")
    Call<ProfileDetails> getProfileDetails(@Field("member_id") String memberId);

    /**
     * With no form annotation and no parameters, this POST carries an empty body.
     */
    @POST("gameRate.php")
    Call<GameRateData> getGameRate();

    /**
     * The dates are sent as plain strings with no format check here, so the caller must pass them
     * in the form the server parses.
     */
    @FormUrlEncoded
    @POST("transectionHistory.php")
    Call<BettingHistoryDetails> getBidHistory(@Field("member_id") String memberId, @Field("date_from") String fromDate, @Field("date_to") String toDate);

    /**
     * The whole bet batch goes as one string field, so the caller serializes it before the call.
     */
    @FormUrlEncoded
    @POST("openGame.php")
    Call<OpenGameDetails> postOpenGameDetails(@Field("openGame_bet_datails") String openGameBetDetails);

    /**
     * The amount is a String, so any numeric check has to happen before this call.
     */
    @FormUrlEncoded
    @POST("withdrawalrequest.php")
    Call<WithdrawPointData> postWithdrawPoint(@Field("member_id") String memberId, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("change_password.php")
    Call<CommonResponseDetails> postChangePassword(@Field("member_id") String memberId, @Field("member_password_old") String member_password_old, @Field("new_password") String new_password);

    /**
     * Sends only the member id, with no date range, unlike getBidHistory.
     */
    @FormUrlEncoded
    @POST("starLineTrasectionHistory.php")
    Call<BettingHistoryDetails> getStarLineHistory(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("starLineWinHistory.php")
    Call<BettingHistoryDetails> getStarLineWinHistory(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("getdelhiBidHistory.php")
    Call<BettingHistoryDetails> getdelhiBidHistory(@Field("member_id") String memberId, @Field("date_from") String fromDate, @Field("date_to") String toDate);

    /**
     * Uses the same field key and reply type as postOpenGameDetails, so code that reads the result
     * can handle both alike.
     */
    @FormUrlEncoded
    @POST("delhiGame.php")
    Call<OpenGameDetails> postDelhiGameDetails(@Field("openGame_bet_datails") String openGame_bet_datails);

    @POST("getDelhiMarket.php")
    Call<DelhiMarketDetails> getDelhiMarket();

    @POST("gameRateDelhi.php")
    Call<DelhiRateDetails> getDelhiGameRate();

    /**
     * Starline bets also travel as one serialized string, under the key star_line_bid.
     */
    @FormUrlEncoded
    @POST("starLineBid.php")
    Call<OpenGameDetails> postStarLineBid(@Field("star_line_bid") String starLineBid);

    @POST("starLineMarketList.php")
    Call<StarLineMarketListDetails> getStarLineMarket();

    @POST("starLineRate.php")
    Call<StarLineRateDetails> getStarLineRate();

    @POST("getMarketDetails.php")
    Call<MarketList> getMarketDetailsList();

    /**
     * Deposit and withdrawal history take only a member id and no date range.
     */
    @FormUrlEncoded
    @POST("GetWithDrawHistory.php")
    Call<WithdrawDetails> getWithdrawHistory(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("GetDepositeHistory.php")
    Call<DepositDetails> getDepositHistory(@Field("member_id") String memberId);

    /**
     * Takes the same three fields as getBidHistory but reads from a different script.
     */
    @FormUrlEncoded
    @POST("GetWinningTransactionDetails.php")
    Call<BettingHistoryDetails> getWiningHistory(@Field("member_id") String memberId, @Field("date_from") String fromDate, @Field("date_to") String toDate);

    @FormUrlEncoded
    @POST("GetWalletTransactionHistory.php")
    Call<BettingHistoryDetails> getWalletHistory(@Field("member_id") String memberId);

    /**
     * Sends six fields; the type field carries the payment method name as a string.
     */
    @FormUrlEncoded
    @POST("ManualDeposit.php")
    Call<ManualPaymentDetails> getManualPaymentDetails(@Field("mobile_number") String mobile_number, @Field("user_id") String userId, @Field("user_name") String userName, @Field("amount") String amount,
                                                @Field("transaction_id") String transactionId, @Field("type") String paymentType);


    @GET("gatewayStatus.php")
    Call<GatewayStatusDetails> getGatewayStatusDetails();


    @POST("offerTable.php")
    Call<BannerImageDetails> getBannerImages();

    @GET("fetchAppDetails.php")
    Call<AppUpdateDetails> getAppUpdates();

    @FormUrlEncoded
    @POST("getDelhiWinningHistory.php")
    Call<BettingHistoryDetails> getDelhiWinningHistory(@Field("member_id") String memberId, @Field("date_from") String fromDate, @Field("date_to") String toDate);

    /**
     * Takes six fields. A null refId or email is left out of the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("userRegistration.php")
    Call<RegistrationDetails> postRegistration(@Field("name") String name, @Field("mobileNum") String mobileNumber, @Field("password") String password,
                                               @Field("member_passcode") String passCode, @Field("email") String email, @Field("referid") String refId);

    /**
     * sendOtp, verifyOtp and reSendOtp share one path. sendOtp and reSendOtp send the same three
     * keys, so only the status value tells the server which step is meant. Each call must pass the
     * status that matches its step.
     */
    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    Call<SendOtpDetails> sendOtp(@Field("username") String name, @Field("mobileNum") String mobileNumber, @Field("status") String status);

    /**
     * Same path as sendOtp, with the otp field added.
     */
    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    Call<VerifyOtpDetails> verifyOtp(@Field("username") String name, @Field("mobileNum") String mobileNumber,@Field("otp") String otp, @Field("status") String status);

    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    Call<ResendOtpDetails> reSendOtp(@Field("username") String name, @Field("mobileNum") String mobileNumber, @Field("status") String status);

    /**
     * The method shares its name with its return type. Java allows this because methods and types
     * live in separate namespaces, and callers write service.UserDetails(id).
     */
    @FormUrlEncoded
    @POST("userDetails.php")
    Call<UserDetails> UserDetails(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("transectionId.php")
    Call<TransactionIdData> postTransectionId(@Field("member_id") String memberId);

    /**
     * The keys transection_id and PaymentType must match what the server reads. Renaming the Java
     * parameters changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("addMoney.php")
    Call<AddPointData> postAddPoint(@Field("member_id") String memberId, @Field("amount") String amount, @Field("transection_id") String transectionId, @Field("PaymentType") String paymenttype);

    /**
     * postUPIDetails and postBankDetails post to the same path. They differ in the fields they
     * send and in the status value.
     */
    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<CommonResponseDetails> postUPIDetails(@Field("member_id") String memberId, @Field("status") String status, @Field("mobileno") String mobileno);

    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<CommonResponseDetails> postBankDetails(@Field("member_id") String memberId ,
                                                @Field("status") String status ,
                                                @Field("ac_holder_name") String ac_holder_name ,
                                                @Field("account_no") String account_no ,
                                                @Field("ifsc_code") String ifsc_code ,
                                                @Field("bank_name") String bank_name ,
                                                @Field("branch_name") String branch_name);

    /**
     * This key is memberId in camel case, unlike member_id elsewhere, so copying a key from
     * another method would send the wrong name.
     */
    @FormUrlEncoded
    @POST("passcode.php")
    Call<PinDetails> postCheckMPin(@Field("memberId") String memberId, @Field("passcode") String passcode);

    /**
     * Sends ten fields for one sangam bet, with the two numbers in separate fields.
     */
    @FormUrlEncoded
    @POST("sangamBat.php")
    Call<SangamGameDetails> postSangamGame(@Field("member_id") String memberId, @Field("market_id") String marketId, @Field("market_name") String marketName,
                                           @Field("game_name") String gameName, @Field("game_id") String gameId, @Field("choice_id") String choiceId,
                                           @Field("bat_number_sangam_one") String bat_number_sangam_one, @Field("bat_number_sangam_second") String bat_number_sangam_second,
                                           @Field("bet_type") String bet_type, @Field("bat_amount") String bat_amount);


    @FormUrlEncoded
    @POST("sendNotficationDetails.php")
    Call<PushTokenDetails> postDeviceToken(@Field("member_id") String memberId, @Field("token") String token);

    /**
     * The password-reset OTP uses its own sendOtp and verifyOtp scripts, apart from the
     * registration OTP path.
     */
    @FormUrlEncoded
    @POST("sendOtp.php")
    Call<SendOtpForgetDetails> sendOtpForgetDetails(@Field("mobileNum") String phonenumber);

    @FormUrlEncoded
    @POST("verifyOtp.php")
    Call<VerifyOtpForgetDetails> verifyOtpForgetDetails(@Field("mobileNum") String mobileNumber, @Field("otp") String otp);

    /**
     * Takes a member id and the new password, with no old password, unlike postChangePassword.
     */
    @FormUrlEncoded
    @POST("forgatePassword.php")
    Call<ForgatPasswordDetails> forGetPasswordDetails(@Field("member_id") String memberId, @Field("new_password") String password);

    /**
     * The action field picks the operation. Both old and new passcode fields are sent, and a null
     * one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("passCodeManipulation.php")
    Call<PassCodeManipulationDetails> PassCodeManipulation(@Field("user_id") String user_id, @Field("new_passcode") String new_passcode,
                                                           @Field("old_passcode") String old_passcode, @Field("action") String action);

    /**
     * Sends the member id under the key memberid and a lastid value for the list request.
     */
    @FormUrlEncoded
    @POST("getNotificationList.php")
    Call<NotificationData> getNotificationList(@Field("memberid") String memberId, @Field("lastid") String lastId);

    /**
     * verifyPayment and verifyIMBPayment take identical fields but call different scripts and
     * parse different reply types.
     */
    @FormUrlEncoded
    @POST("verify_order.php")
    Call<VerifyPaymentDetails> verifyPayment(@Field("member_id") String memberId, @Field("order_id") String orderID);

    @FormUrlEncoded
    @POST("verify_order_imb.php")
    Call<VerifyIMBPaymentDetails> verifyIMBPayment(@Field("member_id") String memberId, @Field("order_id") String orderID);

}
