/*
 * Wallet screen that shows the point balance, the wallet transaction list and buttons for
 * withdrawing and adding funds. loadUI, run once from onCreate, reads the cached profile for the
 * balance and falls back to a ProfileRepo fetch, starts a HistoryRepo request for wallet history,
 * and hides payment-method entries that the admin settings in SharedData.adminData mark as off.
 * The history result reaches bettingHistoryResponse, which stores the list in historyList and
 * builds the RecyclerView on the UI thread; the profile result reaches profileResponse, which
 * caches the profile and shows the balance.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.adapter.WalletStatementListAdapter;
import tiger.baba_999.databinding.ActivityMyWalletBinding;
import tiger.baba_999.model.TransectionHistory;
import tiger.baba_999.model.data.ProfileData;
import tiger.baba_999.model.details.BettingHistoryDetails;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.HistoryRepo;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.utils.Constants;
import tiger.baba_999.utils.ProDialog;

public class MyWalletActivity extends AppCompatActivity implements HistoryRepo.ApiCallback, ProfileRepo.ApiCallback {

    ActivityMyWalletBinding binding;
    /**
     * Set only by a successful history response and then handed to the adapter; it stays null
     * until then.
     */
    List<TransectionHistory> historyList;
    ProDialog proDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        proDialog = new ProDialog(this);

        loadUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    void loadUI() {

        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this,SharedPrefs.keyProfileDetails), ProfileData.class);

        if (SharedData.profileDetails != null) {
            binding.tvBalance.setText(SharedData.profileDetails.getMember_wallet_balance() + " pts");
        } else {
            // This fallback takes the user id from SharedPrefs, while the history request below
            // takes it from SharedData.userData.
            ProfileRepo.getProfileDetails(SharedPrefs.getData(MyWalletActivity.this, SharedPrefs.keyUserID), this);
        }

        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        // Runs on every loadUI call whichever balance branch was taken; its result is handled in
        // bettingHistoryResponse.
        HistoryRepo.postHistoryDetails(Constants.HistoryType.WALLET, SharedData.userData.getUser_id(), "", "", this);

        // Each payment entry is hidden only when its flag is exactly "0"; null or any other value
        // leaves it visible, and calling equals on the literal keeps a null flag from throwing.
        if ("0".equals(SharedData.adminData.getIs_paytm_enabled())) {
            binding.tvManagePaytm.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_gpay_enable())) {
            binding.tvManageGPay.setVisibility(View.GONE);
        }
        if ("0".equals(SharedData.adminData.getIs_phonepe_enable())) {
            binding.tvManagePhonePe.setVisibility(View.GONE);
        }

        binding.tvWithdraw.setOnClickListener(view -> {
            Intent intent = new Intent(MyWalletActivity.this, WithdrawActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        });

        binding.tvAddFund.setOnClickListener(view -> {
            Intent intent = new Intent(MyWalletActivity.this, AddFundActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        });

    }

    /**
     * Sets a new layout manager, animator and adapter on each call, so a repeated response
     * replaces the shown list rather than adding to it.
     */
    private void loadBettingHistoryList() {
        binding.listWallet.setLayoutManager(new LinearLayoutManager(MyWalletActivity.this));
        binding.listWallet.setItemAnimator(new DefaultItemAnimator());

        WalletStatementListAdapter adapter = new WalletStatementListAdapter(historyList);
        binding.listWallet.setAdapter(adapter);
    }

    @Override
    public void bettingHistoryResponse(BettingHistoryDetails bettingHistoryDetails, String error) {
        // The dialog is dismissed for every outcome; failed or non-success responses leave the
        // list unset and show no message.
        proDialog.DismissDialog();
        if ("".equals(error)) {
            if (Objects.equals(bettingHistoryDetails.getStatus(), "success")) {
                // View updates have to run on the main thread; the list is assigned inside the
                // Runnable, just before loadBettingHistoryList reads it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        historyList = bettingHistoryDetails.getTransectionHistoryList();
                        loadBettingHistoryList();
                    }
                });
            }
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // Same caching as in loadUI: the first profile record is saved as JSON so the next loadUI
        // reads it without a request, and its balance is shown with the " pts" suffix.
        if (error.isEmpty()) {
            String json = gson.toJson(profileDetails.getProfile_details().get(0));
            SharedPrefs.setData(this,SharedPrefs.keyProfileDetails,json);
            binding.tvBalance.setText(profileDetails.getProfile_details().get(0).getMember_wallet_balance() + " pts");
        } else {
            SharedData.toastError(this,"Please try again");
        }
    }

}
