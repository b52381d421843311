/*
 * Checks that the profile screen shows the member's name and mobile and keeps the mobile field
 * disabled. When the cached profile has been emptied, the screen fetches it again and stores it.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedPrefs;

public class ProfileActivityTest extends AppTestBase {
    @Test
    public void showsTheUserAndRefreshesTheCachedProfile() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        // Emptied after home() has cached it, so the profile seen stored again later can only come
        // from this screen.
        setPref(SharedPrefs.keyProfileDetails, "");
        ProfileActivity profile = open(home, R.id.profileBtn, ProfileActivity.class);
        assertEquals("Ravi", text(profile, R.id.etUserName));
        assertEquals("9876543210", text(profile, R.id.etMobileNumber));
        assertFalse(profile.findViewById(R.id.etMobileNumber).isEnabled());
        waitUntil(() -> pref(SharedPrefs.keyProfileDetails).contains("Ravi"));
    }
}
