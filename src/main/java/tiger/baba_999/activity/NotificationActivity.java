/*
 * Lists the user's notifications fetched from the server. onCreate shows a progress dialog and
 * asks NotificationRepo for the data, using the user id saved in SharedPrefs. notificationResponse
 * dismisses the dialog and then either fills the RecyclerView through reloadNotificationList or
 * shows a toast. Closing plays the same fade animation as the other screens.
 */
package tiger.baba_999.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tiger.baba_999.R;
import tiger.baba_999.adapter.NotificationListAdapter;
import tiger.baba_999.databinding.ActivityNotificationBinding;
import tiger.baba_999.model.Notificationlist;
import tiger.baba_999.model.details.NotificationData;
import tiger.baba_999.mvvm.common.SharedData;
import tiger.baba_999.mvvm.common.SharedPrefs;
import tiger.baba_999.mvvm.main.NotificationRepo;
import tiger.baba_999.utils.ProDialog;

public class NotificationActivity extends AppCompatActivity implements NotificationRepo.ApiCallback{
    ActivityNotificationBinding binding;
    ProDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        proDialog = new ProDialog(this);

        loadAppBar();

        proDialog.ShowDialog();
        NotificationRepo.getNotificationData(SharedPrefs.getData(this,SharedPrefs.keyUserID),this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.animate_fade_enter, R.anim.animate_fade_exit);
    }

    public void loadAppBar() {
        binding.backBtn.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void notificationResponse(NotificationData notificationData, String error) {
        proDialog.DismissDialog();
        // The status check ignores case, so "Success" or "SUCCESS" also pass; any other status is
        // reported as no new notifications, and the error string is not read.
        if (notificationData.getStatus().toLowerCase().equals("success")) {
            reloadNotificationList(notificationData.getNotificationlist());
        } else {
            SharedData.toastError(this,"No New Notifications Found!");
        }
    }

    /**
     * Builds a fresh adapter, vertical layout manager and animator on each call, so the given list
     * replaces whatever was shown.
     */
    void reloadNotificationList(List<Notificationlist> notificationlists) {
        RecyclerView notioListRv = binding.notioListRv;
        NotificationListAdapter adapter = new NotificationListAdapter(notificationlists);
        notioListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notioListRv.setItemAnimator(new DefaultItemAnimator());
        notioListRv.setAdapter(adapter);
    }
}
