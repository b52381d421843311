/*
 * Collects a deposit amount and hands it to QRPaymentActivity as the string extra "amount". The
 * only check is that the field is not empty, so any text the field accepts is passed on unchanged.
 * Opening the next screen and closing this one both use the same fade animation pair.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityAddFundBinding;
import tiger.baba_999.mvvm.common.SharedData;

/**
 * Takes the amount to add and opens the QR payment screen with it under "amount".
 */
public class AddFundActivity extends AppCompatActivity {
    ActivityAddFundBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(view -> onBackPressed());

        binding.addFundBtn.setOnClickListener(view -> {
            if (binding.etAmount.getText().toString().isEmpty()) {
                SharedData.toastError(this, "Please enter amount");
            } else {
                // The amount is sent as raw text, for example "500", and is not parsed into a
                // number here.
                startActivity(new Intent(this, QRPaymentActivity.class).putExtra("amount", binding.etAmount.getText().toString()));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The fade is applied after super.finish() so that leaving by the back button or by
        // finish() looks the same as entering.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }
}
