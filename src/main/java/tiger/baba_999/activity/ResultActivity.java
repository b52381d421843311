/*
 * Shows the user's wallet balance and a list of wallet transactions. onCreate asks HistoryRepo for
 * WALLET history for the current user, passing two empty string arguments. Once a successful reply
 * arrives, bettingHistoryResponse builds the list with ResultAdapter.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.adapter.ResultAdapter;
import tiger.baba_999.databinding.ActivityResultBinding;
import tiger.baba_999.model.TransectionHistory;
import tiger.baba_999.model.details.BettingHistoryDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.main.HistoryRepo;
import tiger.baba_999.utils.Constants;
import tiger.baba_999.utils.ProDialog;

public class ResultActivity extends AppCompatActivity implements HistoryRepo.ApiCallback {
    ActivityResultBinding binding;
    ProDialog proDialog;
    List<TransectionHistory> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        // The balance comes from the cached SharedData.profileDetails, prefixed with the rs string
        // resource, and this screen does not refresh it.
        binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
        // call Api
        HistoryRepo.postHistoryDetails(Constants.HistoryType.WALLET, SharedData.userData.getUser_id(), "", "", this);
    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails bettingHistoryDetails, String error) {
        proDialog.DismissDialog();
        // The list is built only when there is no error and the status is "success"; any other
        // reply leaves it empty with no message.
        if (error.isEmpty() && Objects.equals(bettingHistoryDetails.getStatus(), "success")) {
            // Views must be touched on the main thread, and runOnUiThread runs the block at once
            // when already on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    historyList = bettingHistoryDetails.getTransectionHistoryList();
                    loadBettingHistoryList();
                }
            });
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    private void loadBettingHistoryList() {
        // A new adapter is set for each successful reply, replacing any earlier one.
        binding.statementRv.setLayoutManager(new LinearLayoutManager(this));
        binding.statementRv.setItemAnimator(new DefaultItemAnimator());
        ResultAdapter resultAdapter = new ResultAdapter(historyList);
        binding.statementRv.setAdapter(resultAdapter);
    }
}
