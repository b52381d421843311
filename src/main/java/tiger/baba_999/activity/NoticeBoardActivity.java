/*
 * Static notice screen that fills a contact number and an offer description from the admin
 * settings already held in SharedData.adminData, with a back button and the shared fade animation
 * on close.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityNoticeBoardBinding;
import tiger.baba_999.mvvm.common.SharedData;

public class NoticeBoardActivity extends AppCompatActivity {

    ActivityNoticeBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoticeBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // SharedData.adminData must already be loaded before this screen opens.
        binding.contactWaTv.setText(SharedData.adminData.getWhatsapp_number());
        binding.withdrawInfoNoticeTv.setText(SharedData.adminData.getOffer_description());

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
