/*
 * Loads the Star Line market list with no parameters and delivers the StarLineMarketListDetails
 * reply, or an error text, to ApiCallback.StarLineMarketListResponse. The request runs in the
 * background after getMarketDetailsList returns, and each call produces exactly one callback.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.StarLineMarketListDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class StarLineMarketListRepo {

    public static void getMarketDetailsList(@NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.getStarLineMarket().enqueue(new Callback<StarLineMarketListDetails>() {
            @Override
            public void onResponse(Call<StarLineMarketListDetails> call, Response<StarLineMarketListDetails> response) {

                // Success gives the body with an empty error string. An error status gives null
                // data and the status reason phrase, or "HTTP" and the code when there is none.
                if (response.isSuccessful()) {
                    callback.StarLineMarketListResponse(response.body(), "");
                } else {
                    callback.StarLineMarketListResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<StarLineMarketListDetails> call, Throwable t) {
                // When the Throwable has no message, toString supplies its class name instead, so
                // a message-less exception still yields readable text.
                callback.StarLineMarketListResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public interface ApiCallback{
        /**
         * data is null whenever errorMessage is non-empty. On success, data can also be null if
         * the reply had no body.
         */
        void StarLineMarketListResponse(StarLineMarketListDetails data, String errorMessage);
    }
}
