/*
 * Reads a status, a rate value and a list of DelhiMarket entries from one JSON object.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.DelhiMarket;

public class DelhiMarketDetails {

    @SerializedName("status")
    String status;
    /**
     * Held as a String, not parsed as a number.
     */
    @SerializedName("DelhiRate")
    String DelhiRate;
    /**
     * Null when the key is missing.
     */
    @SerializedName("marketList")
    List<DelhiMarket> marketList;

    public String getStatus() {
        return status;
    }

    public String getDelhiRate() {
        return DelhiRate;
    }

    public List<DelhiMarket> getMarketList() {
        return marketList;
    }
}
