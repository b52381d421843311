/*
 * Sends a passcode operation for a user to the server and reports the result through ApiCallback
 * once the request finishes. The caller chooses the operation with the action string.
 * postPassCodeManipulation forwards userId, newPasscode, oldPasscode and action in that order,
 * enqueues the call and returns, leaving the reply to passCodeManipulationResponse.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.PassCodeManipulationDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*pinManipulation*/
public class PassCodeManipulationRepo {

    public interface ApiCallback {
        void passCodeManipulationResponse(PassCodeManipulationDetails passCodeManipulationDetail, String error);
    }

    /**
     * Neither passcode is checked locally, so an empty or mismatched value is sent as is, and only
     * the server decides whether it is valid for the given action.
     */
    public static void postPassCodeManipulation(String userId, String newPasscode, String oldPasscode, String action, final ApiCallback callback) {
        Call<PassCodeManipulationDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).PassCodeManipulation(userId, newPasscode, oldPasscode, action);
        call.enqueue(new Callback<PassCodeManipulationDetails>() {
            @Override
            public void onResponse(Call<PassCodeManipulationDetails> call, Response<PassCodeManipulationDetails> response) {

                // A 2xx status counts as success. Any refusal the server puts in the body passes
                // through unread.
                if (response.isSuccessful()) {
                    callback.passCodeManipulationResponse(response.body(), "");
                } else {
                    // When no reason phrase is present, the status code is shown instead, as in
                    // "HTTP 400".
                    callback.passCodeManipulationResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<PassCodeManipulationDetails> call, Throwable t) {

                // If the exception has no message, toString supplies the failure text.
                callback.passCodeManipulationResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
