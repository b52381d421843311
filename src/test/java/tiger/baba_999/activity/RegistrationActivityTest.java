/*
 * Drives the registration screen against BackendStub. The admin setting isManualRegistrationEnable
 * decides the path. Direct registration logs the member in and opens the passcode screen. The OTP
 * path hands the passcode and password to OTPActivity as extras, and that screen needs the code
 * BackendStub issued. fill() types one complete form and clicks register.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;

public class RegistrationActivityTest extends AppTestBase {
    RegistrationActivity fill(String name, String mobile) {
        RegistrationActivity registration = Robolectric.setupActivity(RegistrationActivity.class);
        // The form is filled only after adminData has arrived, so the click runs with the admin
        // settings loaded.
        waitUntil(() -> SharedData.adminData != null);
        type(registration, R.id.etUserName, name);
        type(registration, R.id.etLoginMobile, mobile);
        type(registration, R.id.etMPin, "1234");
        // The password goes in etConfirmPass; the OTP test later reads it back from the pass
        // extra.
        type(registration, R.id.etConfirmPass, "secret");
        registration.findViewById(R.id.registerTv).performClick();
        return registration;
    }

    @Test
    public void directRegistrationLogsInAndOpensPasscode() {
        RegistrationActivity registration = fill("Ravi", "9876543210");
        waitUntil(registration::isFinishing);
        follow(registration, MPinActivity.class);
        assertEquals("1", pref(SharedPrefs.keyIsLoggedIn));
        assertEquals(SharedData.loginDetails.getMember_id(), pref(SharedPrefs.keyUserID));
        assertEquals("Ravi", SharedData.profileDetails.getMember_name());
    }

    @Test
    public void refusedRegistrationsShowTheirMessage() {
        register("Asha", "9876543210", "pw", "1111");
        // An empty name is refused before the mobile matters.
        fill("", "9876543211");
        assertTrue(toast().endsWith("Please enter valid name"));
        // This mobile was registered above, so the backend refuses it.
        fill("Ravi", "9876543210");
        assertTrue(toast().endsWith("Mobile number already registered"));
    }

    @Test
    public void otpPathRegistersWithTheRightCode() {
        // Changed on the seed before fill opens the screen, so the admin data it loads carries "0"
        // and registration goes to the OTP screen.
        backend.seed.getAsJsonObject("admin").addProperty("isManualRegistrationEnable", "0");
        Intent toOtp = shadowOf(fill("Ravi", "9876543210")).getNextStartedActivity();
        assertEquals("1234", toOtp.getStringExtra("mpin"));
        assertEquals("secret", toOtp.getStringExtra("pass"));
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, toOtp).setup().get();
        waitUntil(() -> backend.otpFor("9876543210") != null);
        String code = backend.otpFor("9876543210");
        // The wrong code is picked to differ from the real one: if BackendStub issued 0000 the
        // test types 1111, otherwise 0000.
        type(otp, R.id.etOtp, code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.verifyBtn).performClick();
        assertTrue(toast().endsWith("Enter Valid OTP"));
        type(otp, R.id.etOtp, code);
        otp.findViewById(R.id.verifyBtn).performClick();
        waitUntil(otp::isFinishing);
        follow(otp, LoginActivity.class);
        // This test's fresh backend has created no other member, and the stored id is expected to
        // be 1.
        assertEquals("1", pref(SharedPrefs.keyUserID));
    }

    @Test
    public void whatsappLinkOpensTheAdminNumber() {
        RegistrationActivity registration = Robolectric.setupActivity(RegistrationActivity.class);
        waitUntil(() -> SharedData.adminData != null);
        registration.findViewById(R.id.whatsappBtn).performClick();
        Intent view = shadowOf(registration).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link carries the admin mobile with a +91 country prefix.
        assertEquals("http://api.whatsapp.com/send?phone=+919000000001", view.getDataString());
    }
}
