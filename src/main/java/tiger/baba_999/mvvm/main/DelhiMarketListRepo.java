/*
 * Fetches the Delhi market list and reports it through DelhiMarketListResponse without blocking
 * the caller. One enqueued call per invocation either passes the parsed body with an empty error,
 * or passes null with a reason built from the status line or the exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.DelhiMarketDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*Delhi market list response*/
public class DelhiMarketListRepo {

    public interface ApiCallback {
        void DelhiMarketListResponse(DelhiMarketDetails delhiMarketDetail, String error);
    }

    /**
     * Each invocation creates its own ApiService proxy and call. Two quick calls therefore issue
     * two requests, and each one answers its own callback.
     */
    public static void getMarketDetailsList(final ApiCallback callback) {
        Call<DelhiMarketDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getDelhiMarket();
        call.enqueue(new Callback<DelhiMarketDetails>() {
            @Override
            public void onResponse(Call<DelhiMarketDetails> call, Response<DelhiMarketDetails> response) {
                if (response.isSuccessful()) {
                    callback.DelhiMarketListResponse(response.body(), "");
                } else {
                    // When the reason phrase is missing, "HTTP " plus the code is used instead,
                    // e.g. "HTTP 503".
                    callback.DelhiMarketListResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<DelhiMarketDetails> call, Throwable t) {

                // Network failures report the exception message, falling back to toString when the
                // message is null.
                callback.DelhiMarketListResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
