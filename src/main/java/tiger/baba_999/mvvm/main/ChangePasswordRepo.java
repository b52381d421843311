/*
 * Posts a password change for a user and returns the server's common response through a callback
 * once the request finishes. The call is built, enqueued and left to Retrofit. onResponse
 * separates 2xx replies from HTTP errors, and onFailure covers requests that never got a usable
 * reply. Each path ends in a single changePasswordResponse call.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.CommonResponseDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*change password*/
public class ChangePasswordRepo {

    public interface ApiCallback {
        void changePasswordResponse(CommonResponseDetails commonResponseDetail, String error);
    }

    /**
     * Sends both passwords as given, with no local check; returns before the callback runs.
     */
    public static void postChangePassword(String userId, String oldPassword, String newPassword, final ApiCallback callback) {
        Call<CommonResponseDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).postChangePassword(userId, oldPassword, newPassword);
        call.enqueue(new Callback<CommonResponseDetails>() {
            @Override
            public void onResponse(Call<CommonResponseDetails> call, Response<CommonResponseDetails> response) {

                // Success means only that the HTTP status was 2xx. Whether the server accepted the
                // old password is carried in the body, which is forwarded unchanged.
                if (response.isSuccessful()) {
                    callback.changePasswordResponse(response.body(), "");
                } else {
                    // An empty reason phrase is replaced by the status code, so a 401 with no
                    // phrase becomes "HTTP 401".
                    callback.changePasswordResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDetails> call, Throwable t) {

                // If the exception message is null, toString supplies the class name, so the error
                // text is not null.
                callback.changePasswordResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
