/*
 * Asks the server to send a one-time code again for a name and mobile number, and delivers the
 * ResendOtpDetails reply through ApiCallBack. Three outcomes share one callback shape: a 2xx
 * status gives the body and an empty string; an error status gives null and a status text; a
 * transport or parsing failure gives null and the exception text.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.ResendOtpDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class ResendOtpRepo {

    /**
     * status is forwarded unchanged, and the result comes back later through callBack.
     */
    public static void resendOtpDetails(@NotNull String name,
                                        @NotNull String mobile,
                                        @NotNull String status,
                                        @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.reSendOtp(name,mobile,status).enqueue(new Callback<ResendOtpDetails>() {
            @Override
            public void onResponse(Call<ResendOtpDetails> call, Response<ResendOtpDetails> response) {

                if (response.isSuccessful()) {
                    callBack.resendOtpResponse(response.body(), "");
                } else {
                    // If the reason phrase is empty, a 429 reply, for example, is reported as
                    // "HTTP 429".
                    callBack.resendOtpResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ResendOtpDetails> call, Throwable t) {
                callBack.resendOtpResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallBack {
        void resendOtpResponse(ResendOtpDetails data, String errorMessage);
    }
}
