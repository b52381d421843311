/*
 * Calls the repositories directly, without any screen. Login replies are parsed into LoginDetails,
 * and a stopped server gives null data with a message. A paid order flows from transaction id to
 * added points. A raw socket server sends broken replies to ten repositories, and each must still
 * report null data with a non-empty message.
 */
package tiger.baba_999.mvvm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.model.details.AddPointData;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.utils.Constants;

public class RepoTest extends AppTestBase {
    @Test
    public void loginThroughTheBackendParsesTheReply() {
        String id = register("Ravi", "9876543210", "secret", "1234");
        LoginDetails[] reply = new LoginDetails[1];
        // A non-null error shows the callback ran; an empty one means success.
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
        // Pre-filled with a non-null object so assertNull proves the callback passed null.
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

    @Test
    public void paidOrderAddsPointsWithTheUtrAndAmountInTheirFields() {
        String id = register("Ravi", "9876543210", "secret", "1234");
        String[] order = new String[1];
        TransactionIdRepo.postTransactionIdData(id, (data, error) -> order[0] = data.getTransection_id());
        waitUntil(() -> order[0] != null);
        // The order is marked paid on BackendStub before points are added against it.
        backend.markPaid(order[0]);
        AddPointData[] reply = new AddPointData[1];
        AddPointsRepo.postAddPoint(id, order[0], "100", "UPI", (data, error) -> reply[0] = data);
        waitUntil(() -> reply[0] != null);
        assertEquals("success", reply[0].getStatus());
    }

    @Test
    public void repliesWithoutReasonOrExceptionMessageStillGiveAMessage() throws Exception {
        // A status line with no reason phrase (as over HTTP/2), and a cut gzip body, which fails
        // with an exception that has no message.
        for (String reply : new String[]{"HTTP/1.1 500\r\nContent-Length: 0\r\n\r\n",
                "HTTP/1.1 200 OK\r\nContent-Encoding: gzip\r\nContent-Length: 1\r\n\r\n\u001f"}) {
            // Closing the server after each kind of reply makes its accept fail, which ends its
            // thread.
            try (ServerSocket server = answerEachRequestWith(reply)) {
                Constants.domain = "http://localhost:" + server.getLocalPort() + "/";
                List<String> errors = new ArrayList<>();
                // Only a reply with null data and a non-empty message is counted; any other
                // outcome leaves the count short and the wait times out.
                BiConsumer<Object, String> callback = (data, error) -> {
                    if (data == null && !error.isEmpty()) errors.add(error);
                };
                AdminRepo.getAdminDetails(callback::accept);
                UserRepo.userDetails("1", callback::accept);
                AddPointsRepo.postAddPoint("1", "UTR1", "100", "UPI", callback::accept);
                ChangePasswordRepo.postChangePassword("1", "old", "new", callback::accept);
                VerifyIMBPaymentRepo.VerifyIMBPayment("1", "ORD1", callback::accept);
                VerifyOtpForgetRepo.verifyOtpForgetDetails("9876543210", "1234", callback::accept);
                VerifyOtpRepo.verifyOtpDetails("Ravi", "9876543210", "1234", "verify", callback::accept);
                VerifyPaymentRepo.VerifyPayment("1", "ORD1", callback::accept);
                WithdrawPointsRepo.postWithdrawPoint("1", "100", callback::accept);
                WithdrawRepo.getWithdrawDetails("1", callback::accept);
                // Ten calls were made above, so all ten must report.
                waitUntil(() -> errors.size() == 10);
            }
        }
    }

    /** A server that reads each request and sends the same raw reply, then closes the connection. */
    private static ServerSocket answerEachRequestWith(String reply) throws Exception {
        // Binds to loopback on a free port with a backlog of 50.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Loops until the server is closed. After that accept throws and the isClosed check ends
        // the thread, while an error on one connection moves on to the next.
        new Thread(() -> {
            while (true) {
                try (Socket client = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    int length = 0;
                    // Headers are read up to the blank line. "content-length:" is 15 characters,
                    // so "Content-Length: 42" gives " 42", which trims to 42.
                    for (String line; !(line = in.readLine()).isEmpty(); ) {
                        if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                    }
                    // Skipping the body reads the request in full before the reply; for a request
                    // with no body the length stays 0.
                    in.skip(length);
                    // ISO-8859-1 turns each char into one byte, so the reply goes out exactly as
                    // written.
                    client.getOutputStream().write(reply.getBytes(StandardCharsets.ISO_8859_1));
                } catch (Exception e) {
                    if (server.isClosed()) return;
                }
            }
        }).start();
        return server;
    }
}
