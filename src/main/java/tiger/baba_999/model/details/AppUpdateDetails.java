/*
 * Reads a status plus update details text and URL, all strings and each null when its key is
 * missing.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class AppUpdateDetails {

    @SerializedName("status")
    String status;
    /**
     * Kept as raw text, with no parsing into a structured form.
     */
    @SerializedName("appUpdateDetails")
    String appUpdateDetails;
    @SerializedName("appUpdateUrl")
    String appUpdateUrl;



    public String getStatus() {
        return status;
    }

    public String getAppUpdateDetails() {
        return appUpdateDetails;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

}
