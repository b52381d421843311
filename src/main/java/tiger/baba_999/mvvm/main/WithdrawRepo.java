/*
 * Fetches the withdrawal history for a user ID via ApiService.getWithdrawHistory and delivers the
 * WithdrawDetails reply, or an error text, to ApiCallBack.withdrawResponse. The method returns
 * once the request is queued, and the callback runs later, once per call.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.WithdrawDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class WithdrawRepo {

    public static void getWithdrawDetails(@NotNull String userID,
                                        @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.getWithdrawHistory(userID).enqueue(new Callback<WithdrawDetails>() {
            @Override
            public void onResponse(Call<WithdrawDetails> call, Response<WithdrawDetails> response) {

                if (response.isSuccessful()) {
                    // A successful reply with an empty body still gives null data here, paired
                    // with an empty error string.
                    callBack.withdrawResponse(response.body(), "");
                } else {
                    callBack.withdrawResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<WithdrawDetails> call, Throwable t) {
                // No retry is made; a single failure is reported straight to the caller.
                callBack.withdrawResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public interface ApiCallBack {
        void withdrawResponse(WithdrawDetails data, String errorMessage);
    }
}
