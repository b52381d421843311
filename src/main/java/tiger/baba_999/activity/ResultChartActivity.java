/*
 * Shows a web page inside the app and lets the back button step back through the page's history
 * before closing.
 */
package tiger.baba_999.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityResultChartBinding;
import tiger.baba_999.mvvm.common.SharedData;

/**
 * Shows the result chart page from SharedData.resultChartUrl in a WebView.
 */
public class ResultChartActivity extends AppCompatActivity {
    ActivityResultChartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // back button
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // With a WebViewClient set, links open inside this WebView rather than handing the URL to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(SharedData.resultChartUrl);
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    // go back in webview history before leaving
    @Override
    public void onBackPressed() {
        // Back first moves through pages visited in the WebView. Only when no history is left does
        // super close the screen, which goes through finish and its fade.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
