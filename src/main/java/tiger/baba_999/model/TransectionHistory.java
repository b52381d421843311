/*
 * Gson maps one statement entry with the keys "remark", "amount" and "date" into strings. The
 * amount is kept as text.
 */
package tiger.baba_999.model;

import com.google.gson.annotations.SerializedName;

public class TransectionHistory {

    @SerializedName("remark")
    String remark;
    @SerializedName("amount")
    String amount;
    @SerializedName("date")
    String date;

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
