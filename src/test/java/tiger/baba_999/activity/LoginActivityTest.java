/*
 * Drives the login screen against BackendStub. Correct credentials store the login flag, user id
 * and profile, then open the passcode screen. A short mobile or a wrong password only shows a
 * toast. A login already stored skips the form and goes on to the passcode screen or home,
 * depending on the admin isMpinEnable flag.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedPrefs;

public class LoginActivityTest extends AppTestBase {
    @Test
    public void loginReachesPasscodeScreen() {
        String id = register("Ravi", "9876543210", "secret", "1234");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(shown(login, R.id.loginBtn));
        type(login, R.id.etLoginMobile, "9876543210");
        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.loginBtn).performClick();
        // The screen finishes only once the reply has been handled, so the test waits for that
        // before reading the started intent.
        waitUntil(login::isFinishing);
        follow(login, MPinActivity.class);
        assertEquals("1", pref(SharedPrefs.keyIsLoggedIn));
        assertEquals(id, pref(SharedPrefs.keyUserID));
        assertTrue(pref(SharedPrefs.keyProfileDetails).contains("Ravi"));
    }

    @Test
    public void refusedLoginsStay() {
        register("Ravi", "9876543210", "secret", "1234");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // One digit short of the registered mobile, which gets the valid-mobile toast.
        type(login, R.id.etLoginMobile, "987654321");
        type(login, R.id.etPassword, "secret");
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(toast().endsWith("Please enter valid mobile"));
        type(login, R.id.etLoginMobile, "9876543210");
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.loginBtn).performClick();
        // With a correct mobile but a wrong password, the message starts with Error instead.
        assertTrue(toast().startsWith("Error"));
        // Neither refused attempt started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", pref(SharedPrefs.keyIsLoggedIn));
    }

    @Test
    public void storedLoginGoesOnByTheMpinSetting() {
        setPref(SharedPrefs.keyIsLoggedIn, "1");
        LoginActivity withMpin = Robolectric.setupActivity(LoginActivity.class);
        // With no admin details stored, a stored login goes to the passcode screen.
        assertEquals(MPinActivity.class.getName(), shadowOf(withMpin).getNextStartedActivity().getComponent().getClassName());
        // A JSON object holding only the flag, set to "0", is enough to send the stored login
        // straight to home.
        setPref(SharedPrefs.keyAdminDetails, "{\"isMpinEnable\":\"0\"}");
        LoginActivity withoutMpin = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(withoutMpin).getNextStartedActivity().getComponent().getClassName());
        // The path to home also finishes the login screen.
        assertTrue(withoutMpin.isFinishing());
    }
}
