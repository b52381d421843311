/*
 * Sends a user ID and M_Pin to the server's PIN check and passes the parsed PinDetails, or an
 * error text, to a callback the caller supplies. getPinDetails only queues the request and returns
 * at once. Retrofit later runs exactly one of onResponse or onFailure, and each of those makes a
 * single pinResponse call.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.PinDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class PinRepo {

    public static void getPinDetails(@NotNull String userID,
                                     @NotNull String M_Pin,
                                     @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.postCheckMPin(userID,M_Pin).enqueue(new Callback<PinDetails>() {
            @Override
            public void onResponse(Call<PinDetails> call, Response<PinDetails> response) {

                if (response.isSuccessful()) {
                    callBack.pinResponse(response.body(), "");
                } else {
                    // A non-2xx status gives null data plus the HTTP reason phrase. When the
                    // phrase is empty, as with HTTP/2 replies, the text becomes the code instead,
                    // e.g. "HTTP 401".
                    callBack.pinResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<PinDetails> call, Throwable t) {
                callBack.pinResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallBack {
        void pinResponse(PinDetails data, String errorMessage);
    }
}
