/*
 * Sends a user ID and a transaction ID to ApiService.verifyPayment and reports the
 * VerifyPaymentDetails reply, or an error text, through ApiCallback.verifyPaymentResponse. The
 * call is asynchronous and cannot be cancelled from here, because the Call object is neither
 * returned nor stored.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.VerifyPaymentDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class VerifyPaymentRepo {

    public static void VerifyPayment(@NotNull String userID,
                                     @NotNull String transactionId,
                                     @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.verifyPayment(userID,transactionId).enqueue(new Callback<VerifyPaymentDetails>() {
            @Override
            public void onResponse(Call<VerifyPaymentDetails> call, Response<VerifyPaymentDetails> response) {

                if (response.isSuccessful()) {
                    callback.verifyPaymentResponse(response.body(), "");
                } else {
                    // An error status gives null data and the reason phrase, or "HTTP" and the
                    // code when the phrase is empty, e.g. "HTTP 502".
                    callback.verifyPaymentResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyPaymentDetails> call, Throwable t) {
                callback.verifyPaymentResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback {
        void verifyPaymentResponse(VerifyPaymentDetails data, String errorMessage);
    }
}
