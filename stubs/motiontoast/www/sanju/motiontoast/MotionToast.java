// Stand-in for the MotionToast library (served only from JitPack, which this build cannot reach):
// the members the app calls, showing the title and message as a plain Android toast.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Toast;

/**
 * The style argument is never read, so every style looks the same here, unlike the library, which
 * gives each style its own colour and icon.
 */
public class MotionToast {
    public static final int GRAVITY_BOTTOM = Gravity.BOTTOM;
    public static final long SHORT_DURATION = 2000L;
    public static final Companion Companion = new Companion();

    public static class Companion {
        /** The font is accepted for the call's sake; a plain toast keeps the system font. */
        public void darkToast(Activity activity, String title, String message, MotionToastStyle style,
                              int gravity, long duration, Typeface font) {
            Toast toast = Toast.makeText(activity, title + "\n" + message,
                    duration > SHORT_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        }
    }
}
