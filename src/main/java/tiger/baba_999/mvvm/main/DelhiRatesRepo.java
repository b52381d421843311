/*
 * Retrieves Delhi game rates from the server and hands them to a callback asynchronously.
 * getGameRate enqueues the Retrofit call and returns. The eventual reply goes to delhiRateResponse
 * as data plus an empty error string, or as null plus a message taken from the HTTP status or the
 * thrown exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.DelhiRateDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class DelhiRatesRepo {

    public interface ApiCallback {
        void delhiRateResponse(DelhiRateDetails delhiRateResponse, String error);
    }

    public  static  void getGameRate(final ApiCallback callback){

        Call<DelhiRateDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getDelhiGameRate();
        call.enqueue(new Callback<DelhiRateDetails>() {
            @Override
            public void onResponse(Call<DelhiRateDetails> call, Response<DelhiRateDetails> response) {
                // A 2xx status is enough here. The body is passed along as parsed and may be null
                // if the reply had no content.
                if (response.isSuccessful()){
                    callback.delhiRateResponse(response.body(),"");

                }else {
                    // An empty reason phrase is swapped for the numeric code, so a 400 without a
                    // phrase reads "HTTP 400".
                    callback.delhiRateResponse(null,response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }

            }

            @Override
            public void onFailure(Call<DelhiRateDetails> call, Throwable t) {
                // A null exception message falls back to toString, so the callback receives some
                // description of the failure.
                callback.delhiRateResponse(null,t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });



    }
}
