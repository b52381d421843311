/*
 * Reads a status and three separate lists of TransectionHistory entries, each under its own JSON
 * key, so one reply can carry the regular history, star line history and star line wins at once.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.TransectionHistory;

public class BettingHistoryDetails {
    @SerializedName("status")
    String status;

    /**
     * All three lists share one element type, so only the key they came from tells them apart.
     */
    @SerializedName("TransectionHistoryList")
    List<TransectionHistory> TransectionHistoryList;

    /**
     * Each list is null on its own when its key is absent, so callers must check each one
     * separately.
     */
    @SerializedName("starLineTransectionHistory")
    List<TransectionHistory> starLineTransectionHistory;

    @SerializedName("starLineWinHistory")
    List<TransectionHistory> starLineWinHistory;

    public String getStatus() {
        return status;
    }

    public List<TransectionHistory> getTransectionHistoryList() {
        return TransectionHistoryList;
    }

    public List<TransectionHistory> getStarLineTransectionHistory() {
        return starLineTransectionHistory;
    }

    public List<TransectionHistory> getStarLineWinHistory() {
        return starLineWinHistory;
    }
}
