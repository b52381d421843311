/*
 * Gson maps the user record, whose name key is spelled "usrname" in the reply. HomeActivity caches
 * it as JSON, and GameStatementActivity reads user_id.
 */
package tiger.baba_999.model;

import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("user_id")
    String user_id;
    @SerializedName("usrname")
    String usrname;
    @SerializedName("phone")
    String phone;

    public String getUser_id() {
        return user_id;
    }

    public String getUsrname() {
        return usrname;
    }

    public String getPhone() {
        return phone;
    }
}
