/*
 * Reads a status and a list of Market entries under "marketList"; the list is null if absent.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.Market;

public class MarketList {
    @SerializedName("status")
    String status;
    @SerializedName("marketList")
    List<Market> marketList;

    public String getStatus() {
        return status;
    }

    public List<Market> getMarketList() {
        return marketList;
    }
}
