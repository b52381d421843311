/*
 * Reads the status, a message, a member status and a member id, all as strings.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class RegistrationDetails {

    @SerializedName("status")
    String status;
    @SerializedName("msg")
    String msg;
    /**
     * Separate from status: status describes the reply as a whole, while this one comes from its
     * own "MemberStatus" key.
     */
    @SerializedName("MemberStatus")
    String MemberStatus;
    /**
     * Kept as text, so no numeric parsing happens.
     */
    @SerializedName("member_id")
    String member_id;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public String getMember_id() {
        return member_id;
    }
}
