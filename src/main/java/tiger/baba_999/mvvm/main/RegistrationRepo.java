/*
 * Submits a new registration (name, mobile, password, passCode) to the server and passes the
 * RegistrationDetails reply, or an error text, to ApiCallback.registrationResponse. The call is
 * queued and the method returns at once. The result arrives later through one of the two Retrofit
 * handlers, and each reports once.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.RegistrationDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class RegistrationRepo {

    public static void postRegistration(@NotNull String name,
                                     @NotNull String mobile,
                                     @NotNull String password,
                                     @NotNull String passCode,
                                     @NotNull final ApiCallback callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        // The two trailing arguments are always sent as empty strings rather than taken from the
        // caller, so only the four parameters above vary between requests.
        apiService.postRegistration(name,mobile,password,passCode,"","").enqueue(new Callback<RegistrationDetails>() {
            @Override
            public void onResponse(Call<RegistrationDetails> call, Response<RegistrationDetails> response) {

                if (response.isSuccessful()) {
                    callBack.registrationResponse(response.body(), "");
                } else {
                    callBack.registrationResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<RegistrationDetails> call, Throwable t) {
                callBack.registrationResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }


    public interface ApiCallback {
        void registrationResponse(RegistrationDetails data, String errorMessage);
    }
}
