/*
 * Records a manual payment on the server and reports the result asynchronously through
 * ApiCallback. postManualPayment forwards the caller's details plus a fixed action value, enqueues
 * the call and returns. manualPaymentResponse later receives the body with an empty error, or null
 * with a message built from the HTTP status or the thrown exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.ManualPaymentDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*Manual payment response*/
public class ManualPaymentRepo {

    public interface ApiCallback {
        void manualPaymentResponse(ManualPaymentDetails manualPaymentDetail, String error);
    }

    /**
     * amount and utr are sent as strings without checks, so a value such as "abc" reaches the
     * server unchanged.
     */
    public static void postManualPayment(String mobileNumber, String userId, String userName, String amount, String utr, final ApiCallback callback) {
        // The sixth argument is fixed to "insert", so this method can only send that action,
        // whatever the caller passes.
        Call<ManualPaymentDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getManualPaymentDetails(mobileNumber, userId, userName, amount, utr, "insert");
        call.enqueue(new Callback<ManualPaymentDetails>() {
            @Override
            public void onResponse(Call<ManualPaymentDetails> call, Response<ManualPaymentDetails> response) {

                if (response.isSuccessful()) {
                    callback.manualPaymentResponse(response.body(), "");
                } else {
                    // A blank reason phrase becomes "HTTP " plus the code, such as "HTTP 422".
                    callback.manualPaymentResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ManualPaymentDetails> call, Throwable t) {

                // toString replaces a null exception message in the reported error.
                callback.manualPaymentResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
