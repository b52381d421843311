/*
 * Submits a starline bet payload to the server and reports the result asynchronously.
 * postStarlineGameDetails sends the caller's string through postStarLineBid and returns.
 * openStarlineGameResponse later gets the body with an empty error, or null with a message, and
 * the reply is parsed into the same OpenGameDetails type that the open-game request uses.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.OpenGameDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class OpenStarlineGameRepo {

    public interface ApiCallback {
        void openStarlineGameResponse(OpenGameDetails openGameDetail, String error);
    }

    /**
     * betDetails is passed through unchanged and unvalidated, so its format must match what the
     * starline endpoint expects.
     */
    public static void postStarlineGameDetails(String betDetails, final ApiCallback callBack) {
        Call<OpenGameDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).postStarLineBid(betDetails);
        call.enqueue(new Callback<OpenGameDetails>() {
            @Override
            public void onResponse(Call<OpenGameDetails> call, Response<OpenGameDetails> response) {
                if (response.isSuccessful()) {
                    // An empty 2xx body is forwarded as null data with an empty error string.
                    callBack.openStarlineGameResponse(response.body(), "");
                } else {
                    // A blank reason phrase is replaced by "HTTP " plus the code, e.g. "HTTP 500".
                    callBack.openStarlineGameResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<OpenGameDetails> call, Throwable t) {

                // The failure text falls back to toString when getMessage returns null.
                callBack.openStarlineGameResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
