/*
 * Holds one member's profile as Gson reads it from a JSON object: name, mobile, status flags,
 * wallet balance and payout details such as bank account and wallet numbers. Each field is filled
 * by matching the key in its SerializedName annotation, so renaming a field is harmless while
 * editing an annotation breaks the mapping. Only getters are offered, so callers outside this
 * package read the values but do not change them. Any key missing from the JSON leaves its field
 * at the Java default, null for strings and 0 for the balance.
 */
package tiger.baba_999.model.data;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("member_name")
    String member_name;
    @SerializedName("member_mobile")
    String member_mobile;
    @SerializedName("member_status")
    String member_status;
    /**
     * Parsed as a JSON number, so a missing key gives 0, the same as a real zero balance; a
     * fractional value such as 12.5 makes parsing fail.
     */
    @SerializedName("member_wallet_balance")
    int member_wallet_balance;
    @SerializedName("member_bettingstatus")
    String member_bettingstatus;
    @SerializedName("member_transferstatus")
    String member_transferstatus;
    @SerializedName("paytm_no")
    String paytm_no;
    @SerializedName("google_pay_no")
    String google_pay_no;
    @SerializedName("phone_pay_no")
    String phone_pay_no;
    @SerializedName("account_no")
    String account_no;
    @SerializedName("ac_holder_name")
    String ac_holder_name;
    @SerializedName("ifsc_code")
    String ifsc_code;
    @SerializedName("bank_name")
    String bank_name;
    @SerializedName("branch_name")
    String branch_name;
    /**
     * This key ends in "_n", unlike the "_no" keys around it, and must match the JSON exactly to
     * be filled.
     */
    @SerializedName("amazon_pay_n")
    String amazon_pay_n;
    @SerializedName("whatsapp_pay_no")
    String whatsapp_pay_no;

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMember_status() {
        return member_status;
    }

    public int getMember_wallet_balance() {
        return member_wallet_balance;
    }

    public String getMember_bettingstatus() {
        return member_bettingstatus;
    }

    public String getMember_transferstatus() {
        return member_transferstatus;
    }

    public String getPaytm_no() {
        return paytm_no;
    }

    public String getGoogle_pay_no() {
        return google_pay_no;
    }

    public String getPhone_pay_no() {
        return phone_pay_no;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getAc_holder_name() {
        return ac_holder_name;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getAmazon_pay_n() {
        return amazon_pay_n;
    }

    public String getWhatsapp_pay_no() {
        return whatsapp_pay_no;
    }
}
