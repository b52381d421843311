/*
 * Fetches the main market list and delivers it asynchronously through ApiCallback.
 * getMarketDetailsList builds a new ApiService proxy, enqueues the request and returns. Each reply
 * leads to one marketListResponse call, carrying the body and an empty error on a 2xx status, or
 * null and a reason.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.MarketList;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class MarketListRepo {

    public interface ApiCallback {
        void marketListResponse(MarketList marketDetail, String error);
    }

    /**
     * There are no parameters, so every invocation requests the same list. Callers must wait for
     * the callback to use it.
     */
    public static void getMarketDetailsList(final ApiCallback callBack) {
        Call<MarketList> call = ServiceBuilder.getRetrofit().create(ApiService.class).getMarketDetailsList();
        call.enqueue(new Callback<MarketList>() {
            @Override
            public void onResponse(Call<MarketList> call, Response<MarketList> response) {
                if (response.isSuccessful()) {
                    callBack.marketListResponse(response.body(), "");
                } else {
                    // The status code replaces an empty reason phrase, so a 500 with no phrase
                    // yields "HTTP 500".
                    callBack.marketListResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<MarketList> call, Throwable t) {

                // A thrown failure reports its message, or toString when that message is null.
                callBack.marketListResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
