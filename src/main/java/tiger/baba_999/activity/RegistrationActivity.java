/*
 * Registers a new account from a name, mobile, password and MPIN, then signs the user in and loads
 * the profile. Admin details fetched on start decide the route: when manual registration is off,
 * the fields go to OTPActivity as extras, and when it is on, they are posted to RegistrationRepo.
 * The callbacks then run as a chain. registrationResponse saves the member id and logs in with the
 * same mobile and password. loginResponse saves the login and asks for the profile.
 * profileResponse saves the profile and opens HomeActivity or MPinActivity.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityRegistrationBinding;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.LoginDetails;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.model.details.RegistrationDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.AdminRepo;
import tiger.baba_999.mvvm.main.LoginRepo;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.mvvm.main.RegistrationRepo;
import tiger.baba_999.utils.ProDialog;

public class RegistrationActivity extends AppCompatActivity implements AdminRepo.ApiCallBack, RegistrationRepo.ApiCallback,
        LoginRepo.ApiCallback, ProfileRepo.ApiCallback {
    ActivityRegistrationBinding binding;
    ProDialog proDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        // The register button and the WhatsApp link read SharedData.adminData, which adminResponse
        // sets from this request.
        AdminRepo.getAdminDetails(this);
        updateUI();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    private void updateUI() {
        // show & hide password
        binding.ivShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm-password field is toggled. It is compared with the shared
                // HideReturns instance, so any other method in place switches to visible text on
                // the first tap.
                if (binding.etConfirmPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.etConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.etConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        // whatsapp btn
        binding.whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsapp();
            }
        });
        // login
        binding.loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
            }
        });
        // Register
        binding.registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: a non-empty name, then a
                // mobile of exactly 10 characters, so "98765" fails, then a non-empty password.
                if (binding.etUserName.getText().toString().isEmpty()) {
                    SharedData.toastError(RegistrationActivity.this, "Please enter valid name");
                } else if (binding.etLoginMobile.getText().toString().length() != 10) {
                    SharedData.toastError(RegistrationActivity.this, "Please enter valid mobile");
                } else if (!binding.etConfirmPass.getText().toString().isEmpty()) {
                    // The admin flag picks the route: "0" goes through OTP verification, "1"
                    // registers directly, and any other value does nothing.
                    if (SharedData.adminData.getIsManualRegistrationEnable().equals("0")) {
                        Intent intent = new Intent(RegistrationActivity.this, OTPActivity.class);
                        intent.putExtra("name", binding.etUserName.getText().toString());
                        intent.putExtra("mobile", binding.etLoginMobile.getText().toString());
                        intent.putExtra("mpin", binding.etMPin.getText().toString());
                        intent.putExtra("pass", binding.etConfirmPass.getText().toString());
                        startActivity(intent);
                        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    } else if (SharedData.adminData.getIsManualRegistrationEnable().equals("1")) {
                        // The dialog stays up through registration, login and profile loading. It
                        // is dismissed on a failure, or by loginResponse and profileResponse.
                        proDialog.ShowDialog();
                        RegistrationRepo.postRegistration(binding.etUserName.getText().toString(), binding.etLoginMobile.getText().toString(),
                                binding.etConfirmPass.getText().toString(), binding.etMPin.getText().toString(), RegistrationActivity.this);
                    }
                } else {
                    SharedData.toastError(RegistrationActivity.this, "Please Enter Password");
                }
            }
        });
    }

    public void openWhatsapp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The admin's WhatsApp number from the admin details is sent with a +91 country-code
            // prefix. If starting the view intent throws, a toast is shown instead.
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+91" + SharedData.adminData.getWhatsapp_number()));
            startActivity(intent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception e) {
            Toast.makeText(this, "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void registrationResponse(RegistrationDetails details, String error) {
        // A non-empty error stops the chain here and dismisses the dialog.
        if (!error.isEmpty()) {
            SharedData.toastError(this, error);
            proDialog.DismissDialog();
        } else {
            // Only the status "failure" is treated as refused; Objects.equals also lets a null
            // status fall through to the success branch.
            if (Objects.equals(details.getStatus(), "failure")) {
                SharedData.toastError(this, details.getMsg());
                // dismiss progress dialog
                proDialog.DismissDialog();
            } else {
                // save member ID to shared prefs
                SharedPrefs.setData(this, SharedPrefs.keyUserID, details.getMember_id());
                // Logs in with the mobile and password just registered, keeping the dialog shown;
                // the reply goes to loginResponse.
                LoginRepo.getLoginDetails(binding.etLoginMobile.getText().toString(), binding.etConfirmPass.getText().toString(), this);
            }
        }
    }

    @Override
    public void adminResponse(AdminDetails details, String error) {
        if (error.isEmpty()) {
            // Only the first admin entry is kept, in both SharedPrefs and SharedData. An error or
            // an empty list leaves them unchanged without any message.
            if (!details.getAdminData().isEmpty()) {
                String json = gson.toJson(details.getAdminData().get(0));
                SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, json);
                SharedData.adminData = details.getAdminData().get(0);
            }
        }
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        proDialog.DismissDialog();
        if (profileDetails == null) {
            if (!error.isEmpty()) {
                SharedData.toastError(this, error);
            } else {
                SharedData.toastError(this, "Something went wrong, Please try again!");
            }
        } else {
            if (!profileDetails.getProfile_details().isEmpty()) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String json = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, json);
                // An isMpinEnable of "0" goes straight to HomeActivity, and any other value opens
                // MPinActivity with the member id from the login details saved by loginResponse.
                // Both branches finish this screen.
                if (SharedData.adminData.getIsMpinEnable().equals("0")) {
                    startActivity(new Intent(this, HomeActivity.class));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                } else {
                    startActivity(new Intent(this, MPinActivity.class)
                            .putExtra("regMember", SharedData.loginDetails.getMember_id()));
                    overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
                    finish();
                }
            }
        }
    }

    // login response
    @Override
    public void loginResponse(LoginDetails loginDetails, String error) {
        proDialog.DismissDialog();
        // On failure the toast shows the error string passed in, not a message from the login
        // details.
        if (Objects.equals(loginDetails.getStatus(), "failure")) {
            SharedData.toastError(this, error);
        } else {
            SharedData.loginDetails = loginDetails;
            String json = gson.toJson(loginDetails);
            // The logged-in flag and the login JSON are stored before the profile request, so they
            // persist even if that request fails.
            SharedPrefs.setData(this, SharedPrefs.keyIsLoggedIn, "1");
            SharedPrefs.setData(this, SharedPrefs.keyLoginDetails, json);
            // The dialog is dismissed above and shown again for the profile request, which uses
            // the member id from the login reply.
            proDialog.ShowDialog();
            ProfileRepo.getProfileDetails(loginDetails.getMember_id(), this);
        }
    }
}
