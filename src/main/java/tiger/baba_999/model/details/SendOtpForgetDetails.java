/*
 * Gson maps the "status" key of this reply into a single string.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class SendOtpForgetDetails {

    @SerializedName("status")
    String status;

    public String getStatus() {
        return status;
    }
}
