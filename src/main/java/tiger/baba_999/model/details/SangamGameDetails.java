/*
 * Reads a status, a bet id and a new wallet amount from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class SangamGameDetails {

    @SerializedName("status")
    String status;

    @SerializedName("betid")
    String betid;

    /**
     * An int, so a missing key yields 0 and a fractional value makes parsing fail.
     */
    @SerializedName("get_new_wallet_amt_openGame")
    int get_new_wallet_amt_openGame;

    public String getStatus() {
        return status;
    }

    public String getBetid() {
        return betid;
    }

    public int getGet_new_wallet_amt_openGame() {
        return get_new_wallet_amt_openGame;
    }
}
