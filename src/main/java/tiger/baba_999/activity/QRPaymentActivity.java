/*
 * Lets the user pay to an admin UPI QR code and then report the payment's UTR reference. Admin
 * details are read from the JSON cached in SharedPrefs; when none is there, AdminRepo fetches
 * them, and adminResponse caches them and fills the notice and QR image. Submitting posts the
 * user's phone, id and name, the amount passed in by the starting intent and the typed UTR to
 * ManualPaymentRepo, and a success reply moves on to AddFundActivity. Tapping the QR asks for
 * storage permission, and once it is granted DownloadsImage saves the QR as a PNG in the public
 * Downloads folder.
 */
package tiger.baba_999.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import tiger.baba_999.R;
import tiger.baba_999.databinding.ActivityQrpaymentBinding;
import tiger.baba_999.model.data.AdminData;
import tiger.baba_999.model.details.AdminDetails;
import tiger.baba_999.model.details.ManualPaymentDetails;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.AdminRepo;
import tiger.baba_999.mvvm.main.ManualPaymentRepo;
import tiger.baba_999.utils.Constants;
import tiger.baba_999.utils.ProDialog;

public class QRPaymentActivity extends AppCompatActivity implements ManualPaymentRepo.ApiCallback, AdminRepo.ApiCallBack {
    ActivityQrpaymentBinding binding;
    ProDialog proDialog;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrpaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        proDialog = new ProDialog(this);
        binding.backBtn.setOnClickListener(view -> onBackPressed());
        // get admin details
        SharedData.adminData = gson.fromJson(SharedPrefs.getData(this, SharedPrefs.keyAdminDetails), AdminData.class);
        // The parsed admin details go into SharedData.adminData, which openWhatsapp and the QR
        // download also read.
        if (SharedData.adminData != null) {
            binding.addPointNoticeTv.setText(SharedData.adminData.getManual_payment_notice());
            // QR image
            Glide.with(this)
                    .load(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr())
                    .into(binding.qrImg);
        } else {
            // adminResponse handles the reply and also caches it, so a later visit can take the
            // cached branch above.
            AdminRepo.getAdminDetails(this);
        }
        // send Btn for Whatsapp
        binding.sendReqBtn.setOnClickListener(view -> openWhatsapp(""));
        // send the UTR of the payment, for the amount from AddFundActivity
        binding.submitBtn.setOnClickListener(view -> {
            // The dialog stays up until manualPaymentResponse, which dismisses it on every reply.
            proDialog.ShowDialog();
            // The amount is the "amount" extra of the intent that opened this screen, and
            // getStringExtra gives null if it was not passed. The UTR is sent as typed, even when
            // empty.
            ManualPaymentRepo.postManualPayment(SharedData.userData.getPhone(), SharedData.userData.getUser_id(), SharedData.userData.getUsrname(),
                    getIntent().getStringExtra("amount"), binding.etUtr.getText().toString(), this);
        });
        // save the QR image once storage writing is allowed
        binding.qrImg.setOnClickListener(view -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100));
    }

    @Override
    public void adminResponse(AdminDetails adminDetails, String error) {
        // On success only the first admin entry is used. It is saved both to SharedPrefs and
        // SharedData, the same places onCreate reads. Any error shows a generic toast and leaves
        // the cache untouched.
        if (error.isEmpty()) {
            String json = gson.toJson(adminDetails.getAdminData().get(0));
            SharedPrefs.setData(this, SharedPrefs.keyAdminDetails, json);
            SharedData.adminData = adminDetails.getAdminData().get(0);
            binding.addPointNoticeTv.setText(SharedData.adminData.getManual_payment_notice());
            Glide.with(this)
                    .load(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr())
                    .into(binding.qrImg);
        } else {
            SharedData.toastError(this, "Please try again");
        }
    }

    /**
     * Only request code 100, asked for by the QR image, is handled here. The QR download starts
     * only when the first permission is storage writing and it was granted. A denial asks again
     * with request code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // check permission
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // download UPI QR, whose name comes with the admin details
                    if (SharedData.adminData != null) new DownloadsImage().execute(Constants.domain + "uploads/images/" + SharedData.adminData.getUpi_qr());
                    else SharedData.toastError(this, "Please try again");
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        }
    }

    // open the admin's whatsapp link
    public void openWhatsapp(String msg) {
        // the link comes with the admin details, which may not have loaded yet
        if (SharedData.adminData == null) {
            SharedData.toastError(this, "Please try again");
            return;
        }
        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
        whatsappIntent.setType("text/plain");
        try {
            // If starting the view intent throws, for example because no app handles the link, the
            // exception is caught and a toast is shown instead.
            whatsappIntent.setData(Uri.parse(SharedData.adminData.getManual_whatsapp_url()));
            startActivity(whatsappIntent);
            overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
        } catch (Exception ex) {
            Toast.makeText(this, "it may be don't have whatsapp application", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void manualPaymentResponse(ManualPaymentDetails manualPaymentDetails, String error) {
        proDialog.DismissDialog();
        // A non-empty error gives a generic toast. Otherwise the status decides: only "success"
        // counts as accepted, and any other status shows the server's message.
        if (error.isEmpty()) {
            if (manualPaymentDetails.getStatus().equals("success")) {
                SharedData.toastSuccess(this, manualPaymentDetails.getMessage());
                // After success AddFundActivity is opened as a new screen and this one is
                // finished, so back does not return to the QR form.
                startActivity(new Intent(this, AddFundActivity.class));
                finish();
            } else {
                SharedData.toastError(this, manualPaymentDetails.getMessage());
            }
        } else {
            SharedData.toastError(this, "Please try again");
        }
    }

    /**
     * The download and save run in doInBackground, off the main thread. saved is written there and
     * read in onPostExecute, which runs on the main thread after the work ends.
     */
    class DownloadsImage extends AsyncTask<String, Void, Void> {
        boolean saved;

        @Override
        protected Void doInBackground(String... strings) {
            URL url = null;
            Bitmap bmp = null;
            try {
                url = new URL(strings[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try (InputStream in = url.openConnection().getInputStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A subfolder of the public Downloads directory is created on first use, and mkdirs
            // also makes any missing parents.
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS
                    + "/KGKalyanGames");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The current time in milliseconds names the file, so each save makes a new file
            // instead of overwriting an earlier one.
            File imageFile = new File(file, System.currentTimeMillis() + ".png");
            FileOutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // the stream is closed on failure too
            try (FileOutputStream closing = outputStream) {
                // saved is true only when compress reports success; PNG is lossless, so the
                // quality of 100 is ignored. Any exception here, such as one from a bitmap that
                // failed to download and is null, sets saved to false.
                saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // Scanning the saved file adds it to the media index so gallery apps can show it;
                // the completion listener does nothing.
                MediaScannerConnection.scanFile(QRPaymentActivity.this, new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
            } catch (Exception ex) {
                saved = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // This runs on the main thread after the background work, so it can show the toast.
            if (saved) SharedData.toastSuccess(QRPaymentActivity.this, "Image Saved!");
            else SharedData.toastError(QRPaymentActivity.this, "Image not saved");
        }
    }
}
