/*
 * Sends a withdrawal for the typed amount with the stored user ID, keeping a progress dialog up
 * until withdrawPointResponse. That callback handles three cases: no reply, a reply with status
 * "success", and any other reply.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityWithdrawBinding;
import tiger.baba_999.model.details.WithdrawPointData;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.WithdrawPointsRepo;
import tiger.baba_999.utils.ProDialog;

/**
 * Sends a withdrawal request for the amount typed and shows the server's reply.
 */
public class WithdrawActivity extends AppCompatActivity implements WithdrawPointsRepo.ApiCallback {
    ActivityWithdrawBinding binding;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        binding.backBtn.setOnClickListener(view -> onBackPressed());

        binding.withdrawBtn.setOnClickListener(view -> {
            // Only emptiness is checked. The amount goes to the server as the raw text typed.
            if (binding.etAmount.getText().toString().isEmpty()) {
                SharedData.toastError(this, "Please enter amount");
            } else {
                proDialog.ShowDialog();
                // The user ID is read from prefs here, not from SharedData.userData.
                WithdrawPointsRepo.postWithdrawPoint(SharedPrefs.getData(this, SharedPrefs.keyUserID), binding.etAmount.getText().toString(), this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void withdrawPointResponse(WithdrawPointData data, String errorMessage) {
        proDialog.DismissDialog();
        // A null reply shows the repo's error text. A reply with any status other than "success"
        // shows the server's own message.
        if (data == null) {
            SharedData.toastError(this, errorMessage);
        } else if (Objects.equals(data.getStatus(), "success")) {
            // The cached balance is now old: the wallet and bids screens fetch it again.
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, "");
            // The success text is the server's message, shown as it comes.
            SharedData.toastSuccess(this, data.getMessage());
        } else {
            SharedData.toastError(this, data.getMessage());
        }
    }
}
