/*
 * Gson maps one notification entry with the keys "title", "message" and "date" into these string
 * fields, which the notification rows display.
 */
package tiger.baba_999.model;

import com.google.gson.annotations.SerializedName;

public class Notificationlist {

    @SerializedName("title")
    String title;
    @SerializedName("message")
    String message;
    @SerializedName("date")
    String date;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
