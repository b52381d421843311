/*
 * Reads a status and a list of GameRate entries under "gameRateList", the same shape as
 * DelhiRateDetails.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.GameRate;

public class GameRateData {
    @SerializedName("status")
    String status;
    @SerializedName("gameRateList")
    List<GameRate> gameRateList;

    public String getStatus() {
        return status;
    }

    public List<GameRate> getGameRateList() {
        return gameRateList;
    }
}
