/*
 * Checks the wallet flows for a member credited with a 500 win. The wallet shows the balance in
 * points, a one-row statement and the payment options as the admin data sets them. Withdraw
 * refuses an empty amount and one above the balance, then lowers the balance. Add fund goes from
 * an amount to the QR screen, whose chat link, image save (after the storage permission) and UTR
 * submit are checked, and the deposit is recorded. The last test stops the backend so the admin
 * details never load.
 */
package tiger.baba_999.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import tiger.baba_999.AppTestBase;
import tiger.baba_999.R;
import tiger.baba_999.model.details.DepositDetails;
import tiger.baba_999.mvvm.main.DepositRepo;
import tiger.baba_999.utils.Constants;

public class WalletTest extends AppTestBase {
    /**
     * Set by wallet(); later reused to reopen home and to query deposits for the same member.
     */
    String id;

    MyWalletActivity wallet() {
        id = register("Ravi", "9876543210", "secret", "1234");
        backend.addWin(id, "win", "Morning Single 5", 500);
        return open(home(id), R.id.myWalletBtn, MyWalletActivity.class);
    }

    @Test
    public void walletShowsBalanceStatementAndEnabledPaymentOptions() {
        MyWalletActivity wallet = wallet();
        // Only the win has been credited, so the balance is 500 with a single statement row.
        assertEquals("500 pts", text(wallet, R.id.tvBalance));
        RecyclerView list = wallet.findViewById(R.id.listWallet);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Two payment options are expected shown and the third hidden.
        assertTrue(shown(wallet, R.id.tvManagePaytm));
        assertTrue(shown(wallet, R.id.tvManageGPay));
        assertFalse(shown(wallet, R.id.tvManagePhonePe));
        open(wallet, R.id.tvWithdraw, WithdrawActivity.class);
        open(wallet, R.id.tvAddFund, AddFundActivity.class);
    }

    @Test
    public void withdrawWithinTheBalanceLowersIt() {
        WithdrawActivity withdraw = open(wallet(), R.id.tvWithdraw, WithdrawActivity.class);
        withdraw.findViewById(R.id.withdrawBtn).performClick();
        assertTrue(toast().endsWith("Please enter amount"));
        // 900 is above the 500 balance; the later 200 fits and leaves 500 − 200 = 300.
        type(withdraw, R.id.etAmount, "900");
        withdraw.findViewById(R.id.withdrawBtn).performClick();
        assertTrue(toast().endsWith("Insufficient balance"));
        type(withdraw, R.id.etAmount, "200");
        withdraw.findViewById(R.id.withdrawBtn).performClick();
        assertTrue(toast().startsWith("Success"));
        // A fresh home load is needed to see the new balance, which the test waits for.
        MyWalletActivity again = open(home(id), R.id.myWalletBtn, MyWalletActivity.class);
        waitUntil(() -> text(again, R.id.tvBalance).equals("300 pts"));
    }

    @Test
    public void addFundPaysByQrAndUtr() {
        AddFundActivity addFund = open(wallet(), R.id.tvAddFund, AddFundActivity.class);
        addFund.findViewById(R.id.addFundBtn).performClick();
        assertTrue(toast().endsWith("Please enter amount"));
        type(addFund, R.id.etAmount, "100");
        QRPaymentActivity qr = open(addFund, R.id.addFundBtn, QRPaymentActivity.class);
        assertEquals("Pay to the QR code, then send the UTR number.", text(qr, R.id.addPointNoticeTv));
        waitUntil(() -> ((ImageView) qr.findViewById(R.id.qrImg)).getDrawable() != null);

        qr.findViewById(R.id.sendReqBtn).performClick();
        Intent whatsapp = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("https://wa.me/919000000001", whatsapp.getDataString());

        qr.findViewById(R.id.qrImg).performClick();
        // The image click asks for permission with request code 100. The test then delivers a
        // granted result itself by calling onRequestPermissionsResult.
        assertEquals(100, shadowOf(qr).getLastRequestedPermission().requestCode);
        qr.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Exactly one .png is expected in this Downloads subfolder after the save.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/KGKalyanGames");
        waitUntil(() -> folder.list() != null && folder.list().length == 1 && folder.list()[0].endsWith(".png"));
        assertTrue(toast().endsWith("Image Saved!"));
        String domain = Constants.domain;
        // Pointing Constants.domain at loopback port 1, where nothing is expected to listen, makes
        // the image fetch fail. It is restored so the UTR submit still reaches BackendStub.
        Constants.domain = "http://localhost:1/";
        qr.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(toast().endsWith("Image not saved"));
        Constants.domain = domain;

        type(qr, R.id.etUtr, "UTR123456");
        qr.findViewById(R.id.submitBtn).performClick();
        waitUntil(qr::isFinishing);
        // contains is used because the toast may hold more text around the message.
        assertTrue(toast().contains("Deposit request received"));
        // The QR screen opens AddFundActivity as it finishes.
        follow(qr, AddFundActivity.class);
        DepositDetails[] deposits = new DepositDetails[1];
        // Asks DepositRepo directly, so the single recorded deposit is confirmed on the backend
        // rather than on screen.
        DepositRepo.getDepositDetails(id, (data, message) -> deposits[0] = data);
        waitUntil(() -> deposits[0] != null);
        assertEquals(1, deposits[0].getDepositHistories().size());
    }

    @Test
    public void qrSaveBeforeTheAdminDetailsLoadAsksToTryAgain() {
        // With the backend stopped before the screen opens, its admin details never load. Both
        // opening the screen and a granted permission then ask to try again.
        backend.stop();
        QRPaymentActivity qr = Robolectric.setupActivity(QRPaymentActivity.class);
        assertTrue(toast().endsWith("Please try again"));
        qr.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(toast().endsWith("Please try again"));
    }
}
