/*
 * Runs the app by hand rather than as a check. main hands the single test to JUnitCore, prints
 * each failure's trace to stderr and exits with 0 on success or 1 otherwise. The test starts
 * BackendStub, points Constants.domain at it and builds the launcher activity. It then pumps the
 * main looper and dumps the visible view tree.
 */
package tiger.baba_999;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStub;
import tiger.baba_999.utils.Constants;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here: the backend stand-in on loopback (port from -Dport, 8080 by default), then
 * the manifest's launcher activity under Robolectric, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // JUnitCore runs the class through its RobolectricTestRunner, which sets up the Android
        // environment that start() needs; calling start() directly would not.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendStub backend = BackendStub.start(Integer.getInteger("port", 8080));
        // Set before the activity is built, so anything it reads from Constants.domain while being
        // created already sees BackendStub's port.
        Constants.domain = "http://localhost:" + backend.port() + "/";
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Twenty rounds of idling with a 50 ms sleep allow about one second for replies posted
        // back to the main thread. There is no condition to wait on, so a slower screen is printed
        // half-loaded.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        backend.stop();
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped together with all its children. For example, a LinearLayout holding a
     * TextView with text Hi prints "LinearLayout" and then "  TextView "Hi"".
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // The resource entry name is looked up only when the view has an id; views without one
        // print no id part.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // EditText is a TextView, so fields print their typed text and, when set, their hint.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                + (((TextView) view).getHint() != null ? " (hint: " + ((TextView) view).getHint() + ")" : "") : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
