/*
 * Sends an add-points request to the server and reports the outcome to a caller-supplied callback
 * without blocking. postAddPoint builds the call from ServiceBuilder's Retrofit instance, enqueues
 * it and returns at once. Later, Retrofit runs either onResponse or onFailure, and each reports
 * through addPointResponse: a successful reply passes its body with an empty error, and any other
 * outcome passes null data with a message.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.AddPointData;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*Add point response*/
public class AddPointsRepo {
    public interface ApiCallback {
        void addPointResponse(AddPointData addPointDetail, String error);
    }

    public static void postAddPoint(String userId, String utr, String amount, String paymentType, final ApiCallback callback) {
        // The arguments reach ApiService in the order userId, amount, utr, paymentType, which
        // differs from this method's own parameter order.
        Call<AddPointData> call = ServiceBuilder.getRetrofit().create(ApiService.class).postAddPoint(userId, amount, utr, paymentType);
        call.enqueue(new Callback<AddPointData>() {
            @Override
            public void onResponse(Call<AddPointData> call, Response<AddPointData> response) {

                if (response.isSuccessful()) {
                    callback.addPointResponse(response.body(), "");
                } else {
                    // The reason phrase can be empty, for example over HTTP/2, so the status code
                    // stands in: a 502 with no phrase becomes "HTTP 502".
                    callback.addPointResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<AddPointData> call, Throwable t) {

                callback.addPointResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
