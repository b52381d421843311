/*
 * Asks the server for the payment gateway status and reports it asynchronously through
 * ApiCallBack. getGatewayStatusDetails creates the call, enqueues it and returns. A 2xx reply
 * passes its body with an empty error, and HTTP errors or transport failures pass null along with
 * a message.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.GatewayStatusDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class GatewayStatusRepo {

    public interface ApiCallBack {
        void gatewayStatusResponse(GatewayStatusDetails gatewayStatusDetail, String error);
    }

    /**
     * No arguments are sent, so every invocation requests the same status. Each invocation still
     * makes its own network call.
     */
    public static void getGatewayStatusDetails(final ApiCallBack callBack) {
        Call<GatewayStatusDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getGatewayStatusDetails();
        call.enqueue(new Callback<GatewayStatusDetails>() {
            @Override
            public void onResponse(Call<GatewayStatusDetails> call, Response<GatewayStatusDetails> response) {
                if (response.isSuccessful()) {
                    callBack.gatewayStatusResponse(response.body(), "");
                } else {
                    // A missing reason phrase is replaced by the status code, so a 504 with no
                    // phrase yields "HTTP 504".
                    callBack.gatewayStatusResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<GatewayStatusDetails> call, Throwable t) {

                // A failure whose exception has a null message reports toString instead, which
                // names the exception class.
                callBack.gatewayStatusResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
