/*
 * Sends a user's payout details to the server as either bank account or UPI data, and reports the
 * CommonResponseDetails reply through one shared ApiCallback. postBankDetails and postUPIDetails
 * each queue their own request and map the outcome the same way: body and empty text on 2xx, null
 * and a status text on other codes, and null and the exception text on failure. Both report
 * through updatePaymentDetailsResponse, so a caller using one callback for both cannot tell from
 * the callback alone which request a result belongs to.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.CommonResponseDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class UpdatePaymentDetailsRepo {

    public static void postBankDetails(@NotNull String userID,
                                       @NotNull String acName,
                                       @NotNull String acNumber,
                                       @NotNull String IFSC,
                                       @NotNull String bankName,
                                       @NotNull String branchName,
                               @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        // The second argument is the fixed string "bank", supplied here rather than by the caller.
        // The other five follow in the order acName, acNumber, IFSC, bankName, branchName.
        apiService.postBankDetails(userID,"bank",acName,acNumber,IFSC,bankName,branchName).enqueue(new Callback<CommonResponseDetails>() {
            @Override
            public void onResponse(Call<CommonResponseDetails> call, Response<CommonResponseDetails> response) {

                if (response.isSuccessful()) {
                    callback.updatePaymentDetailsResponse(response.body(), "");
                } else {
                    callback.updatePaymentDetailsResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDetails> call, Throwable t) {
                callback.updatePaymentDetailsResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public static void postUPIDetails(@NotNull String userID,
                                       @NotNull String upiId,
                                       @NotNull String upiName,
                                       @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        // Unlike the bank request, no fixed type string is added here; only the three caller
        // values are sent.
        apiService.postUPIDetails(userID,upiId,upiName).enqueue(new Callback<CommonResponseDetails>() {
            @Override
            public void onResponse(Call<CommonResponseDetails> call, Response<CommonResponseDetails> response) {

                if (response.isSuccessful()) {
                    callback.updatePaymentDetailsResponse(response.body(), "");
                } else {
                    callback.updatePaymentDetailsResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDetails> call, Throwable t) {
                callback.updatePaymentDetailsResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }



    public interface ApiCallback {
        /**
         * Called once per request from either method, with null data in every error case.
         */
        void updatePaymentDetailsResponse(CommonResponseDetails data, String errorMessage);
    }
}
