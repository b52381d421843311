/*
 * Fetches admin details from the server and delivers them asynchronously through ApiCallBack.
 * getAdminDetails creates a fresh ApiService proxy, enqueues the call and returns. The result
 * arrives later in adminResponse, as a body with an empty message or as null with an error text.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class AdminRepo {


    public interface ApiCallBack {
        void adminResponse(AdminDetails data, String message);
    }


    public static void getAdminDetails(final ApiCallBack callBack) {
        Call<AdminDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getAdminDetails();
        call.enqueue(new Callback<AdminDetails>() {
            @Override
            public void onResponse(Call<AdminDetails> call, Response<AdminDetails> response) {
                // Any 2xx status counts as success here. The body is handed over unread and can
                // still be null, as with a 204 that has no content.
                if (response.isSuccessful()) {
                    callBack.adminResponse(response.body(), "");
                } else
                    callBack.adminResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
            }

            @Override
            public void onFailure(Call<AdminDetails> call, Throwable t) {

                // This branch covers network and conversion failures. A Throwable with no message
                // falls back to toString, which at least names its class.
                callBack.adminResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());

            }
        });
    }
}
