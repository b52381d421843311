/*
 * Requests a one-time code for a name and mobile number and passes the SendOtpDetails reply to
 * ApiCallBack.sendOtpResponse. sendOtpDetails queues the call and returns. Retrofit then runs
 * onResponse for any HTTP reply, or onFailure when no usable reply arrives, and each path makes a
 * single callback.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.SendOtpDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class SendOTPRepo {

    /**
     * name, mobile and status go to the server as given. The reply arrives asynchronously through
     * callBack.
     */
    public static void sendOtpDetails(@NotNull String name,
                                      @NotNull String mobile,
                                      @NotNull String status,
                                      @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.sendOtp(name,mobile,status).enqueue(new Callback<SendOtpDetails>() {
            @Override
            public void onResponse(Call<SendOtpDetails> call, Response<SendOtpDetails> response) {

                // isSuccessful covers codes 200 to 299. A 4xx or 5xx reply therefore goes to the
                // else branch even if it carries a JSON body, and that body is neither parsed nor
                // passed on.
                if (response.isSuccessful()) {
                    callBack.sendOtpResponse(response.body(), "");
                } else {
                    callBack.sendOtpResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<SendOtpDetails> call, Throwable t) {
                callBack.sendOtpResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallBack {
        void sendOtpResponse(SendOtpDetails data, String errorMessage);
    }
}
