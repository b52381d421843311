/*
 * Reads and writes string values in the app's default SharedPreferences under the key names
 * declared here. getData returns an empty string for a key that was never set, so an empty value
 * and a missing one look the same to callers.
 */
package tiger.baba_999.mvvm.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefs {
    public static String keyIsLoggedIn = "keyIsLoggedIn";
    public static String keyAdminDetails = "keyAdminDetails";
    public static String keyLoginDetails = "keyLoginDetails";
    public static String keyProfileDetails = "keyProfileDetails";
    public static String keyUserDetails = "keyUserDetails";
    public static String keyUserID = "keyUserId";

    public static String getData(Activity activity, String key) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(key, "");
    }


    /**
     * apply changes the in-memory preferences at once and writes them to disk in the background,
     * with no result to check.
     */
    public static void setData(Activity activity, String key, String jsonData) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString(key, jsonData);
        editor.apply();
    }

    /**
     * Writes empty strings rather than removing the keys, which getData reports the same as
     * missing. The admin, user details and user id keys keep their values.
     */
    public static void clearPrefs(Activity activity) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();

        editor.putString(keyIsLoggedIn, "");
        editor.putString(keyLoginDetails, "");
        editor.putString(keyProfileDetails, "");
        editor.apply();
    }
}
