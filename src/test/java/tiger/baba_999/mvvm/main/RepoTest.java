package tiger.baba_999.mvvm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.LoginDetails;

public class RepoTest extends AppTestBase {
    @Test
    public void loginThroughTheBackendParsesTheReply() {
        String id = register("Ravi", "9876543210", "secret", "1234");
        LoginDetails[] reply = new LoginDetails[1];
        String[] error = new String[1];
        LoginRepo.getLoginDetails("9876543210", "secret", (details, message) -> {
            reply[0] = details;
            error[0] = message;
        });
        waitUntil(() -> error[0] != null);
        assertEquals("", error[0]);
        assertEquals("success", reply[0].getStatus());
        assertEquals(id, reply[0].getMember_id());
    }

    @Test
    public void serverDownGivesNullDataAndAMessage() {
        backend.stop();
        AdminDetails[] reply = {new AdminDetails()};
        String[] error = new String[1];
        AdminRepo.getAdminDetails((details, message) -> {
            reply[0] = details;
            error[0] = message;
        });
        waitUntil(() -> error[0] != null);
        assertNull(reply[0]);
        assertFalse(error[0].isEmpty());
    }
}
