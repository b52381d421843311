/*
 * Reads a status and a list of BannerImage entries stored under the JSON key "Alloffercode".
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.BannerImage;

public class BannerImageDetails {

    @SerializedName("status")
    String status;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("Alloffercode")
    List<BannerImage> Alloffercode;

    public String getStatus() {
        return status;
    }

    public List<BannerImage> getAlloffercode() {
        return Alloffercode;
    }
}
