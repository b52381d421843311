/*
 * Loads the notification list for a user and reports it through ApiCallback without blocking the
 * caller. getNotificationData enqueues one Retrofit call and returns. The reply reaches
 * notificationResponse either as the body with an empty error, or as null with a message based on
 * the HTTP status or the exception.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.NotificationData;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;

public class NotificationRepo {

    public interface ApiCallback {
        void notificationResponse(NotificationData notificationDetail, String error);
    }

    /**
     * userId is not checked for null or empty before the request goes out.
     */
    public static void getNotificationData(String userId, final ApiCallback callBack) {
        // The second argument is fixed to an empty string, so callers of this method cannot set
        // it.
        Call<NotificationData> call = ServiceBuilder.getRetrofit().create(ApiService.class).getNotificationList(userId, "");
        call.enqueue(new Callback<NotificationData>() {
            @Override
            public void onResponse(Call<NotificationData> call, Response<NotificationData> response) {
                if (response.isSuccessful()) {
                    callBack.notificationResponse(response.body(), "");
                } else {
                    // When the server sends no reason phrase, the code is used instead, for
                    // example "HTTP 403".
                    callBack.notificationResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<NotificationData> call, Throwable t) {

                // toString fills in when the exception message is null.
                callBack.notificationResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });
    }
}
