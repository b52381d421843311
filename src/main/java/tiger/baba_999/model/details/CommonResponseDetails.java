/*
 * Reads only a "status" string; other keys in the JSON are ignored.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class CommonResponseDetails {
    @SerializedName("status")
    String status;

    public String getStatus() {
        return status;
    }
}
