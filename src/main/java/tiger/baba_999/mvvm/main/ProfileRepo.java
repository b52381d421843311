/*
 * Fetches ProfileDetails for one user ID and reports them through ApiCallback.profileResponse. The
 * request runs asynchronously, so getProfileDetails returns before any result exists. The Call is
 * neither returned nor stored, so nothing here can cancel it.
 */
package tiger.baba_999.mvvm.main;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class ProfileRepo {

    public static void getProfileDetails(@NotNull String userID,
                                         @NotNull final ApiCallback callBack){

        ApiService apiService = ServiceBuilder.getRetrofit().create(ApiService.class);

        apiService.getProfileDetails(userID).enqueue(new Callback<ProfileDetails>() {
            @Override
            public void onResponse(Call<ProfileDetails> call, Response<ProfileDetails> response) {

                if (response.isSuccessful()) {
                    // A 2xx reply with no body still lands here, with null data and an empty error
                    // string, so null data on its own does not mean the call failed.
                    callBack.profileResponse(response.body(), "");
                } else {
                    callBack.profileResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ProfileDetails> call, Throwable t) {
                callBack.profileResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }

    public interface ApiCallback {
        void profileResponse(ProfileDetails data, String errorMessage);
    }
}
