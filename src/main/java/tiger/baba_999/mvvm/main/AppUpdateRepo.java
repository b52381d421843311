/*
 * Asks the server for app-update details and returns at once, leaving the answer to ApiCallback.
 * The enqueued call ends in one appUpdateResponse: the parsed body with an empty error, or null
 * with a reason derived from the HTTP status or the thrown exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.AppUpdateDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*App update response*/
public class AppUpdateRepo {

    public interface ApiCallback {
        void appUpdateResponse(AppUpdateDetails appUpdateDetail, String error);
    }

    /**
     * A null callBack is not checked here. It fails with a NullPointerException only when the
     * reply comes back, not at the call site.
     */
    public static void getAppUpdateDetails(final ApiCallback callBack) {
        Call<AppUpdateDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getAppUpdates();
        call.enqueue(new Callback<AppUpdateDetails>() {
            @Override
            public void onResponse(Call<AppUpdateDetails> call, Response<AppUpdateDetails> response) {
                if (response.isSuccessful()) {
                    callBack.appUpdateResponse(response.body(), "");
                } else {
                    // If the reason phrase is empty, the code takes its place, so a 404 with no
                    // phrase yields "HTTP 404".
                    callBack.appUpdateResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<AppUpdateDetails> call, Throwable t) {

                // A timeout or lost connection lands here. Its message is passed on, or toString
                // if the message is null.
                callBack.appUpdateResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
