/*
 * Decides at launch whether a stored login exists. If the flag is "1", it restores the login and
 * goes straight to the next screen without showing the form. Otherwise it refreshes the admin
 * settings and waits for mobile and password. A successful login stores the member ID, the flag
 * and the login JSON, then chains a profile request, and only a non-empty profile reply moves on
 * through openNext. openNext reads SharedData.adminData to choose between the passcode screen and
 * the home screen.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityLoginBinding;
import tiger.baba_999.model.data.AdminData;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.AdminRepo;
import tiger.baba_999.mvvm.main.LoginRepo;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.utils.ProDialog;

/**
 * Launcher screen. A stored login goes straight on to the passcode or home screen; otherwise the
 * user logs in with mobile and password, and the profile is loaded before going on.
 */
public class LoginActivity extends AppCompatActivity implements AdminRepo.ApiCallBack, LoginRepo.ApiCallback,
        ProfileRepo.ApiCallback {
    ActivityLoginBinding binding;
    ProDialog proDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        // The admin data is restored from the cache before the login check, because the early
        // openNext below needs it and does not wait for a network reply.
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyAdminDetails), AdminData.class);
        // The flag is stored as the string "1" in loginResponse. With it set, the admin refresh
        // and the button listeners below are skipped entirely.
        if ("1".equals(SharedPrefs.getData(this, SharedPrefs.keyIsLoggedIn))) {
            SharedData.loginDetails = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyLoginDetails), LoginDetails.class);
            openNext();
            return;
        }
        // Refreshes the admin settings in the background. If this reply comes after a fresh login,
        // openNext may still use the cached value.
        AdminRepo.getAdminDetails(this);

        binding.registerTv.setOnClickListener(view -> {
            startActivity(new Intent(this, RegistrationActivity.class));
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        });

        binding.loginBtn.setOnClickListener(view -> {
            // Exactly ten characters are required, so for example "98765 43210" with a space
            // (eleven characters) is rejected.
            if (binding.etLoginMobile.getText().toString().length() != 10) {
                SharedData.toastError(this, "Please enter valid mobile");
            } else if (binding.etPassword.getText().toString().isEmpty()) {
                SharedData.toastError(this, "Please Enter Password");
            } else {
                proDialog.ShowDialog();
                LoginRepo.getLoginDetails(binding.etLoginMobile.getText().toString(), binding.etPassword.getText().toString(), this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    /**
     * Opens the passcode screen unless the admin's mpin setting is "0", then closes this screen.
     */
    void openNext() {
        // mpinOff is true only when admin data exists and its setting is exactly "0". A missing
        // admin record, a null setting or "1" all lead to MPinActivity.
        boolean mpinOff = SharedData.adminData != null && "0".equals(SharedData.adminData.getIsMpinEnable());
        startActivity(new Intent(this, mpinOff ? HomeActivity.class : MPinActivity.class));
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        // The login screen finishes so that back from the next screen leaves the app instead of
        // returning here.
        finish();
    }

    @Override
    public void adminResponse(AdminDetails details, String error) {
        if (error.isEmpty() && !details.getAdminData().isEmpty()) {
            // Only the first admin entry is cached, and the cache is written before the live
            // field.
            SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, gson.toJson(details.getAdminData().get(0)));
            SharedData.adminData = details.getAdminData().get(0);
        }
    }

    /**
     * Stores the login, its member ID and the logged-in flag, then loads the profile.
     */
    @Override
    public void loginResponse(LoginDetails loginDetails, String error) {
        proDialog.DismissDialog();
        // Only a null reply or the exact status "failure" is rejected. Any other status, including
        // null, goes on as a login.
        if (loginDetails == null || Objects.equals(loginDetails.getStatus(), "failure")) {
            SharedData.toastError(this, error);
        } else {
            SharedData.loginDetails = loginDetails;
            SharedPrefs.setData(this, SharedPrefs.keyUserID, loginDetails.getMember_id());
            SharedPrefs.setData(this, SharedPrefs.keyIsLoggedIn, "1");
            SharedPrefs.setData(this, SharedPrefs.keyLoginDetails, gson.toJson(loginDetails));
            // The dialog is shown again because it was just dismissed and the profile request
            // follows.
            proDialog.ShowDialog();
            ProfileRepo.getProfileDetails(loginDetails.getMember_id(), this);
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        proDialog.DismissDialog();
        // A null reply leaves the user on this screen. By then the login flag is already stored,
        // so the next launch skips the form.
        if (profileDetails == null) {
            SharedData.toastError(this, error);
        } else if (!profileDetails.getProfile_details().isEmpty()) {
            SharedData.profileDetails = profileDetails.getProfile_details().get(0);
            SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, gson.toJson(SharedData.profileDetails));
            openNext();
        }
    }
}
