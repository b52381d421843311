/*
 * Posts a user ID through ApiService.postTransectionId and passes the TransactionIdData reply, or
 * an error text, to ApiCallback.transactionIdResponse. The class holds no state and caches
 * nothing, so each call to postTransactionIdData sends a new request.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.TransactionIdData;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class TransactionIdRepo {

    public static void postTransactionIdData(@NotNull String userId,
                                             @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.postTransectionId(userId).enqueue(new Callback<TransactionIdData>() {
            @Override
            public void onResponse(Call<TransactionIdData> call, Response<TransactionIdData> response) {

                if (response.isSuccessful()) {
                    callback.transactionIdResponse(response.body(), "");
                } else {
                    // Only the status text is reported and any error body the server sent is
                    // dropped. Callers therefore see e.g. "Bad Request" or "HTTP 400", but none of
                    // the server's details.
                    callback.transactionIdResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<TransactionIdData> call, Throwable t) {
                callback.transactionIdResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public interface ApiCallback {
        void transactionIdResponse(TransactionIdData data, String errorMessage);
    }
}
