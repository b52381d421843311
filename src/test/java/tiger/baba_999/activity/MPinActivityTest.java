/*
 * Exercises the passcode screen for a member registered on BackendStub whose id is stored in
 * preferences. Typing a passcode triggers the check without a button: a wrong one shows a toast,
 * and the right one opens home after the reply. The forgotten-passcode screen refuses anything but
 * four digits and changes the passcode on the backend. The new passcode then works on the same
 * passcode screen.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedPrefs;

public class MPinActivityTest extends AppTestBase {
    @Test
    public void rightPasscodeOpensHomeAndWrongOneIsRefused() {
        setPref(SharedPrefs.keyUserID, register("Ravi", "9876543210", "secret", "1234"));
        MPinActivity mpin = Robolectric.setupActivity(MPinActivity.class);
        // No click is made: setting four digits alone starts the check.
        type(mpin, R.id.etMpin, "4321");
        assertTrue(toast().endsWith("Enter Valid Passcode"));
        type(mpin, R.id.etMpin, "1234");
        // peek leaves the intent in place so follow can take it.
        waitUntil(() -> shadowOf(mpin).peekNextStartedActivity() != null);
        follow(mpin, HomeActivity.class);
    }

    @Test
    public void forgottenPasscodeIsReplaced() {
        setPref(SharedPrefs.keyUserID, register("Ravi", "9876543210", "secret", "1234"));
        MPinActivity mpin = Robolectric.setupActivity(MPinActivity.class);
        ForgetMPinActivity forget = open(mpin, R.id.tvForgotMpin, ForgetMPinActivity.class);
        // Two digits are refused by the four-digit rule.
        type(forget, R.id.etNewMpin, "12");
        forget.findViewById(R.id.submitBtn).performClick();
        assertTrue(toast().endsWith("Please enter a 4 digit passcode"));
        type(forget, R.id.etNewMpin, "5678");
        forget.findViewById(R.id.submitBtn).performClick();
        waitUntil(forget::isFinishing);
        assertTrue(toast().endsWith("Passcode changed"));
        // This is the same passcode screen that opened the forgotten-passcode one, now checked
        // against the passcode changed on the backend.
        type(mpin, R.id.etMpin, "5678");
        waitUntil(() -> shadowOf(mpin).peekNextStartedActivity() != null);
        follow(mpin, HomeActivity.class);
    }
}
