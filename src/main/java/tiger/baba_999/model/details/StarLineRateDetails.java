/*
 * Reads a status and a list of StarLineRate entries under "starLineRateList".
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.StarLineRate;

public class StarLineRateDetails {
    @SerializedName("status")
    String status;

    /**
     * Null when the key is absent; callers should check it before use.
     */
    @SerializedName("starLineRateList")
    List<StarLineRate> starLineRateList;

    public String getStatus() {
        return status;
    }

    public List<StarLineRate> getStarLineRateList() {
        return starLineRateList;
    }

}
