/*
 * Fetches one of several betting history lists and reports it through a single callback type.
 * postHistoryDetails picks an ApiService endpoint from the HistoryType value, then enqueues that
 * call and returns. All the endpoints share the BettingHistoryDetails reply type, so one Callback
 * handles every case and passes either data with an empty error or null with a reason.
 */
package tiger.baba_999.mvvm.main;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tiger.baba_999.model.details.BettingHistoryDetails;
import tiger.baba_999.mvvm.common.ApiService;
import tiger.baba_999.mvvm.common.ServiceBuilder;
import tiger.baba_999.utils.Constants;

public class HistoryRepo {

    public interface ApiCallback {
        void bettingHistoryResponse(BettingHistoryDetails bettingHistoryDetail, String error);

    }

    /**
     * The fromDate and toDate strings are forwarded unparsed. Any date format rules belong to the
     * server.
     */
    public static void postHistoryDetails(Constants.HistoryType type, String userId, String fromDate, String toDate, final ApiCallback callBack) {
        Call<BettingHistoryDetails> call;
        // A null type makes this switch throw a NullPointerException before any request is made.
        switch (type) {
            // For example, WIN with a fromDate and toDate calls getWiningHistory with all three
            // values. BID sends the same values to getBidHistory.
            case WIN:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getWiningHistory(userId, fromDate, toDate);
                break;
            case BID:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getBidHistory(userId, fromDate, toDate);
                break;
            case WALLET:
                // Wallet and both starline kinds send only userId, so fromDate and toDate are
                // ignored for them.
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getWalletHistory(userId);
                break;

            case STARLINE_BID:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getStarLineHistory(userId);
                break;

            case STARLINE_WIN:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getStarLineWinHistory(userId);
                break;

            // The Delhi kinds send the date range, like WIN and BID.
            case DELHI_BID:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getdelhiBidHistory(userId, fromDate, toDate);
                break;

            case DELHI_WIN:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getDelhiWinningHistory(userId, fromDate, toDate);
                break;

            // Any HistoryType value not listed above falls back to the bid history request, using
            // the dates.
            default:
                call = ServiceBuilder.getRetrofit().create(ApiService.class).getBidHistory(userId, fromDate, toDate);
                break;

        }
        // Whichever endpoint was chosen, the reply is handled the same way, so the callback cannot
        // tell the kinds apart except by what the caller passed.
        call.enqueue(new Callback<BettingHistoryDetails>() {
            @Override
            public void onResponse(Call<BettingHistoryDetails> call, Response<BettingHistoryDetails> response) {
                if (response.isSuccessful()) {
                    callBack.bettingHistoryResponse(response.body(), "");
                } else {
                    // If the reason phrase is blank, "HTTP " plus the status code is used, e.g.
                    // "HTTP 500".
                    callBack.bettingHistoryResponse(null, response.message().isEmpty() ? "HTTP " + response.code() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BettingHistoryDetails> call, Throwable t) {

                callBack.bettingHistoryResponse(null, t.getMessage() == null ? t.toString() : t.getMessage());
            }
        });

    }
}
