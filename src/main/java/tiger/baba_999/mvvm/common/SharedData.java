/*
 * Keeps app-wide state in mutable static fields that any screen can read or replace, and shows
 * error, warning and success toasts in one style. Because the fields are static, they last as long
 * as the process rather than a single screen. clearData resets only adminData, loginDetails and
 * profileDetails. userData, the selected markets, the flags and bettingData keep their values.
 */
package tiger.baba_999.mvvm.common;

import android.app.Activity;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonObject;

import tiger.baba_999.R;
import tiger.baba_999.model.DelhiMarket;
import tiger.baba_999.model.Market;
import tiger.baba_999.model.StarLineMarket;
import tiger.baba_999.model.UserData;
import tiger.baba_999.model.data.AdminData;
import tiger.baba_999.model.data.ProfileData;
import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.utils.Constants;

import www.sanju.motiontoast.MotionToast;
import www.sanju.motiontoast.MotionToastStyle;

public class SharedData {
    public static String USERID = "userid";
    public static UserData userData;
    public static AdminData adminData;
    public static LoginDetails loginDetails;
    /**
     * Starts as an empty JsonObject rather than null, so callers can add entries straight away. It
     * is never reset here.
     */
    public static JsonObject bettingData = new JsonObject();
    public static ProfileData profileDetails;
    public static Market selectedMarket;
    public static StarLineMarket selectedStarLineMarket;
    public static DelhiMarket selectedDelhiMarket;
    /**
     * These two flags and specialGameType are plain statics, so a value set on one screen stays
     * until some code sets it again.
     */
    public static boolean calledFromStarline = false;
    public static boolean calledFromDelhiMarket = false;
    public static String appUpdateUrl = "";
    public static String resultChartUrl = "";
    public static Constants.PaymentMethod upiType = Constants.PaymentMethod.GPay;
    public static Constants.HistoryType selectedHistoryType = Constants.HistoryType.NONE;
    public static Constants.SpecialGameType specialGameType = Constants.SpecialGameType.NONE;

    /**
     * An empty message falls back to "Please try again". A null message throws at isEmpty, so
     * callers must pass a non-null string.
     */
    public static void toastError(Activity activity, String message) {
        if(message.isEmpty()){
            MotionToast.Companion.darkToast(activity, "Error", "Please try again", MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.SHORT_DURATION, ResourcesCompat.getFont(activity, R.font.lexend_medium));
        }else {
            MotionToast.Companion.darkToast(activity, "Error", message, MotionToastStyle.ERROR, MotionToast.GRAVITY_BOTTOM, MotionToast.SHORT_DURATION, ResourcesCompat.getFont(activity, R.font.lexend_medium));
        }
    }

    /**
     * Uses the same empty-message fallback and the "Error" title as toastError, but with the
     * warning style.
     */
    public static void toastWarning(Activity activity, String message) {
        if(message.isEmpty()){
            MotionToast.Companion.darkToast(activity, "Error", "Please try again", MotionToastStyle.WARNING, MotionToast.GRAVITY_BOTTOM, MotionToast.SHORT_DURATION, ResourcesCompat.getFont(activity, R.font.lexend_medium));
        }else {
            MotionToast.Companion.darkToast(activity, "Error", message, MotionToastStyle.WARNING, MotionToast.GRAVITY_BOTTOM, MotionToast.SHORT_DURATION, ResourcesCompat.getFont(activity, R.font.lexend_medium));
        }
    }

    /**
     * Has no empty-message fallback, so the message is shown as given.
     */
    public static void toastSuccess(Activity activity, String message) {
        MotionToast.Companion.darkToast(activity, "Success", message, MotionToastStyle.SUCCESS, MotionToast.GRAVITY_BOTTOM, MotionToast.SHORT_DURATION, ResourcesCompat.getFont(activity, R.font.lexend_medium));

    }

    /**
     * Sets the fields to null, so later reads must handle null until the fields are filled again.
     */
    public static void clearData() {
        adminData = null;
        loginDetails = null;
        profileDetails = null;
    }

}
