/*
 * Requests a user's deposit history and delivers it through ApiCallBack once the call completes.
 * getDepositDetails enqueues a Retrofit call keyed only by userId. Each outcome lands in
 * depositResponse, with the body on success or null and a reason on HTTP error or failure.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.DepositDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*DepositHISTORY*/
public class DepositRepo {

    public interface ApiCallBack {
        void depositResponse(DepositDetails depositData, String message);
    }

    /**
     * userId is sent exactly as given, without a check for null or empty. The server's reply to
     * such a value reaches the callback like any other.
     */
    public static void getDepositDetails(String userId, final ApiCallBack callBack) {
        Call<DepositDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getDepositHistory(userId);
        call.enqueue(new Callback<DepositDetails>() {
            @Override
            public void onResponse(Call<DepositDetails> call, Response<DepositDetails> response) {
                if (response.isSuccessful()) {
                    callBack.depositResponse(response.body(), "");
                } else {
                    // The reason text comes from the status line, or becomes "HTTP " plus the code
                    // when that line is empty, e.g. "HTTP 500".
                    callBack.depositResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<DepositDetails> call, Throwable t) {

                // This reports failures where no reply was received. toString replaces a null
                // message.
                callBack.depositResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
