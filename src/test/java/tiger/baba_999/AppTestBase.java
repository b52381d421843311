/*
 * Base for the app tests. Before each test it starts a fresh BackendStub on a free port, points
 * Constants.domain at it and resets SharedData's statics; after the test it stops the backend.
 * Tests usually chain register, then home, then open or follow. The helpers read and write views
 * and preferences, and waitUntil lets replies from network threads run on the main looper.
 */
package tiger.baba_999;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendStub;
import tiger.baba_999.activity.HomeActivity;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.RegistrationRepo;
import tiger.baba_999.utils.Constants;

/** Runs each test against a fresh backend stand-in on a free port, with the app's statics reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, so runs never clash on a fixed one. The actual
        // port is read back through backend.port().
        backend = BackendStub.start(0);
        Constants.domain = "http://localhost:" + backend.port() + "/";
        // SharedData's fields are static and outlive a single test. userData is nulled so the wait
        // in home() cannot be met by an earlier test's member.
        SharedData.clearData();
        SharedData.userData = null;
        SharedData.resultChartUrl = "";
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Polls up to 200 times with a 50 ms sleep, about ten seconds in all. Each round idles the
     * main looper so callbacks posted from other threads run. An interrupt becomes an
     * AssertionError because callers take no checked exception.
     */
    protected static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle runs a callback posted during the last sleep before the final check fails
        // with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for a toast and returns its text, then forgets it. */
    protected static String toast() {
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the latest toast is seen, so if two are shown between calls the earlier one is
        // lost.
        String text = ShadowToast.getTextOfLatestToast().toString();
        ShadowToast.reset();
        return text;
    }

    /** Registers a member through the app's RegistrationRepo and returns its id. */
    protected static String register(String name, String mobile, String password, String passcode) {
        // A one-element array lets the callback hand the id out of the lambda; the null entry is
        // what waitUntil waits on.
        String[] id = new String[1];
        RegistrationRepo.postRegistration(name, mobile, password, passcode, (data, error) -> id[0] = data.getMember_id());
        waitUntil(() -> id[0] != null);
        return id[0];
    }

    protected static void setPref(String key, String value) {
        // commit writes synchronously, so the value is stored before an activity created next
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    protected static String pref(String key) {
        // A missing key reads as "", which the tests treat as cleared.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** A registered, logged-in member's home screen once it has loaded the user, admin and profile. */
    protected static HomeActivity home(String memberId) {
        // The login flag and user id must be stored before HomeActivity is created. The wait then
        // covers the three SharedData loads and the cached profile JSON.
        setPref(SharedPrefs.keyIsLoggedIn, "1");
        setPref(SharedPrefs.keyUserID, memberId);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        waitUntil(() -> SharedData.userData != null && SharedData.adminData != null && SharedData.profileDetails != null
                && !pref(SharedPrefs.keyProfileDetails).isEmpty());
        return home;
    }

    /** Clicks a view and opens the activity that it starts, which must be of the given class. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return follow(from, expected);
    }

    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once. Building with that same intent passes its extras on to the new
        // activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    protected static String text(Activity activity, int viewId) {
        // The cast covers EditText fields as well as plain labels.
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, so code watching the field's text still reacts.
     */
    protected static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    protected static boolean shown(Activity activity, int viewId) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
    }
}
