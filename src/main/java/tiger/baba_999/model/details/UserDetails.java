/*
 * Reads a status, a message and a nested UserData object from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import tiger.baba_999.model.UserData;

public class UserDetails {

    @SerializedName("status")
    String status;

    @SerializedName("message")
    String message;

    /**
     * Comes from the key "data", parsed as one object rather than a list; it is null if missing.
     */
    @SerializedName("data")
    UserData userData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserData() {
        return userData;
    }
}
