/*
 * Verifies a new member's mobile number before registering them. The four fields arrive as extras,
 * and a code is requested as soon as the screen is created. Verify and resend send the same name
 * and mobile with a different step word. A correct code chains straight into registration while
 * the same progress dialog stays up. Success stores the new member ID and returns to
 * LoginActivity.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityOtpBinding;
import tiger.baba_999.model.details.RegistrationDetails;
import tiger.baba_999.model.details.ResendOtpDetails;
import tiger.baba_999.model.details.SendOtpDetails;
import tiger.baba_999.model.details.VerifyOtpDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.RegistrationRepo;
import tiger.baba_999.mvvm.main.ResendOtpRepo;
import tiger.baba_999.mvvm.main.SendOTPRepo;
import tiger.baba_999.mvvm.main.VerifyOtpRepo;
import tiger.baba_999.utils.ProDialog;

/**
 * Checks the mobile number from RegistrationActivity with a code sent to it, then registers the
 * member with the fields passed in the extras "name", "mobile", "mpin" and "pass".
 */
public class OTPActivity extends AppCompatActivity implements SendOTPRepo.ApiCallBack, VerifyOtpRepo.ApiCallBack,
        ResendOtpRepo.ApiCallBack, RegistrationRepo.ApiCallback {
    ActivityOtpBinding binding;
    ProDialog proDialog;
    /**
     * These are copied from the extras once in onCreate and reused by every request. Any of them
     * may be null if the extra is missing.
     */
    String name, mobile, mpin, pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        mpin = getIntent().getStringExtra("mpin");
        pass = getIntent().getStringExtra("pass");

        // "send", "verify" and "resend" tell the shared script which step this is.
        SendOTPRepo.sendOtpDetails(name, mobile, "send", this);

        binding.verifyBtn.setOnClickListener(view -> {
            proDialog.ShowDialog();
            // The dialog is dismissed either in verifyOtpResponse on failure or in
            // registrationResponse, so it covers both requests.
            VerifyOtpRepo.verifyOtpDetails(name, mobile, binding.etOtp.getText().toString(), "verify", this);
        });

        // Resend shows no progress dialog. Its result arrives only as a toast.
        binding.resendTv.setOnClickListener(view -> ResendOtpRepo.resendOtpDetails(name, mobile, "resend", this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void sendOtpResponse(SendOtpDetails data, String errorMessage) {
        // A successful first send shows nothing. Only a failure is reported.
        if (data == null || !Objects.equals(data.getStatus(), "success")) {
            SharedData.toastError(this, errorMessage);
        }
    }

    @Override
    public void resendOtpResponse(ResendOtpDetails data, String errorMessage) {
        if (data != null && Objects.equals(data.getStatus(), "success")) {
            SharedData.toastSuccess(this, "OTP sent again");
        } else {
            SharedData.toastError(this, errorMessage);
        }
    }

    /**
     * A right code registers with the same arguments as RegistrationActivity's direct path.
     */
    @Override
    public void verifyOtpResponse(VerifyOtpDetails data, String errorMessage) {
        if (data != null && Objects.equals(data.getStatus(), "success")) {
            // The argument order is name, mobile, pass, mpin, which differs from the order of the
            // fields above.
            RegistrationRepo.postRegistration(name, mobile, pass, mpin, this);
        } else {
            proDialog.DismissDialog();
            // A reply with any status other than "success" shows the fixed text "Enter Valid OTP".
            // Only a missing reply shows the repo's error text.
            SharedData.toastError(this, data == null ? errorMessage : "Enter Valid OTP");
        }
    }

    @Override
    public void registrationResponse(RegistrationDetails details, String error) {
        proDialog.DismissDialog();
        // The error string is checked before details is read, so a non-empty error never reaches
        // getStatus.
        if (!error.isEmpty()) {
            SharedData.toastError(this, error);
        } else if (Objects.equals(details.getStatus(), "failure")) {
            SharedData.toastError(this, details.getMsg());
        } else {
            // The member ID is stored under keyUserID now. A later login overwrites it with the ID
            // from the login reply.
            SharedPrefs.setData(this, SharedPrefs.keyUserID, details.getMember_id());
            SharedData.toastSuccess(this, "Registered, please login");
            // The user must log in with mobile and password after registering. This screen
            // finishes so back does not return to it.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
