/*
 * Reads a status and a gateway flag, both kept as strings.
 */
package tiger.baba_999.model.details;

import com.google.gson.annotations.SerializedName;

public class GatewayStatusDetails {

    @SerializedName("status")
    String status;
    /**
     * Not a boolean, so callers must compare its text rather than test it as true or false.
     */
    @SerializedName("isGatewayEnable")
    String isGatewayEnable;

    public String getStatus() {
        return status;
    }

    public String getIsGatewayEnable() {
        return isGatewayEnable;
    }
}
