/*
 * Checks that the chart screen loads SharedData.resultChartUrl in its WebView. A back press first
 * steps back in the page history, and the screen finishes only when there is nothing left to go
 * back to.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.mvvm.common.SharedData;

public class ResultChartActivityTest extends AppTestBase {
    @Test
    public void loadsTheChartAndGoesBackInThePageFirst() {
        HomeActivity home = home(register("Ravi", "9876543210", "secret", "1234"));
        ResultChartActivity chart = open(home, R.id.resultChartBtn, ResultChartActivity.class);
        WebView webView = chart.findViewById(R.id.webView);
        assertEquals(SharedData.resultChartUrl, shadowOf(webView).getLastLoadedUrl());
        // a link followed inside the page
        shadowOf(webView).pushEntryToHistory(SharedData.resultChartUrl);
        shadowOf(webView).pushEntryToHistory(SharedData.resultChartUrl + "?page=2");
        chart.onBackPressed();
        assertFalse(chart.isFinishing());
        // One goBack used up that step, so the second back press finishes the screen.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        chart.onBackPressed();
        assertTrue(chart.isFinishing());
    }
}
