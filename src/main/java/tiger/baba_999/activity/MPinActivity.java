/*
 * Screen where a signed-in user enters a four-digit passcode that the server checks before the
 * home screen opens. Typing the fourth character starts the check on its own, and the other text
 * button sends the same request with whatever is in the field; both call PinRepo with the user id
 * saved in SharedPrefs. A "success" status opens HomeActivity, any other status shows an error
 * toast, and a separate link opens ForgetMPinActivity. Each screen change, closing included, uses
 * the same fade animation pair.
 */
package tiger.baba_999.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityMpinBinding;
import tiger.baba_999.model.details.PinDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.PinRepo;
import tiger.baba_999.utils.ProDialog;

public class MPinActivity extends AppCompatActivity {

    ActivityMpinBinding binding;

    /**
     * Progress dialog shown while the passcode request runs; the response callbacks dismiss it.
     */
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMpinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        proDialog = new ProDialog(this);

        binding.etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verify automatically once four digits are entered
                if(s.toString().length()==4){
                    // This runs on every edit that leaves exactly four characters, so deleting one
                    // digit and typing another sends a new request.
                    proDialog.ShowDialog();
                    PinRepo.getPinDetails(SharedPrefs.getData(MPinActivity.this,SharedPrefs.keyUserID),binding.etMpin.getText().toString(), new PinRepo.ApiCallBack() {
                        @Override
                        public void pinResponse(PinDetails pinDetails, String error) {
                            proDialog.DismissDialog();
                            // Only the exact lowercase string "success" counts as a pass; the
                            // error argument is not read here.
                            if(pinDetails.getStatus().equals("success")){
                                startActivity(new Intent(MPinActivity.this,HomeActivity.class));
                                overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
                            }
                            else {
                                SharedData.toastError(MPinActivity.this,"Enter Valid Passcode");
                            }
                        }
                    });
                }
            }
        });

        // Sends the same check on demand, using the field's current text whatever its length.
        binding.loginGetOtpTv.setOnClickListener(view -> {
            PinRepo.getPinDetails(SharedPrefs.getData(MPinActivity.this,SharedPrefs.keyUserID),binding.etMpin.getText().toString(), new PinRepo.ApiCallBack() {
                @Override
                public void pinResponse(PinDetails pinDetails, String error) {
                    proDialog.DismissDialog();
                    if(pinDetails.getStatus().equals("success")){
                        startActivity(new Intent(MPinActivity.this,HomeActivity.class));
                        overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
                    }
                    else {
                        SharedData.toastError(MPinActivity.this,"Enter Valid Passcode");
                    }
                }
            });
        });

        binding.tvForgotMpin.setOnClickListener(view -> {
            startActivity(new Intent(MPinActivity.this,ForgetMPinActivity.class));
            overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
        });
    }

    /**
     * Overridden so the fade animation also plays when this screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter,R.anim.animate_fade_exit);
    }
}
