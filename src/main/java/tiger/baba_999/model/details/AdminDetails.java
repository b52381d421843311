/*
 * Reads a status string and a list of AdminData entries from JSON; the list is null if absent.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.data.AdminData;

public class AdminDetails {

    @SerializedName("status")
    String status;

    /**
     * The JSON key is "admin_Details" although the field is adminData.
     */
    @SerializedName("admin_Details")
    List<AdminData> adminData;

    public String getStatus() {
        return status;
    }

    public List<AdminData> getAdminData() {
        return adminData;
    }
}
