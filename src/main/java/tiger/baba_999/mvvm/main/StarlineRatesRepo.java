/*
 * Fetches the Star Line game rates and returns the StarLineRateDetails reply, or an error text,
 * through ApiCallback.starlineRateResponse. getGameRate takes only the callback, queues the
 * request and returns before any result exists.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.StarLineRateDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class StarlineRatesRepo {

    public static void getGameRate(@NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.getStarLineRate().enqueue(new Callback<StarLineRateDetails>() {
            @Override
            public void onResponse(Call<StarLineRateDetails> call, Response<StarLineRateDetails> response) {

                if (response.isSuccessful()) {
                    // The empty string here is the success marker the callback receives.
                    callback.starlineRateResponse(response.body(), "");
                } else {
                    // The reason phrase is used when present. An empty one, which HTTP/2 replies
                    // always have, becomes "HTTP" plus the code, e.g. "HTTP 500".
                    callback.starlineRateResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<StarLineRateDetails> call, Throwable t) {
                callback.starlineRateResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback{
        void starlineRateResponse(StarLineRateDetails data, String errorMessage);
    }
}
