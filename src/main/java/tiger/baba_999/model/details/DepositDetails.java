/*
 * Reads a status and a list of DepositHistory entries from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.DepositHistory;

public class DepositDetails {

    @SerializedName("status")
    String status;
    /**
     * The key "TransectionHistoryList" is the same one other classes read, but here each element
     * is parsed as DepositHistory.
     */
    @SerializedName("TransectionHistoryList")
    List<DepositHistory> depositHistories;

    public String getStatus() {
        return status;
    }

    public List<DepositHistory> getDepositHistories() {
        return depositHistories;
    }
}
