/*
 * Holds the admin settings reply. Gson fills each field from the key in its annotation, and all
 * values are strings, including the flags. HomeActivity and LoginActivity cache the first entry as
 * JSON in SharedData.adminData.
 */
package tiger.baba_999.model.data;

import com.google.gson.annotations.SerializedName;

public class AdminData {

    @SerializedName("is_paytm_enabled")
    String is_paytm_enabled;
    @SerializedName("is_gpay_enable")
    String is_gpay_enable;
    @SerializedName("is_phonepe_enable")
    String is_phonepe_enable;
    @SerializedName("whatsapp_number")
    String whatsapp_number;
    @SerializedName("offer_description")
    String offer_description;
    @SerializedName("manual_payment_notice")
    String manual_payment_notice;
    @SerializedName("upi_qr")
    String upi_qr;
    @SerializedName("manual_whatsapp_url")
    String manual_whatsapp_url;
    /**
     * This flag is a string like the others, and it is not compared against anything in the code
     * shown here.
     */
    @SerializedName("isManualRegistrationEnable")
    String isManualRegistrationEnable;
    /**
     * LoginActivity treats only the exact value "0" as off. Any other value, or null, sends the
     * user to MPinActivity.
     */
    @SerializedName("isMpinEnable")
    String isMpinEnable;

    public String getIs_paytm_enabled() {
        return is_paytm_enabled;
    }

    public String getIs_gpay_enable() {
        return is_gpay_enable;
    }

    public String getIs_phonepe_enable() {
        return is_phonepe_enable;
    }

    public String getWhatsapp_number() {
        return whatsapp_number;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public String getManual_payment_notice() {
        return manual_payment_notice;
    }

    public String getUpi_qr() {
        return upi_qr;
    }

    public String getManual_whatsapp_url() {
        return manual_whatsapp_url;
    }

    public String getIsManualRegistrationEnable() {
        return isManualRegistrationEnable;
    }

    public String getIsMpinEnable() {
        return isMpinEnable;
    }
}
