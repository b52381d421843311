/*
 * Reads only a "status" string from JSON; it is null when absent.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpDetails {

    @SerializedName("status")
    String status;

    public String getStatus() {
        return status;
    }
}
