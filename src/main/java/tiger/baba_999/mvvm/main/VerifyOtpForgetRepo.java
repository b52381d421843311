/*
 * Sends a mobile number and a one-time code to ApiService.verifyOtpForgetDetails and delivers the
 * VerifyOtpForgetDetails reply, or an error text, to ApiCallBack. The method keeps no state and
 * returns before the reply arrives. The mobile number and code go out exactly as passed, with no
 * trimming or format check.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.VerifyOtpForgetDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class VerifyOtpForgetRepo {

    public static void verifyOtpForgetDetails(@NotNull String mobileNumber,
                                                 @NotNull String otp,
                                                 @NotNull final ApiCallBack callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.verifyOtpForgetDetails(mobileNumber,otp).enqueue(new Callback<VerifyOtpForgetDetails>() {
            @Override
            public void onResponse(Call<VerifyOtpForgetDetails> call, Response<VerifyOtpForgetDetails> response) {

                if (response.isSuccessful()) {
                    callBack.verifyOtpForgetResponse(response.body(), "");
                } else {
                    callBack.verifyOtpForgetResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyOtpForgetDetails> call, Throwable t) {
                // getMessage can be null for some exceptions, so toString is used in that case,
                // giving at least the exception's class name.
                callBack.verifyOtpForgetResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallBack {
        void verifyOtpForgetResponse(VerifyOtpForgetDetails data, String errorMessage);
    }
}
