/*
 * Runs without AppTestBase, so no backend is started. It puts AdminData parsed from a JSON string
 * straight into SharedData.adminData, then checks that the notice board shows its contact number
 * and offer text.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tiger.baba_999.R;
import tiger.baba_999.model.data.AdminData;
import tiger.baba_999.mvvm.common.SharedData;

@RunWith(RobolectricTestRunner.class)
public class NoticeBoardActivityTest {
    @Test
    public void showsAdminContactAndOffer() {
        // Set before the activity is created, so the values are in place when its views are
        // filled.
        SharedData.adminData = new Gson().fromJson("{\"whatsapp_number\":\"9876543210\",\"offer_description\":\"Double bonus\"}", AdminData.class);
        NoticeBoardActivity activity = Robolectric.setupActivity(NoticeBoardActivity.class);
        assertEquals("9876543210", ((TextView) activity.findViewById(R.id.contactWaTv)).getText().toString());
        assertEquals("Double bonus", ((TextView) activity.findViewById(R.id.withdrawInfoNoticeTv)).getText().toString());
    }
}
