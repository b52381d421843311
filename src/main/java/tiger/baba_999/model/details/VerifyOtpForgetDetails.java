/*
 * Reads a status and a mobile string from JSON, each null when its key is missing.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpForgetDetails {
    @SerializedName("status")
    String status;
    @SerializedName("mobile")
    String mobile;

    public String getStatus() {
        return status;
    }

    public String getMobile() {
        return mobile;
    }

}
