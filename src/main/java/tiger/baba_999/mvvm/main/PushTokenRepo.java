/*
 * Posts a device token for a user ID and returns the PushTokenDetails reply, or an error text,
 * through ApiCallback. postDeviceToken queues the call and returns. Retrofit later invokes one of
 * the two handlers, and each calls pushTokenResponse once.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.PushTokenDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class PushTokenRepo {

    public static void postDeviceToken(@NotNull String userID,
                                     @NotNull String deviceToken,
                                     @NotNull final ApiCallback callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.postDeviceToken(userID,deviceToken).enqueue(new Callback<PushTokenDetails>() {
            @Override
            public void onResponse(Call<PushTokenDetails> call, Response<PushTokenDetails> response) {

                if (response.isSuccessful()) {
                    callBack.pushTokenResponse(response.body(), "");
                } else {
                    callBack.pushTokenResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<PushTokenDetails> call, Throwable t) {
                // When the exception has no message, toString is used instead. For a Throwable
                // without a message that is its class name, e.g. java.net.UnknownHostException, so
                // the text is not left blank.
                callBack.pushTokenResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback {
        void pushTokenResponse(PushTokenDetails data, String errorMessage);
    }
}
