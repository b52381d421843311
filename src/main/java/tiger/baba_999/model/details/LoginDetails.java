/*
 * Gson fills the login reply. LoginActivity rejects only a status of "failure" and stores
 * member_id as the user ID.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class LoginDetails {

    @SerializedName("status")
    String status;
    @SerializedName("member_id")
    String member_id;

    public String getStatus() {
        return status;
    }

    public String getMember_id() {
        return member_id;
    }
}
