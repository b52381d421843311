/*
 * Checks the home screen of a registered member once it is logged in. It checks that user and
 * admin details are loaded and cached in preferences, and that each entry opens its screen. It
 * also checks that the chart entry builds SharedData.resultChartUrl from Constants.domain, and
 * that logout clears the stored login and returns to the login screen.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;

public class HomeActivityTest extends AppTestBase {
    @Test
    public void entriesOpenTheirScreensWithTheLoadedData() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        assertEquals("Ravi", SharedData.userData.getUsrname());
        assertTrue(pref(SharedPrefs.keyUserDetails).contains("9876543210"));
        // The admin mobile comes from BackendStub's seeded admin data, not from this registration.
        assertTrue(pref(SharedPrefs.keyAdminDetails).contains("9000000001"));
        int[] entries = {R.id.myBidsBtn, R.id.myWalletBtn, R.id.noticeBoardBtn, R.id.notificationBtn, R.id.profileBtn, R.id.resultBtn};
        Class<?>[] screens = {MyBidsActivity.class, MyWalletActivity.class, NoticeBoardActivity.class, NotificationActivity.class,
                ProfileActivity.class, ResultActivity.class};
        // entries and screens are paired by index and must have the same length.
        for (int i = 0; i < entries.length; i++) {
            @SuppressWarnings("unchecked")
            Class<Activity> screen = (Class<Activity>) screens[i];
            // Each open takes the intent its own click started, so the next round sees only the
            // next entry's screen.
            assertTrue(open(home, entries[i], screen).getWindow().getDecorView().isShown());
        }
        open(home, R.id.resultChartBtn, ResultChartActivity.class);
        // The URL carries this test's port, showing it was built from Constants.domain.
        assertEquals("http://localhost:" + backend.port() + "/resultChart.php", SharedData.resultChartUrl);
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToLogin() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        LoginActivity login = open(home, R.id.logoutBtn, LoginActivity.class);
        // Cleared keys read back as "" through pref's default.
        assertEquals("", pref(SharedPrefs.keyIsLoggedIn));
        assertEquals("", pref(SharedPrefs.keyProfileDetails));
        assertTrue(home.isFinishing());
        assertTrue(shown(login, R.id.loginBtn));
    }
}
