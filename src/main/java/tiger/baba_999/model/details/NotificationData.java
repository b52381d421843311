package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.Notificationlist;

/**
 * Reads a status and a list of Notificationlist entries from JSON.
 */
public class NotificationData {

    @SerializedName("status")
    String status;
    /**
     * The field shares its name with its element type; Java keeps type and field names apart, so
     * this compiles.
     */
    @SerializedName("Notificationlist")
    List<Notificationlist> Notificationlist;

    public String getStatus() {
        return status;
    }

    public List<Notificationlist> getNotificationlist() {
        return Notificationlist;
    }
}
