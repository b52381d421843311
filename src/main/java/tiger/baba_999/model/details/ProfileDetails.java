/*
 * Reads a status and a list of ProfileData entries from JSON.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tiger.baba_999.model.data.ProfileData;

public class ProfileDetails {
    @SerializedName("status")
    public String status;
    /**
     * Public, so any code can replace or edit this list; the getter returns the same instance.
     */
    @SerializedName("profile_details")
    public List<ProfileData> profile_details;

    public String getStatus() {
        return status;
    }

    public List<ProfileData> getProfile_details() {
        return profile_details;
    }
}
