/*
 * Fetches one history list and shows it as statement rows. The kind of history is read from the
 * static SharedData.selectedHistoryType, which the caller sets before starting this screen. The
 * user comes from SharedData.userData, which HomeActivity loads. The request starts in onCreate,
 * and bettingHistoryResponse fills the list when the reply arrives.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.adapter.WalletStatementListAdapter;
import tiger.baba_999.databinding.ActivityGameStatementBinding;
import tiger.baba_999.model.details.BettingHistoryDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.main.HistoryRepo;

/**
 * Lists the history chosen in SharedData.selectedHistoryType, titled with the "name" extra.
 */
public class GameStatementActivity extends AppCompatActivity implements HistoryRepo.ApiCallback {
    ActivityGameStatementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleTv.setText(getIntent().getStringExtra("name"));
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        binding.statementRv.setLayoutManager(new LinearLayoutManager(this));
        // SharedData.userData must already be set here, because its user_id is read directly.
        HistoryRepo.postHistoryDetails(SharedData.selectedHistoryType, SharedData.userData.getUser_id(), "", "", this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails details, String error) {
        // The list is filled only when the error text is empty and the status is exactly
        // "success". Otherwise the error text is toasted and the list stays blank.
        if (error.isEmpty() && Objects.equals(details.getStatus(), "success")) {
            // Each reply installs a new adapter over the reply's list and does not merge it with
            // earlier rows.
            binding.statementRv.setAdapter(new WalletStatementListAdapter(details.getTransectionHistoryList()));
        } else {
            SharedData.toastError(this, error);
        }
    }
}
