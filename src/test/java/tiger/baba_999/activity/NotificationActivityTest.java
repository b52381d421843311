/*
 * Checks the notifications screen against BackendStub's notices. With the seeded notices two rows
 * appear and the first has the title Welcome. When the list is emptied first, a toast is shown
 * instead.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;

public class NotificationActivityTest extends AppTestBase {
    @Test
    public void listsTheNotices() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        NotificationActivity notifications = open(home, R.id.notificationBtn, NotificationActivity.class);
        RecyclerView list = notifications.findViewById(R.id.notioListRv);
        // Rows appear only after the reply arrives and the list is laid out, so the test waits on
        // the child count.
        waitUntil(() -> list.getChildCount() == 2);
        // findViewById returns the first titleTv it finds, which is the first row's.
        assertEquals("Welcome", text(notifications, R.id.titleTv));
    }

    @Test
    public void noNoticesShowsAMessage() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        // Emptied after home() has loaded but before the screen opens, so its request gets an
        // empty list.
        backend.notices.asList().clear();
        open(home, R.id.notificationBtn, NotificationActivity.class);
        assertTrue(toast().endsWith("No New Notifications Found!"));
    }
}
