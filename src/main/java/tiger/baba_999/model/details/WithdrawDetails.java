/*
 * Reads a status and a list of WithdrawHistory entries from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.WithdrawHistory;

public class WithdrawDetails {
    @SerializedName("status")
    String status;
    /**
     * The same "TransectionHistoryList" key as elsewhere, but each element here is parsed as
     * WithdrawHistory.
     */
    @SerializedName("TransectionHistoryList")
    List<WithdrawHistory> withdrawHistories;

    public String getStatus() {
        return status;
    }

    public List<WithdrawHistory> getWithdrawHistories() {
        return withdrawHistories;
    }
}
