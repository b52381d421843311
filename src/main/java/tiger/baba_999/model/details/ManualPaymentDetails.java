/*
 * Gson fills this reply. The message key is "Message" with a capital M, which must match the
 * annotation exactly.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class ManualPaymentDetails {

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
