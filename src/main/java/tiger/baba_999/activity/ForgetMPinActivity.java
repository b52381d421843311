/*
 * Takes a new passcode, checks only that it is four characters long, and posts it with the stored
 * user ID and the mode "forgot". A progress dialog blocks the screen until
 * passCodeManipulationResponse arrives. That callback then either closes the screen or shows the
 * error text.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityForgetMpinBinding;
import tiger.baba_999.model.details.PassCodeManipulationDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.PassCodeManipulationRepo;
import tiger.baba_999.utils.ProDialog;

/**
 * Sets a new four-digit passcode for the stored user and returns to the passcode screen.
 */
public class ForgetMPinActivity extends AppCompatActivity implements PassCodeManipulationRepo.ApiCallback {
    ActivityForgetMpinBinding binding;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetMpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        binding.backBtn.setOnClickListener(view -> onBackPressed());

        binding.submitBtn.setOnClickListener(view -> {
            String newPin = binding.etNewMpin.getText().toString();
            // Only the length is tested, so for example "12a4" passes here while "123" or "12345"
            // do not.
            if (newPin.length() != 4) {
                SharedData.toastError(this, "Please enter a 4 digit passcode");
            } else {
                // The dialog stays up until passCodeManipulationResponse dismisses it, whatever
                // the outcome.
                proDialog.ShowDialog();
                // the old passcode is not known here
                PassCodeManipulationRepo.postPassCodeManipulation(SharedPrefs.getData(this, SharedPrefs.keyUserID), newPin, "", "forgot", this);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    @Override
    public void passCodeManipulationResponse(PassCodeManipulationDetails details, String error) {
        proDialog.DismissDialog();
        // Both a null reply and any status other than exactly "success" count as failure. In
        // either case the error string the repo passed is shown.
        if (details != null && Objects.equals(details.getStatus(), "success")) {
            SharedData.toastSuccess(this, "Passcode changed");
            // On success the screen closes and goes back to whichever screen opened it, with the
            // fade.
            finish();
        } else {
            SharedData.toastError(this, error);
        }
    }
}
