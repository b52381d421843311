/*
 * Reads only a "status" string; it is null when the key is missing.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class ForgatPasswordDetails {
    @SerializedName("status")
    String status;

    public String getStatus() {
        return status;
    }
}
