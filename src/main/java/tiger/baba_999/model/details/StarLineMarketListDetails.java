/*
 * Reads a status and a list of StarLineMarket entries under "starLineMarketList".
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.StarLineMarket;

public class StarLineMarketListDetails {
    @SerializedName("status")
    String status;
    /**
     * Null, not empty, when the key is missing, so check it before iterating.
     */
    @SerializedName("starLineMarketList")
    List<StarLineMarket> starLineMarketList;

    public String getStatus() {
        return status;
    }

    public List<StarLineMarket> getStarLineMarketList() {
        return starLineMarketList;
    }

}
