/*
 * Sends a member id and a new password to the server's forgotten-password endpoint and reports the
 * result asynchronously. getForGetPassDetails builds and enqueues the call, then returns.
 * forgetPasswordResponse later receives either the parsed body with an empty error, or null with a
 * message built from the HTTP status or the exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.ForgatPasswordDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class ForgetPasswordRepo {

    public interface ApiCallBack {
        void forgetPasswordResponse(ForgatPasswordDetails forgatPasswordDetail, String error);
    }

    /**
     * Both strings go to ApiService in the order given, without local validation. An empty
     * newPassword is sent as is.
     */
    public static void getForGetPassDetails(String memberId, String newPassword, final ApiCallBack callBack) {
        Call<ForgatPasswordDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).forGetPasswordDetails(memberId, newPassword);
        call.enqueue(new Callback<ForgatPasswordDetails>() {
            @Override
            public void onResponse(Call<ForgatPasswordDetails> call, Response<ForgatPasswordDetails> response) {
                // Success is judged by the 2xx status only. Whether the reset took effect is left
                // to the body's own fields.
                if (response.isSuccessful()) {
                    callBack.forgetPasswordResponse(response.body(), "");
                } else
                    callBack.forgetPasswordResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
            }

            @Override
            public void onFailure(Call<ForgatPasswordDetails> call, Throwable t) {

                // If the exception carries no message, toString provides the text, so the error
                // never arrives as null.
                callBack.forgetPasswordResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
