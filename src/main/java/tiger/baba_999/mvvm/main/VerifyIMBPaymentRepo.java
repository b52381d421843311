/*
 * Sends a user ID and a transaction ID to ApiService.verifyIMBPayment and returns the
 * VerifyIMBPaymentDetails reply, or an error text, through ApiCallback. VerifyIMBPayment only
 * queues the call. Retrofit later runs one of the two handlers below, and each makes one
 * verifyIMBPaymentResponse call.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.VerifyIMBPaymentDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class VerifyIMBPaymentRepo {

    public static void VerifyIMBPayment(@NotNull String userID,
                                        @NotNull String transactionId,
                                     @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.verifyIMBPayment(userID,transactionId).enqueue(new Callback<VerifyIMBPaymentDetails>() {
            @Override
            public void onResponse(Call<VerifyIMBPaymentDetails> call, Response<VerifyIMBPaymentDetails> response) {

                if (response.isSuccessful()) {
                    // Success is judged by the HTTP status alone. Whatever the body says about the
                    // payment is passed on untouched for the caller to read.
                    callback.verifyIMBPaymentResponse(response.body(), "");
                } else {
                    callback.verifyIMBPaymentResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyIMBPaymentDetails> call, Throwable t) {
                callback.verifyIMBPaymentResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback {
        void verifyIMBPaymentResponse(VerifyIMBPaymentDetails data, String errorMessage);
    }
}
