/*
 * Posts a withdrawal of points for a user ID and returns the WithdrawPointData reply, or an error
 * text, through ApiCallback.withdrawPointResponse. amount is a string and goes out unchecked, so
 * "0", a negative value or non-numeric text reaches the server as given.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.WithdrawPointData;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class WithdrawPointsRepo {

    public static void postWithdrawPoint(@NotNull String userId,
                                           @NotNull String amount,
                                             @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.postWithdrawPoint(userId,amount).enqueue(new Callback<WithdrawPointData>() {
            @Override
            public void onResponse(Call<WithdrawPointData> call, Response<WithdrawPointData> response) {

                if (response.isSuccessful()) {
                    // The body is passed on whatever it contains. The HTTP status, not any flag
                    // inside the reply, decides this branch.
                    callback.withdrawPointResponse(response.body(), "");
                } else {
                    callback.withdrawPointResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<WithdrawPointData> call, Throwable t) {
                callback.withdrawPointResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public interface ApiCallback {
        void withdrawPointResponse(WithdrawPointData data, String errorMessage);
    }
}
