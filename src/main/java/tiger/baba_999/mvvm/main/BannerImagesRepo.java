/*
 * Loads banner image details from the server in the background and passes them to a callback.
 * getBannerImageDetails enqueues one Retrofit call and returns. Success hands the body to
 * bannerImageResponse with an empty error, while an HTTP error or a thrown failure passes null
 * together with a readable reason.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.BannerImageDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

/*Banner image response*/
public class BannerImagesRepo {

    public interface ApiCallback {
        void bannerImageResponse(BannerImageDetails bannerImageDetail, String error);
    }

    public static void getBannerImageDetails(final ApiCallback callBack) {
        Call<BannerImageDetails> call = ServiceBuilder.getRetrofit().create(ApiService.class).getBannerImages();
        call.enqueue(new Callback<BannerImageDetails>() {
            @Override
            public void onResponse(Call<BannerImageDetails> call, Response<BannerImageDetails> response) {
                if (response.isSuccessful()) {
                    // Nothing in the body is inspected, so any error flag the server puts inside a
                    // 2xx reply is left for the callback to check.
                    callBack.bannerImageResponse(response.body(), "");
                } else {
                    // A non-2xx status uses the reason phrase, or "HTTP " plus the code when the
                    // phrase is blank, for example "HTTP 500".
                    callBack.bannerImageResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BannerImageDetails> call, Throwable t) {

                // The null check matters because some Throwables carry no message. toString then
                // gives the exception class instead of the text "null".
                callBack.bannerImageResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
