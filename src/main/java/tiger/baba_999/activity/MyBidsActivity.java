/*
 * Hub screen that shows the wallet balance and links to the bid and win history lists. The balance
 * comes from the profile JSON cached in SharedPrefs, parsed into SharedData.profileDetails; when
 * nothing is cached, ProfileRepo fetches the profile and profileResponse saves the first record
 * back to the cache and shows its balance. Both links open GameStatementActivity, choosing the
 * list through SharedData.selectedHistoryType and the title through the "name" extra.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityMyBidsBinding;
import tiger.baba_999.model.data.ProfileData;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.utils.Constants;

public class MyBidsActivity extends AppCompatActivity implements ProfileRepo.ApiCallback{
    ActivityMyBidsBinding binding;

    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyBidsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gson gives null for a null or empty string, and a null result leads to the network fetch
        // below.
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this,SharedPrefs.keyProfileDetails), ProfileData.class);

        if (SharedData.profileDetails != null) {
            binding.walletTv.setText(getString(R.string.rs) + SharedData.profileDetails.getMember_wallet_balance());
        } else {
            // The user id comes from SharedData.userData, so that object must already be set when
            // this screen opens.
            ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
        }


        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.GameBidHistoryLy.setOnClickListener(view -> {
            // The history type is set before the activity starts, so the next screen can read it
            // from shared state.
            SharedData.selectedHistoryType = Constants.HistoryType.BID;
            startActivity(new Intent(this,GameStatementActivity.class).putExtra("name","Bid History"));
            overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
        });

        binding.gameWinHistoryLy.setOnClickListener(view -> {
            SharedData.selectedHistoryType = Constants.HistoryType.WIN;
            startActivity(new Intent(this,GameStatementActivity.class).putExtra("name","Win History"));
            overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);

        });
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Only the first profile record is used; an empty error string means success, and the record
     * is cached so the cache check here and in the wallet screen finds it next time.
     */
    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        if (error.isEmpty()) {
            String json = gson.toJson(profileDetails.getProfile_details().get(0));
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails,json);
            binding.walletTv.setText(getString(R.string.rs) + profileDetails.getProfile_details().get(0).getMember_wallet_balance());
        } else {
           SharedData.toastError(this,"Please try again");
        }
    }
}
