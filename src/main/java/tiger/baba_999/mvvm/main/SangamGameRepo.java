/*
 * Posts one Sangam game entry built from ten string fields and returns the SangamGameDetails
 * reply, or an error text, through ApiCallback.sangamGameResponse. No value is checked or
 * converted here. The amount and the digits travel as strings exactly as given, so any validation
 * must happen before this call or on the server.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.SangamGameDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class SangamGameRepo {

    public static void postSangamGameDetails(@NotNull String userID,
                                             @NotNull String gameDate,
                                             @NotNull String gameName,
                                             @NotNull String gameNumber,
                                             @NotNull String gameType,
                                             @NotNull String openDigit,
                                             @NotNull String closeDigit,
                                             @NotNull String amount,
                                             @NotNull String mobile,
                                             @NotNull String deviceToken,
                                             @NotNull final ApiCallback callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        // The ten values are passed by position, with openDigit placed before gameType. Any change
        // to this order must follow the parameter order declared by ApiService.postSangamGame.
        apiService.postSangamGame(userID,gameDate,gameName,gameNumber,openDigit,gameType,closeDigit,amount,mobile,deviceToken).enqueue(new Callback<SangamGameDetails>() {
            @Override
            public void onResponse(Call<SangamGameDetails> call, Response<SangamGameDetails> response) {

                if (response.isSuccessful()) {
                    callBack.sangamGameResponse(response.body(), "");
                } else {
                    callBack.sangamGameResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<SangamGameDetails> call, Throwable t) {
                // Request-level failures, such as no network or a body that cannot be converted,
                // land here instead of in onResponse.
                callBack.sangamGameResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback {
        void sangamGameResponse(SangamGameDetails data, String errorMessage);
    }
}
