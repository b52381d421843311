/*
 * Reads "status" and capitalized "Message" strings; either is null when absent.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class PushTokenDetails {
    @SerializedName("status")
    String status;
    @SerializedName("Message")
    String Message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return Message;
    }
}
