/*
 * Checks a one-time code for a name and mobile number through ApiService.verifyOtp and returns the
 * VerifyOtpDetails reply, or an error text, through ApiCallBack. The request is queued and
 * verifyOtpDetails returns at once. A 2xx reply gives the body and an empty string, any other
 * status gives null and a status text, and a failed call gives null and the exception text.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.VerifyOtpDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class VerifyOtpRepo {

    /**
     * mobile, otp and status are forwarded unchanged, and callBack fires once.
     */
    public static void verifyOtpDetails(@NotNull String name,
                                        @NotNull String mobile,
                                        @NotNull String otp,
                                        @NotNull String status,
                                     @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        // name is sent as well, as the first of the four positional values.
        apiService.verifyOtp(name,mobile,otp,status).enqueue(new Callback<VerifyOtpDetails>() {
            @Override
            public void onResponse(Call<VerifyOtpDetails> call, Response<VerifyOtpDetails> response) {

                if (response.isSuccessful()) {
                    callBack.verifyOtpResponse(response.body(), "");
                } else {
                    callBack.verifyOtpResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpDetails> call, Throwable t) {
                callBack.verifyOtpResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallBack {
        void verifyOtpResponse(VerifyOtpDetails data, String errorMessage);
    }
}
