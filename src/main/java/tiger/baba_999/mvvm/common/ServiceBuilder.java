/*
 * Builds the shared Retrofit instance lazily and rebuilds it whenever Constants.domain no longer
 * matches the cached base URL. Callers get one instance per domain that uses Gson conversion and
 * delivers callbacks on the main thread.
 */
package tiger.baba_999.mvvm.common;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import tiger.baba_999.utils.Constants;

public class ServiceBuilder {
    private static Retrofit retrofit;

    /**
     * Retrofit on Constants.domain, rebuilt when the domain changes. Callbacks run on the main
     * thread, so they may touch views.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Constants.domain)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.domain)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
