/*
 * Reads a status and an id string from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class TransactionIdData {

    @SerializedName("status")
    String status;
    /**
     * The key is spelled "transection_id" and must match the JSON exactly.
     */
    @SerializedName("transection_id")
    String transection_id;

    public String getStatus() {
        return status;
    }

    public String getTransection_id() {
        return transection_id;
    }
}
