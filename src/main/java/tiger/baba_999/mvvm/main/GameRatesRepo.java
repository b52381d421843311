/*
 * Loads the general game rate table from the server and reports it through ApiCallback without
 * blocking. getGameRate enqueues one Retrofit call. Its result ends in gameRateResponse, as the
 * body with an empty error on a 2xx reply, or as null with a reason otherwise.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.GameRateData;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class GameRatesRepo {

    public interface ApiCallback {
        void gameRateResponse(GameRateData gameRateResponseDetail, String error);
    }


    /**
     * The method returns before any network work finishes. Code that needs the rates must act
     * inside gameRateResponse.
     */
    public static void getGameRate(final ApiCallback callBack) {
        Call<GameRateData> call = ServiceBuilder.getRetrofit().create(ApiService.class).getGameRate();
        call.enqueue(new Callback<GameRateData>() {
            @Override
            public void onResponse(Call<GameRateData> call, Response<GameRateData> response) {
                // A 2xx reply with an empty body still reaches the callback, with null data and an
                // empty error.
                if (response.isSuccessful()) {
                    callBack.gameRateResponse(response.body(), "");
                } else
                    callBack.gameRateResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
            }

            @Override
            public void onFailure(Call<GameRateData> call, Throwable t) {

                // The failure text prefers getMessage and falls back to toString when the message
                // is null.
                callBack.gameRateResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());

            }
        });
    }
}
