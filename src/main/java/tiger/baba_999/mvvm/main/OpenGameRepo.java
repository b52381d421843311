/*
 * Submits a bet payload for an open game and passes the server's answer to a callback once the
 * request ends. postOpenGameDetails forwards the caller's string in one call, enqueues it and
 * returns. openGameResponse then receives the parsed body with an empty error, or null with a
 * reason derived from the status or the failure.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.OpenGameDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*open game repo*/
public class OpenGameRepo {

    public interface ApiCallback {
        void openGameResponse(OpenGameDetails openGameDetail, String error);
    }

    /**
     * betDetails is sent as a single opaque string. Building it in the format the server expects
     * is the caller's job, since nothing here checks it.
     */
    public static void postOpenGameDetails(String betDetails, final ApiCallback callBack) {
        Call<OpenGameDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).postOpenGameDetails(betDetails);
        call.enqueue(new Callback<OpenGameDetails>() {
            @Override
            public void onResponse(Call<OpenGameDetails> call, Response<OpenGameDetails> response) {
                // The status alone decides success. Whether the bet was accepted must be read from
                // the body.
                if (response.isSuccessful()) {
                    callBack.openGameResponse(response.body(), "");
                } else {
                    callBack.openGameResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<OpenGameDetails> call, Throwable t) {

                // A null exception message is replaced by toString, so the callback always gets
                // some failure text.
                callBack.openGameResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
