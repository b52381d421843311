/*
 * Acts as the hub after login. It first restores user, admin and profile data from their cached
 * JSON into the static SharedData fields, so that other screens have values at once. It then
 * requests fresh copies of all three, and each reply overwrites both the static field and its
 * cache. The buttons open the other screens through open(), and logout wipes the stored prefs and
 * the static data and restarts at LoginActivity in a new task.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityHomeBinding;
import tiger.baba_999.model.UserData;
import tiger.baba_999.model.data.AdminData;
import tiger.baba_999.model.data.ProfileData;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.model.details.UserDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.AdminRepo;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.mvvm.main.UserRepo;
import tiger.baba_999.utils.Constants;

/**
 * Home screen. Loads the user, admin and profile details that the other screens read, starting
 * from the cached copies, and opens those screens. Logout clears the stored login.
 */
public class HomeActivity extends AppCompatActivity implements UserRepo.ApiCallback, AdminRepo.ApiCallBack,
        ProfileRepo.ApiCallback {
    ActivityHomeBinding binding;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The cached JSON is restored first so that screens opened before the replies still find
        // data. If nothing has been stored yet, these fields may stay null until the replies below
        // arrive.
        SharedData.userData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyUserDetails), UserData.class);
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyAdminDetails), AdminData.class);
        SharedData.profileDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyProfileDetails), ProfileData.class);
        String userId = SharedPrefs.getData(this, SharedPrefs.keyUserID);
        // All three requests run at once and their replies may come back in any order. Each reply
        // touches only its own field.
        UserRepo.userDetails(userId, this);
        AdminRepo.getAdminDetails(this);
        ProfileRepo.getProfileDetails(userId, this);

        binding.myBidsBtn.setOnClickListener(view -> open(MyBidsActivity.class));
        binding.myWalletBtn.setOnClickListener(view -> open(MyWalletActivity.class));
        binding.noticeBoardBtn.setOnClickListener(view -> open(NoticeBoardActivity.class));
        binding.notificationBtn.setOnClickListener(view -> open(NotificationActivity.class));
        binding.profileBtn.setOnClickListener(view -> open(ProfileActivity.class));
        binding.resultBtn.setOnClickListener(view -> open(ResultActivity.class));
        binding.resultChartBtn.setOnClickListener(view -> {
            // The chart address is built from the current Constants.domain and stored before the
            // screen starts, so it follows any change of domain.
            SharedData.resultChartUrl = Constants.domain + "resultChart.php";
            open(ResultChartActivity.class);
        });
        binding.logoutBtn.setOnClickListener(view -> {
            // The prefs are cleared before the static data, so a later launch does not find the
            // logged-in flag and shows the login form.
            SharedPrefs.clearPrefs(this);
            SharedData.clearData();
            // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so back cannot
            // return to a logged-out home.
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }

    /**
     * Opens a screen with no extras and the shared fade animation. This screen stays underneath
     * it.
     */
    void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void userResponse(UserDetails data, String errorMessage) {
        // On success both the live copy and the cache are replaced. On failure the server message
        // is shown if a reply arrived, otherwise the error text, and the cached user is kept.
        if (data != null && Objects.equals(data.getStatus(), "success")) {
            SharedData.userData = data.getUserData();
            SharedPrefs.setData(this, SharedPrefs.keyUserDetails, gson.toJson(SharedData.userData));
        } else {
            SharedData.toastError(this, data == null ? errorMessage : data.getMessage());
        }
    }

    @Override
    public void adminResponse(AdminDetails details, String error) {
        // Failures are ignored without a message. Only the first admin entry is used, and an empty
        // list leaves the cached copy as it is.
        if (error.isEmpty() && !details.getAdminData().isEmpty()) {
            SharedData.adminData = details.getAdminData().get(0);
            SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, gson.toJson(SharedData.adminData));
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        // A null reply or an empty profile list keeps the cached profile, and no message is shown.
        if (profileDetails != null && !profileDetails.getProfile_details().isEmpty()) {
            SharedData.profileDetails = profileDetails.getProfile_details().get(0);
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, gson.toJson(SharedData.profileDetails));
        }
    }
}
