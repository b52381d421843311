/*
 * Fetches UserDetails for a user ID and passes the result, or an error text, to
 * ApiCallback.userResponse. userDetails queues the request and returns immediately, so anything
 * that depends on the reply must run inside the callback.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.UserDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class UserRepo {

    public static void userDetails(@NotNull String userID,
                               @NotNull final ApiCallback callback){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.UserDetails(userID).enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {

                if (response.isSuccessful()) {
                    callback.userResponse(response.body(), "");
                } else {
                    // Non-2xx replies give null data. The text is the reason phrase, or code-based
                    // text such as "HTTP 403" when the phrase is empty.
                    callback.userResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                // A network failure or a reply body that cannot be converted reaches this handler.
                callback.userResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
    public interface ApiCallback {
        void userResponse(UserDetails data, String errorMessage);
    }

}
