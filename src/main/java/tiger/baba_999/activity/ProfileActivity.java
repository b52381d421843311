/*
 * Fills the name and phone fields from the cached SharedData.userData and, at the same time, asks
 * ProfileRepo for fresh profile details for that user's id. The reply comes back through
 * profileResponse, which keeps the first profile entry in SharedData.profileDetails and also saves
 * it as JSON in SharedPrefs. The fields on screen are not refilled from that reply.
 */
package tiger.baba_999.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.util.ArrayList;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityProfileBinding;
import tiger.baba_999.model.details.ProfileDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.ProfileRepo;
import tiger.baba_999.utils.Constants;
import tiger.baba_999.utils.ProDialog;

public class ProfileActivity extends AppCompatActivity implements ProfileRepo.ApiCallback {
    ActivityProfileBinding binding;
    ArrayList<Constants.PaymentMethod> enabledPaymentTypes;
    ProDialog proDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // profileResponse dismisses this dialog for every reply, though onCreate never shows it.
        proDialog = new ProDialog(this);
        enabledPaymentTypes = new ArrayList<>();
        // refresh profile details
        ProfileRepo.getProfileDetails(SharedData.userData.getUser_id(), this);
        loadAppBar();
        // setupUI reads only the cached userData, so filling the fields does not wait for the
        // profile request made above.
        setupUI();
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the fade inside finish covers every close that goes through finish, including
        // the back button.
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public void loadAppBar() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    void setupUI() {
        binding.etUserName.setText(SharedData.userData.getUsrname());
        binding.etMobileNumber.setText(SharedData.userData.getPhone());
        // mobile number can only be edited while it is empty
        binding.etMobileNumber.setEnabled(binding.etMobileNumber.getText().toString().isEmpty());
    }

    @Override
    public void profileResponse(ProfileDetails profileDetails, String error) {
        proDialog.DismissDialog();
        // A null reply shows the error text when there is one, otherwise a generic message, and
        // cached profile data is left unchanged.
        if (profileDetails == null) {
            if (!error.isEmpty()) {
                SharedData.toastError(this, error);
            } else {
                SharedData.toastError(this, "Something went wrong, Please try again!");
            }
        } else {
            // Only the first entry is kept; an empty list also leaves SharedData and the stored
            // JSON as they were.
            if (profileDetails.getProfile_details().size() != 0) {
                SharedData.profileDetails = profileDetails.getProfile_details().get(0);
                String json = gson.toJson(SharedData.profileDetails);
                SharedPrefs.setData(this, SharedPrefs.keyProfileDetails, json);
            }
        }
    }
}
