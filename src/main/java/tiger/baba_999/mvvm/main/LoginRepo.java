/*
 * Sends a mobile number and password to the login endpoint and returns the outcome to a callback
 * once the request completes. getLoginDetails enqueues the Retrofit call and returns.
 * loginResponse receives the parsed body with an empty error on a 2xx reply, or null with a reason
 * from the status or the exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*Loginrepo*/
public class LoginRepo {

    public interface ApiCallback {
        void loginResponse(LoginDetails loginDetail, String error);
    }

    /**
     * Both credentials are passed on as given, with no trimming or emptiness check.
     */
    public static void getLoginDetails(String mobileNumber, String password, final ApiCallback callBack) {
        Call<LoginDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getLoginDetails(mobileNumber, password);
        call.enqueue(new Callback<LoginDetails>() {
            @Override
            public void onResponse(Call<LoginDetails> call, Response<LoginDetails> response) {
                // Rejected credentials that the server reports with a 2xx status still arrive here
                // as success. Any failure flag lives in the body, which this code does not read.
                if (response.isSuccessful()) {
                    callBack.loginResponse(response.body(), "");
                } else {
                    callBack.loginResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginDetails> call, Throwable t) {
                // A null exception message falls back to toString, so the error string is never
                // null on this path.
                callBack.loginResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
